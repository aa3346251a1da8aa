/*
 * Carries reservation errors, valid and invalid tickets and a total ticket count through a Parcel.
 * Each list is written as a count followed by its items, and createFromParcel reads the same
 * sections in the same order, so any mismatch shifts every later read.
 */
package com.solranex.ridereservation.network.reservation.datamodels

import android.os.Parcel
import android.os.Parcelable
import com.solranex.ridereservation.database.entities.tickets.TicketInfo
import com.solranex.ridereservation.network.reservation.enums.ReservationError
import com.solranex.ridereservation.network.reservation.response.TicketItemWithErrorCode

data class ValidatedTickets(val reservationError: List<ReservationError>,
                            val validTickets: List<TicketInfo>,
                            val invalidTickets: List<TicketItemWithErrorCode>,
                            val totalTicketCount: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Errors are written by enum name, so valueOf on read throws if a name matches no
        // constant.
        out.writeInt(this.reservationError.size)
        for (error in this.reservationError) {
            out.writeString(error.name)
        }
        
        out.writeInt(this.validTickets.size)
        for (ticket in this.validTickets) {
            // Tickets write their fields inline, and their CREATOR must read back exactly what
            // this writes.
            ticket.writeToParcel(out, flags)
        }
        
        out.writeInt(this.invalidTickets.size)
        for (ticket in this.invalidTickets) {
            ticket.writeToParcel(out, flags)
        }
        
        // Written as given, not computed from the three list sizes.
        out.writeInt(this.totalTicketCount)
    }

    companion object CREATOR : Parcelable.Creator<ValidatedTickets> {
        /**
         * Example: one error, two valid tickets and no invalid ones read as int 1, a name, int 2,
         * two ticket bodies, int 0, then the total.
         */
        override fun createFromParcel(parcel: Parcel): ValidatedTickets {
            val errorCount = parcel.readInt()
            // A count of 0 makes the loop below add nothing, leaving an empty list.
            val errorList = ArrayList<ReservationError>(errorCount)
            (0 until errorCount).forEach { _ ->
                errorList.add(ReservationError.valueOf(parcel.readString()!!))
            }
            
            val validTicketsCount = parcel.readInt()
            val validList = ArrayList<TicketInfo>(validTicketsCount)
            (0 until validTicketsCount).forEach { _ ->
                validList.add(TicketInfo.CREATOR.createFromParcel(parcel))
            }
            
            val invalidTicketCount = parcel.readInt()
            val invalidList = ArrayList<TicketItemWithErrorCode>(invalidTicketCount)
            (0 until invalidTicketCount).forEach { _ ->
                invalidList.add(TicketItemWithErrorCode.CREATOR.createFromParcel(parcel))
            }
            
            val totalTotalTickets = parcel.readInt()
            
            return ValidatedTickets(errorList, validList, invalidList, totalTotalTickets)
        }

        override fun newArray(size: Int): Array<ValidatedTickets?> {
            return arrayOfNulls(size)
        }
    }
}
