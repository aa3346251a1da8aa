package com.solranex.ridereservation.network.reservation.datamodels

import android.os.Parcel
import android.os.Parcelable
import java.util.TreeSet

/**
 * Slots stay sorted by AvailabilitySlot.compareTo, and slots sharing a start time are kept only
 * once.
 */
data class AvailabilitySlotsHolder(val slots: TreeSet<AvailabilitySlot>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.slots)
    }

    companion object CREATOR : Parcelable.Creator<AvailabilitySlotsHolder> {
        override fun createFromParcel(parcel: Parcel): AvailabilitySlotsHolder {
            // The cast is unchecked, so element types are not verified on read.
            return AvailabilitySlotsHolder(parcel.readSerializable() as TreeSet<AvailabilitySlot>)
        }

        override fun newArray(size: Int): Array<AvailabilitySlotsHolder?> {
            return arrayOfNulls(size)
        }
    }
}
