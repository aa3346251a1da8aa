/*
 * Carries a ticket's display fields between Android components by implementing Parcelable by hand.
 * writeToParcel and TicketInfoCreator.createFromParcel must handle the same fields in the same
 * order. Enums travel as their names, and the nullable age group is written after a presence flag.
 */
package com.solranex.ridereservation.database.entities.tickets

import android.os.Parcel
import android.os.Parcelable

data class TicketInfo (
    val visualId: String,
    val memberName: String,
    val entitlementStatus: TicketStatus,
    val ageGroup: AgeGroup?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(visualId)
        dest.writeString(memberName)
        dest.writeString(entitlementStatus.name)
        // A 0 flag marks a missing age group, and a 1 flag is followed by its name, because
        // valueOf cannot accept null.
        if (ageGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(ageGroup.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfo> = TicketInfoCreator()
    }

    class TicketInfoCreator: Parcelable.Creator<TicketInfo> {
        override fun createFromParcel(source: Parcel): TicketInfo {
            return TicketInfo(
                source.readString()!!,
                source.readString()!!,
                TicketStatus.valueOf(source.readString()!!),
                if (source.readInt() == 0) {
                    null
                } else {
                    AgeGroup.valueOf(source.readString()!!)
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TicketInfo?>(size)
    }
}
