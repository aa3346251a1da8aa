package com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.coredatalayer.model.appointments.AppointmentTimes

/**
 * appointmentTimeItem is computed once from appointmentTimes unless passed in. It takes part in
 * equals and hashCode, but displayText does not.
 */
class TimeSlotItemObservable(
    val appointmentTimes: AppointmentTimes,
    private val itemId: Long,
    val isEnabled: Boolean,
    val isChecked: Boolean,
    private val appointmentTimeItem: String = buildTimeRangeText(appointmentTimes)
) : IdentifiableBindingItem() {

    val displayText: SpannableString = buildStyledTimeRangeText(appointmentTimes)

    companion object {
        /**
         * Formats the time range as plain text, or returns "" when a time is missing or malformed.
         */
        private fun buildTimeRangeText(appointmentTimes: AppointmentTimes): String {
            val startTime = appointmentTimes.getFormattedStartTime()
            val endTime = appointmentTimes.getFormattedEndTime()

            return try {
                if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return ""

                // Drop the last three characters of each time; the end time's last two form the suffix
                val startTimeFormatted = startTime.substring(0, startTime.length - 3)
                val endTimeFormatted = endTime.substring(0, endTime.length - 3)
                // For example, "10:00 AM" to "10:30 PM" gives "10:00-10:30 PM", and the start
                // time's own suffix is dropped. A time shorter than three characters throws here
                // and is caught as "".
                val endTimeSuffix = endTime.substring(endTime.length - 2)

                "$startTimeFormatted-$endTimeFormatted $endTimeSuffix"
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Formats the time range with the trailing suffix shown in smaller text,
         * or returns an empty SpannableString when a time is missing or malformed.
         */
        private fun buildStyledTimeRangeText(appointmentTimes: AppointmentTimes): SpannableString {
            val startTime = appointmentTimes.getFormattedStartTime()
            val endTime = appointmentTimes.getFormattedEndTime()

            return try {
                if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                    return SpannableString("")
                }

                // Drop the last three characters of each time; the end time's last two form the suffix
                val startTimeFormatted = startTime.substring(0, startTime.length - 3)
                val endTimeFormatted = endTime.substring(0, endTime.length - 3)
                val endTimeSuffix = endTime.substring(endTime.length - 2)

                val timeRangeText = "$startTimeFormatted-$endTimeFormatted $endTimeSuffix"
                
                // The span covers the last three characters. For "10:00-10:30 PM" that is " PM",
                // indices 11 to 14.
                val spannableString = SpannableString(timeRangeText)

                // Style the space and end time suffix with smaller text size
                spannableString.setSpan(
                    RelativeSizeSpan(0.6f), // 60% of original size
                    timeRangeText.length - 3, // Start position (minus 3: space + 2 chars)
                    timeRangeText.length, // End position (end of string)
                    0
                )

                spannableString
            } catch (e: Exception) {
                // Unlike the plain text builder, failures here are printed before falling back to
                // an empty string.
                e.printStackTrace()
                SpannableString("")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_vl_reservation_time_slot


    override fun getId(): Long = itemId

    /**
     * Equality includes enabled and checked state, so toggling selection makes an item differ from
     * its previous version even when the id is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSlotItemObservable) return false
        if (appointmentTimes != other.appointmentTimes) return false
        if (id != other.id) return false
        if (isEnabled != other.isEnabled) return false
        if (isChecked != other.isChecked) return false
        if (appointmentTimeItem != other.appointmentTimeItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appointmentTimes.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + appointmentTimeItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "VLTimeSlotItemBaseObservable(" +
                "appointmentTimes=$appointmentTimes, " +
                "id=$id, " +
                "enabled=$isEnabled, " +
                "checked=$isChecked, " +
                "appointmentTimeItem=$appointmentTimeItem)"
    }

}
