/*
 * Holds one land inside a containing venue, filled by Gson from the JSON keys in the annotations
 * and passed between Android components as a Parcelable. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.solranex.coredatalayer.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.common.LatLon

data class VenueLand(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("ContainingVenueId")
    val containingVenueId: Long?,
    @SerializedName("MblDisplayName")
    val displayName: String?,
    @SerializedName("MblLongDescription")
    val longDescription: String?,
    @SerializedName("GpsBoundary")
    val gpsBoundary: List<LatLon>?,
    @SerializedName("Url")
    val urlEndpoint: String?
) : Parcelable {
    /**
     * The reads must stay in step with writeToParcel; a changed or missing read shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(LatLon),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null id as null, and the constructor reads it back with an as? cast.
        parcel.writeValue(id)
        parcel.writeValue(containingVenueId)
        parcel.writeString(displayName)
        parcel.writeString(longDescription)
        // A null boundary is written as a negative length, so createTypedArrayList gives null
        // back.
        parcel.writeTypedList(gpsBoundary)
        parcel.writeString(urlEndpoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VenueLand> {
        override fun createFromParcel(parcel: Parcel): VenueLand {
            return VenueLand(parcel)
        }

        override fun newArray(size: Int): Array<VenueLand?> {
            return arrayOfNulls(size)
        }
    }
}
