/*
 * Describes a venue as Gson reads it from JSON and carries it between Android components as a
 * Parcelable. equals and hashCode cover all eleven fields. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order, and the id, admission flag, boundary,
 * circle and lands are each preceded by an int that is 0 for null and 1 for present, so both sides
 * must change together. The companion also exposes one shared default instance.
 */
package com.solranex.coredatalayer.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.common.LatLon
import com.solranex.coredatalayer.model.common.LatLonRadius

class Venue2(
        @SerializedName("Id")
        var id: Long? = null,
        @SerializedName("StreetAddress")
        var streetAddress: StreetAddress? = null,
        @SerializedName("PhoneNumber")
        var phoneNumber: String? = null,
        @SerializedName("PhoneNumberCopy")
        var phoneNumberCopy: String? = null,
        @SerializedName("AdmissionRequired")
        var admissionRequired: Boolean? = null,
        @SerializedName("MblDisplayName")
        var displayName: String? = null,
        @SerializedName("MblLongDescription")
        var longDescription: String? = null,
        @SerializedName("GpsBoundary")
        var gpsBoundary: List<LatLon>? = null,
        @SerializedName("GpsBoundaryCircle")
        val geofenceCircle: LatLonRadius? = null,
        @SerializedName("Url")
        var urlEndpoint: String? = null,
        @SerializedName("ContainedLands")
        val containedLands: List<VenueLand>? = null
) : Parcelable {
    /**
     * Lists compare by contents in order, and the address compares through StreetAddress.equals,
     * so two separately parsed venues with the same data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Venue2) return false
        if (id != other.id) return false
        if (streetAddress != other.streetAddress) return false
        if (phoneNumber != other.phoneNumber) return false
        if (phoneNumberCopy != other.phoneNumberCopy) return false
        if (admissionRequired != other.admissionRequired) return false
        if (displayName != other.displayName) return false
        if (longDescription != other.longDescription) return false
        if (gpsBoundary != other.gpsBoundary) return false
        if (geofenceCircle != other.geofenceCircle) return false
        if (urlEndpoint != other.urlEndpoint) return false
        if (containedLands != other.containedLands) return false
        return true
    }

    /**
     * Standard fold with multiplier 31. A null field adds 0, so a venue whose fields are all null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (streetAddress?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (phoneNumberCopy?.hashCode() ?: 0)
        result = 31 * result + (admissionRequired?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        result = 31 * result + (gpsBoundary?.hashCode() ?: 0)
        result = 31 * result + (geofenceCircle?.hashCode() ?: 0)
        result = 31 * result + (urlEndpoint?.hashCode() ?: 0)
        result = 31 * result + (containedLands?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Venue(" +
            "id=$id, " +
            "streetAddress=$streetAddress, " +
            "phoneNumber=$phoneNumber, " +
            "phoneNumberCopy=$phoneNumberCopy, " +
            "admissionRequired=$admissionRequired, " +
            "displayName=$displayName, " +
            "longDescription=$longDescription, " +
            "gpsBoundary=$gpsBoundary, " +
            "geofenceCircle=$geofenceCircle, " +
            "urlEndpoint=$urlEndpoint, " +
            "containedLands=$containedLands)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: id flag and value, address, two phones, admission flag and value, name, description,
     * boundary flag, size and points, circle flag and fields, URL, lands flag, size and items. For
     * example, id 42 writes 1 and then 42, while a null id writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        // writeParcelable records the class name with the object, or a null marker, so no separate
        // presence flag is needed here.
        out.writeParcelable(streetAddress, flags)
        out.writeString(phoneNumber)
        out.writeString(phoneNumberCopy)
        if (admissionRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The boolean goes as an int after the presence flag: true becomes 1 and false becomes
            // 0.
            out.writeInt(if (admissionRequired!!) 1 else 0)
        }
        out.writeString(displayName)
        out.writeString(longDescription)
        if (gpsBoundary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gpsBoundary!!.size)
            gpsBoundary!!.forEach {
                out.writeParcelable(it, flags)
            }
        }
        if (geofenceCircle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written inline without a class name, so the reader must call LatLonRadius.CREATOR
            // directly instead of readParcelable.
            geofenceCircle.writeToParcel(out, flags)
        }
        out.writeString(urlEndpoint)
        if (containedLands == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(containedLands.size)
            containedLands.forEach {
                out.writeParcelable(it, flags)
            }
        }
    }

    companion object {
        /**
         * Built once and returned by the default getter, so every caller gets the same object: id
         * 0, a placeholder name and all other fields null.
         */
        private val defaultVenue = Venue2(id = 0, displayName = "Example Theme Park")

        @JvmStatic
        val default: Venue2
            get() = defaultVenue

        @JvmField
        val CREATOR = object : Parcelable.Creator<Venue2> {
            override fun createFromParcel(parcel: Parcel): Venue2 {
                // Arguments are evaluated in the order written, which mirrors writeToParcel; each
                // flag that is read decides whether the following value is read at all.
                return Venue2(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    streetAddress = parcel.readParcelable(Venue2::class.java.classLoader),
                    phoneNumber = parcel.readString(),
                    phoneNumberCopy = parcel.readString(),
                    admissionRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    displayName = parcel.readString(),
                    longDescription = parcel.readString(),

                    gpsBoundary = if (parcel.readInt() == 0) null else {
                        val gpsSize = parcel.readInt()
                        // Capacity comes from the stored size, and exactly that many items are
                        // read so that the next field starts at the right position.
                        val gps = ArrayList<LatLon?>(gpsSize)
                        for (g in 0 until gpsSize) {
                            gps.add(parcel.readParcelable(Venue2::class.java.classLoader))
                        }
                        gps as List<LatLon>
                    },

                    geofenceCircle = if (parcel.readInt() == 0) null else {
                        LatLonRadius.CREATOR.createFromParcel(parcel)
                    },

                    urlEndpoint = parcel.readString(),

                    containedLands = if (parcel.readInt() == 0) null else {
                        val landsSize = parcel.readInt()
                        val lands = ArrayList<VenueLand?>(landsSize)
                        for (l in 0 until landsSize) {
                            lands.add(parcel.readParcelable(Venue2::class.java.classLoader))
                        }
                        lands as List<VenueLand>
                    }
                )
            }

            override fun newArray(size: Int): Array<Venue2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
