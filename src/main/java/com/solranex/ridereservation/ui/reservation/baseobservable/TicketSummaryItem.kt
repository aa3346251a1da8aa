/*
 * A list row for the ticket summary layout that can be written to and rebuilt from a Parcel.
 * writeToParcel writes the count and then the three nullable strings, and SummaryCreator reads
 * them back in that same order. Changing the order on only one side would put values into the
 * wrong fields.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import android.os.Parcel
import android.os.Parcelable
import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.R

/**
 * Parcelable list item with a slot count, a title, a subtitle and a footnote.
 */
class TicketSummaryItem(
    val slotCount: Int,
    val title: String?,
    val subtitle: String?,
    val footnote: String?
) : BaseBindingItem(), Parcelable {

    override fun getLayoutId(): Int = R.layout.ticket_summary

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(slotCount)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(footnote)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSummaryItem> = SummaryCreator()
    }

    class SummaryCreator : Parcelable.Creator<TicketSummaryItem> {
        override fun createFromParcel(parcel: Parcel): TicketSummaryItem {
            return TicketSummaryItem(
                slotCount = parcel.readInt(),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                footnote = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TicketSummaryItem?> {
            return arrayOfNulls(size)
        }
    }
}
