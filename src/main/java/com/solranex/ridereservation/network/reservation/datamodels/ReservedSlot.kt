/*
 * Ties an availability slot to a temporary reservation ID and to counts of ticketed and unticketed
 * guests, and makes the whole parcelable. The slot's fields are written inline rather than as a
 * nested parcelable, so both sides keep one fixed order.
 */
package com.solranex.ridereservation.network.reservation.datamodels

import android.os.Parcel
import android.os.Parcelable

data class ReservedSlot(val availabilitySlot: AvailabilitySlot,
                        val tempReservationId: String,
                        val numTicketedGuests: Int,
                        val numUnticketedGuests: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Slot fields come first, and createFromParcel reads them back through
        // AvailabilitySlot.CREATOR before the ID and counts.
        this.availabilitySlot.writeToParcel(out, flags)
        out.writeString(this.tempReservationId)
        out.writeInt(this.numTicketedGuests)
        out.writeInt(this.numUnticketedGuests)
    }

    companion object CREATOR : Parcelable.Creator<ReservedSlot> {
        override fun createFromParcel(parcel: Parcel): ReservedSlot {
            return ReservedSlot(AvailabilitySlot.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReservedSlot?> {
            return arrayOfNulls(size)
        }
    }
}
