package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlot

/**
 * Label item for the time range of an availability slot.
 */
class ItemTimeRangeBaseObservable(
    val availabilityId: String,
    val availabilitySlot: AvailabilitySlot,
    uiTimeRange: String
) : LabelBaseObservable(uiTimeRange) {
    /**
     * Only availabilityId identifies the row, so a changed slot or label keeps this id.
     */
    override fun getId(): Any = availabilityId

    /**
     * Equality also checks slot and label, so new content under the same id counts as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemTimeRangeBaseObservable

        if (availabilityId != other.availabilityId) return false
        if (availabilitySlot != other.availabilitySlot) return false
        if (label != other.label) return false

        return true
    }

    // The label is left out of the hash, as in the original
    override fun hashCode(): Int {
        var result = availabilityId.hashCode()
        result = 31 * result + availabilitySlot.hashCode()
        return result
    }
}
