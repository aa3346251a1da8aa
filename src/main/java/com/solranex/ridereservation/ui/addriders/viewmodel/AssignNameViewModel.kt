/*
 * Holds state for the name-entry step. The hint and the done label are resolved once from the
 * localizer at construction. assignedName and enabled notify data binding on every set. The
 * fragment reads assignedName when a rider is picked and then sets enabled to false.
 */
package com.solranex.ridereservation.ui.addriders.viewmodel

import android.view.View
import androidx.databinding.BaseObservable
import com.solranex.ridereservation.BR
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.AssignmentKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys

class AssignNameViewModel(contentProvider: Localizer) : BaseObservable() {
    val hintText: String = contentProvider.format(AssignmentKeys.ENTER_NAME.key)
    val initialText: String = ""
    private val visibility: Int = View.GONE
    val doneLabel: String = contentProvider.format(RideReservationKeys.DONE.key)

    var assignedName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.assignedName)
        }

    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }
}
