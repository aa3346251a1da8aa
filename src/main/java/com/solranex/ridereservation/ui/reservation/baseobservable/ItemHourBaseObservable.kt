/*
 * A label item for one hour of availability; its Date serves as the list id, and equality compares
 * the date, the slots holder and the label text.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlotsHolder
import java.util.Date

class ItemHourBaseObservable(
    val date: Date,
    val availabilityList: AvailabilitySlotsHolder,
    uiDate: String
) : LabelBaseObservable(uiDate) {
    override fun getId(): Any = date

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemHourBaseObservable

        if (date != other.date) return false
        if (availabilityList != other.availabilityList) return false
        if (label != other.label) return false

        return true
    }

    // The label is left out of the hash, as in the original
    override fun hashCode(): Int {
        // Equal items share a date and a holder, so hashing only those two keeps equal objects at
        // equal hashes; items that differ only in label collide.
        var result = date.hashCode()
        result = 31 * result + availabilityList.hashCode()
        return result
    }
}
