/*
 * Closed set of virtual-line screen states; because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel

import com.talbeza.orlandoresort.controller.userinterface.virtualline.ReturnTimeConfig
import com.solranex.coredatalayer.model.appointments.AppointmentTimes

sealed class VirtualLineViewState {
    /**
     * Idle is a single shared object carrying no data, unlike every other state here.
     */
    object Idle : VirtualLineViewState()
    data class PartyEditor(val initialLoad: Boolean) : VirtualLineViewState()
    data class LoadTimeSlots(val timeSlots: List<AppointmentTimes>) : VirtualLineViewState()
    data class NoTimeSlots(val moveToSelection: Boolean) : VirtualLineViewState()
    data class TimeSlotSelected(val reservable: Boolean) : VirtualLineViewState()
    /**
     * data defaults to null, so a dialog state can be built from the error alone.
     */
    data class VLDialog(val error: VirtualLineError, val data: String? = null) :
        VirtualLineViewState()
    data class ReservationModified(val returnTimeConfig: ReturnTimeConfig) : VirtualLineViewState()
}
