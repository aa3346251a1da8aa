/*
 * Parcelable holder pairing a ticket id and rider name with PassEntity records. writeToParcel and
 * TicketItemCreator must use one order: id, count, entries, rider name.
 */
package com.solranex.ridereservation.network.reservation.response

import android.os.Parcel
import android.os.Parcelable
import com.solranex.ridereservation.database.PassEntity

data class TicketItemWithErrorCode(
     val ticketId: String,
     val ticketErrorCodes: List<PassEntity>,
     val riderName: String = ""
): Parcelable {
    override fun describeContents() = 0
    /**
     * Field order here must mirror createFromParcel exactly, and any reordering corrupts every
     * later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketId)
        // Element count followed by each entry
        out.writeInt(ticketErrorCodes.size)
        for (ticketErrorCode in ticketErrorCodes) {
            // writeParcelable records each entry's class, so readParcelable can rebuild it with
            // the class loader given on read.
            out.writeParcelable(ticketErrorCode, flags)
        }
        out.writeString(riderName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketItemWithErrorCode> = TicketItemCreator()
    }

    class TicketItemCreator: Parcelable.Creator<TicketItemWithErrorCode> {
        override fun createFromParcel(parcel: Parcel): TicketItemWithErrorCode {
            val ticketId = parcel.readString()
            val size = parcel.readInt()
            // Sized from the written count, so 3 entries means three readParcelable calls before
            // riderName is read.
            val ticketErrorCodes = ArrayList<PassEntity?>(size)
            for (i in 0 until size) {
                ticketErrorCodes.add(parcel.readParcelable(TicketItemWithErrorCode::class.java.classLoader))
            }
            val riderName = parcel.readString()
            // The cast and the !! checks rely on writeToParcel having written non-null values from
            // the non-null properties.
            @Suppress("UNCHECKED_CAST")
            return TicketItemWithErrorCode(ticketId!!, ticketErrorCodes as List<PassEntity>, riderName!!)
        }

        /**
         * Required by Parcelable.Creator, and the returned array starts with every slot null.
         */
        override fun newArray(size: Int): Array<TicketItemWithErrorCode?> {
            return arrayOfNulls(size)
        }
    }
}
