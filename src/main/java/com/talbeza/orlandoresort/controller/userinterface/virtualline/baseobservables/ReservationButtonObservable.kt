/*
 * Holds a reservation button's label plus three bindable flags, all starting false; each setter
 * stores the value and then notifies listeners under its own fixed id.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ReservationButtonObservable(
    val reservationButtonText: String
) : BaseObservable() {

    @get:Bindable
    var isEnabled: Boolean = false
        set(value) {
            field = value
            // Notifying after the store lets listeners that read isEnabled see the new value.
            notifyPropertyChanged(665)
        }

    @get:Bindable
    var isVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(943)
        }

    @get:Bindable
    var isSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(941)
        }

}
