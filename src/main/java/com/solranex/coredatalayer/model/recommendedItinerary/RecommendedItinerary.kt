package com.solranex.coredatalayer.model.recommendedItinerary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A recommended itinerary: a named list of points of interest, as the itinerary feed sends it and
 * as table_recommended_itineraries keeps it. Screens hand it on in a Parcel (an explore page of
 * the itinerary's points of interest).
 */
data class RecommendedItinerary(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("ItineraryName") val itineraryName: String? = null,
    @SerializedName("City") val city: String? = null,
    @SerializedName("CategoryImage") val categoryImage: String? = null,
    @SerializedName("ItineraryPoiDetails") val itineraryPoiDetails: List<Long>? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createLongArray()?.toList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(itineraryName)
        parcel.writeString(city)
        parcel.writeString(categoryImage)
        parcel.writeLongArray(itineraryPoiDetails?.toLongArray())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendedItinerary> {
        override fun createFromParcel(parcel: Parcel): RecommendedItinerary = RecommendedItinerary(parcel)

        override fun newArray(size: Int): Array<RecommendedItinerary?> = arrayOfNulls(size)
    }
}
