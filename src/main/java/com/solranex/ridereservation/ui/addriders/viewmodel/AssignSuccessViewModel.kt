/*
 * Holds state for the confirmation panel. The labels are fixed at construction and enabled starts
 * false. The fragment sets riderName and turns enabled on, and both setters notify binding.
 */
package com.solranex.ridereservation.ui.addriders.viewmodel

import androidx.databinding.BaseObservable
import com.solranex.ridereservation.BR

class AssignSuccessViewModel(
    val assignToLabel: String,
    val moreButtonText: String,
    val finishButtonText: String
) : BaseObservable() {
    var enabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }

    var riderName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.riderName)
        }
}
