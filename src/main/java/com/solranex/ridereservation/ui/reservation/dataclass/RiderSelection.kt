/*
 * Records the selected ticket strings plus a count of riders without tickets, and parcels them as
 * the list followed by the count.
 */
package com.solranex.ridereservation.ui.reservation.dataclass

import android.os.Parcel
import android.os.Parcelable

data class RiderSelection(val selectedTickets: List<String>, val nonTicketedCount: Int) :
    Parcelable {

    /**
     * Two selected tickets plus one non-ticketed rider gives 3.
     */
    val totalCount: Int
        get() = selectedTickets.size + nonTicketedCount

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(selectedTickets)
        out.writeInt(nonTicketedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RiderSelection> {

        override fun createFromParcel(parcel: Parcel): RiderSelection {
            return RiderSelection(
                parcel.createStringArrayList()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RiderSelection?> {
            return arrayOfNulls(size)
        }
    }
}
