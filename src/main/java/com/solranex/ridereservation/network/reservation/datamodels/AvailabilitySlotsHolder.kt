/*
 * Wraps a sorted set of availability slots so it can pass through a Parcel. Writing flattens the
 * set to a list, and reading collects that list and rebuilds a TreeSet, which sorts the slots
 * again by start time.
 */
package com.solranex.ridereservation.network.reservation.datamodels

import android.os.Parcel
import android.os.Parcelable
import java.util.TreeSet

/**
 * TreeSet matches elements with compareTo, so two slots sharing a from time count as one.
 */
data class AvailabilitySlotsHolder(val slots: TreeSet<AvailabilitySlot>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeList(this.slots.toList())
    }

    companion object CREATOR : Parcelable.Creator<AvailabilitySlotsHolder> {
        override fun createFromParcel(parcel: Parcel): AvailabilitySlotsHolder {
            // The slots are read back as a list and re-sorted into a TreeSet.
            val list = ArrayList<AvailabilitySlot>()
            parcel.readList(list, AvailabilitySlot::class.java.classLoader)
            return AvailabilitySlotsHolder(TreeSet(list))
        }

        override fun newArray(size: Int): Array<AvailabilitySlotsHolder?> {
            return arrayOfNulls(size)
        }
    }
}
