/*
 * Holds venue, land and poi identifiers, display names, image data, accessibility items and a
 * lottery URL, and flattens them into a Parcel. writeToParcel and createFromParcel follow one
 * fixed field order. Each nullable number is written as an int flag, followed by the value only
 * when it is present, so both methods must change together.
 */
package com.solranex.ridereservation.ui.reservation.dataclass

import android.os.Parcel
import android.os.Parcelable
import com.solranex.ridereservation.ui.reservation.baseobservable.TicketSummaryItem

data class PoiObject(
    val venueId: Long?,
    val venueDisplayName: String?,
    val venueLandId: Long?,
    val venueLandDisplayName: String?,
    val poiId: Long?,
    val poiTypeID: Int?,
    val poiDisplayName: String?,
    val listImageUrl: String?,
    val rrIdentifier: String?,
    val placeHolderImage: Int,
    val accessibilityItems: List<TicketSummaryItem>,
    val lotteryUrl: String?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Flag 0 means null and nothing more is written. A venueId of 7 becomes 1 then 7L, and
            // createFromParcel reads any nonzero flag as present before reading the long.
            if (venueId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(venueId)
            }

            // writeString accepts null, so the string fields need no separate flag.
            writeString(venueDisplayName)

            if (venueLandId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(venueLandId)
            }

            writeString(venueLandDisplayName)

            if (poiId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(poiId)
            }

            if (poiTypeID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(poiTypeID)
            }

            writeString(poiDisplayName)
            writeString(listImageUrl)
            writeString(rrIdentifier)
            writeInt(placeHolderImage)
            // The count goes first so the reader knows how many items to rebuild, and each item
            // writes itself right after it.
            writeInt(accessibilityItems.size)
            accessibilityItems.forEach {
                it.writeToParcel(out, flags)
            }
            writeString(lotteryUrl)
        }
    }

    /**
     * 0 declares that no special objects, such as file descriptors, are in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoiObject> {
        override fun createFromParcel(parcel: Parcel): PoiObject {
            return PoiObject(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                mutableListOf<TicketSummaryItem>().apply{
                    // Retrieve List<TicketSummaryItem>
                    repeat(parcel.readInt()){
                        // Each item is read with TicketSummaryItem.CREATOR. It must consume
                        // exactly what TicketSummaryItem.writeToParcel wrote, or every later
                        // field, including lotteryUrl, is read from the wrong place.
                        add(TicketSummaryItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PoiObject?> {
            return arrayOfNulls(size)
        }
    }
}
