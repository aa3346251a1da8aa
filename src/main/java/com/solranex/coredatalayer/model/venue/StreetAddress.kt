/*
 * Holds a street address that Gson fills from JSON, formats it for display, and sends it between
 * Android components as a Parcelable. equals and hashCode use all five fields, so two addresses
 * with the same text behave as the same key in sets and maps. The Parcel constructor reads the
 * strings back in the order writeToParcel writes them, and CREATOR builds new instances through
 * that constructor.
 */
package com.solranex.coredatalayer.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Street address, parsed from JSON and passed around as a Parcelable.
 */
class StreetAddress (
    @SerializedName("AddressLine1")
    val addressLine1: String?,
    @SerializedName("AddressLine2")
    val addressLine2: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("State")
    val state: String?,
    @SerializedName("ZipCode")
    val zipCode: String?
) : Parcelable {
    fun formatAddress(fullAddressOneLine: Boolean): String? {
        if (addressLine1.isNullOrBlank()) return null
        if (city.isNullOrBlank()) return null
        if (state.isNullOrBlank()) return null

        val newline = if (fullAddressOneLine) " " else "\n"

        val builder = StringBuilder(addressLine1)

        if (!addressLine2.isNullOrBlank()) {
            builder.append(newline).append(addressLine2)
        }
        builder.append(newline).append(city).append(", ").append(state)

        if (!zipCode.isNullOrBlank()) {
            builder.append(" ").append(zipCode)
        }

        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreetAddress) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = addressLine1?.hashCode() ?: 0
        result = 31 * result + (addressLine2?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StreetAddress(" +
            "addressLine1=$addressLine1, " +
            "addressLine2=$addressLine2, " +
            "city=$city, " +
            "stateAbbrev=$state, " +
            "zipCode=$zipCode)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the Parcel constructor, since the fields are read back by position
     * only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<StreetAddress> {
        override fun createFromParcel(parcel: Parcel): StreetAddress {
            return StreetAddress(parcel)
        }

        override fun newArray(size: Int): Array<StreetAddress?> {
            return arrayOfNulls(size)
        }
    }
}
