package com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.coredatalayer.model.appointments.AppointmentTimes

class ReservationTimesObservable(
    val reservationTimesHeaderText: String,
    val noTimesHeaderText: String,
    val noTimesSubHeaderText: String,
    timeSlotCallback: TimeSlotCallback
) : BaseObservable() {

    /**
     * One callback serves as the adapter's diff listener and also receives time slot selections.
     */
    interface TimeSlotCallback : DiffAdapter.DiffListener {
        fun onTimeSlotSelected(timeSlotItem: TimeSlotItemObservable)
    }

    // DiffAdapter for time slots with DataBinding support
    val timeSlots: DiffAdapter = DiffAdapter(timeSlotCallback)

    //region @Bindable Properties

    @get:Bindable
    var isEmpty: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(361)
        }

    //endregion

    //region Public Methods

    /**
     * Creates time slot items for the diff adapter.
     *
     * @param appointmentTimes List of appointment times
     * @param selectedAppointmentTimeId The currently selected time slot ID (null if no selection)
     * @param appointmentTimesEnabled Whether the time slots should be enabled/clickable
     * @param shouldSkipSelection Whether no time slot should be shown as checked
     * @return List of IdentifiableBindingItem for the diff adapter
     */
    private fun createTimeSlotItems(
        appointmentTimes: List<AppointmentTimes>?,
        selectedAppointmentTimeId: Long?,
        appointmentTimesEnabled: Boolean,
        shouldSkipSelection: Boolean
    ): List<IdentifiableBindingItem> {
        val items = mutableListOf<IdentifiableBindingItem>()

        // A null list yields no items, so the adapter is cleared and isEmpty becomes true.
        appointmentTimes?.forEach { appointmentTime ->
            val timeSlotId = appointmentTime.getId()
            // Entries without an id are logged and dropped, since each item's getId must return a
            // non-null id.
            if (timeSlotId == null) {
                timber.log.Timber.d("appointment time id is null.")
            } else {
                // shouldSkipSelection overrides a matching id, and a null selection never checks
                // any item.
                val isChecked = if (shouldSkipSelection) {
                    false
                } else {
                    selectedAppointmentTimeId != null && selectedAppointmentTimeId == timeSlotId
                }
                items.add(
                    TimeSlotItemObservable(
                        appointmentTimes = appointmentTime,
                        itemId = timeSlotId,
                        isEnabled = appointmentTimesEnabled,
                        isChecked = isChecked
                    )
                )
            }
        }

        return items
    }

    //endregion

    fun updateTimeSlots(
        appointmentTimes: List<AppointmentTimes>?,
        selectedAppointmentTimeId: Long?,
        appointmentTimesEnabled: Boolean,
        shouldSkipSelection: Boolean
    ) {
        val items = createTimeSlotItems(
            appointmentTimes = appointmentTimes,
            selectedAppointmentTimeId = selectedAppointmentTimeId,
            appointmentTimesEnabled = appointmentTimesEnabled,
            shouldSkipSelection = shouldSkipSelection

        )
        // isEmpty follows the submitted items, so a list whose ids were all null also reads as
        // empty.
        timeSlots.submitList(items)
        // Update isEmpty based on the actual items being displayed
        isEmpty = items.isEmpty()
    }

}
