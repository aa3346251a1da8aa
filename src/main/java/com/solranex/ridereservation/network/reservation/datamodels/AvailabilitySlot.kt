package com.solranex.ridereservation.network.reservation.datamodels

import android.os.Parcel
import android.os.Parcelable
import com.solranex.ridereservation.network.reservation.enums.InventoryStatus
import com.solranex.ridereservation.network.reservation.enums.LotteryStatus
import java.util.Date

/**
 * This class represents a time slot that a user can reserve for the given ride/resource
 *
 * @property date - Date that represents the date of the slot
 * @property id - an ID code that identifies the slot
 * @property inventoryStatus - represents the inventory status of the slot - useful for determining individual time slot inventory status
 * @property isInLotteryMode - whether the time slot has a lottery running or not
 * @property lotteryStatus - represents the current status of the lottery
 * @property from - start time of the time slot (used for Comparable)
 * @property thru - end time of the time slot
 */
data class AvailabilitySlot(val date: Date,
                            val id: String,
                            val inventoryStatus: InventoryStatus,
                            val isInLotteryMode: Boolean,
                            val lotteryStatus: LotteryStatus,
                            val from: Date,
                            val thru: Date) : Comparable<AvailabilitySlot>, Parcelable {

    /**
     * Orders by start time only, so two slots with the same from compare equal even when equals
     * differs, and a TreeSet keeps just one of them.
     */
    override fun compareTo(other: AvailabilitySlot): Int {
        return this.from compareTo other.from
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, because a Parcel
     * stores no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.date)
        out.writeString(this.id)
        // Enums travel by name and are restored with valueOf, which throws for a name it does not
        // know.
        out.writeString(this.inventoryStatus.name)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (this.isInLotteryMode) 1 else 0)
        out.writeString(this.lotteryStatus.name)
        out.writeSerializable(this.from)
        out.writeSerializable(thru)
    }

    companion object CREATOR : Parcelable.Creator<AvailabilitySlot> {
        override fun createFromParcel(parcel: Parcel): AvailabilitySlot {
            return AvailabilitySlot(parcel.readSerializable() as Date,
                parcel.readString()!!,
                InventoryStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                LotteryStatus.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<AvailabilitySlot?> {
            return arrayOfNulls(size)
        }
    }
}
