/*
 * Carries an explore page's title, id, lane type, card type and homepage flag across a Parcel.
 * writeToParcel writes the five fields in a fixed order, and the nested creator reads them back in
 * that same order, so the two must change together. Enums are sent as their constant names.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list

import android.os.Parcel
import android.os.Parcelable
import com.solranex.coredatalayer.model.swimlane.SwimLane

/**
 * Parcelable summary of an explore page config.
 */
data class SimpleExploreConfig(
    val explorePageTitle: String,
    val exploreId: Long,
    val type: SwimLane.SwimLaneType,
    val cardType: SwimLane.CardType2,
    val homepageEligible: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, pos: Int) {
        out.writeString(explorePageTitle)
        out.writeLong(exploreId)
        out.writeString(type.name)
        out.writeString(cardType.name)
        // The boolean is written as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (homepageEligible) 1 else 0)
    }

    class SimpleExploreConfigCreator : Parcelable.Creator<SimpleExploreConfig> {
        /**
         * Reads must follow the write order exactly; the !! and valueOf calls throw if a string is
         * null or names no constant of its enum.
         */
        override fun createFromParcel(parcel: Parcel): SimpleExploreConfig =
            SimpleExploreConfig(
                explorePageTitle = parcel.readString()!!,
                exploreId = parcel.readLong(),
                type = SwimLane.SwimLaneType.valueOf(parcel.readString()!!),
                cardType = SwimLane.CardType2.valueOf(parcel.readString()!!),
                homepageEligible = parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<SimpleExploreConfig?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleExploreConfig> = SimpleExploreConfigCreator()
    }
}
