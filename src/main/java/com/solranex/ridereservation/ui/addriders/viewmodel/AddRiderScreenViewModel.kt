/*
 * Holds the bindable state of the add-rider screen. Every var setter stores its value and then
 * calls notifyPropertyChanged with its BR id, so the bound layout refreshes. The labels and the
 * ticket info rows are fixed by the constructor. busy, permission, input and the visibility flags
 * can be set from outside. The scan flag, error texts and success texts change only through
 * applyFlow, showError and showSuccess. showError and showSuccess set only the texts; visibility
 * is held in separate properties.
 */
package com.solranex.ridereservation.ui.addriders.viewmodel

import androidx.databinding.BaseObservable
import com.solranex.ridereservation.BR
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.ui.addriders.AddRiderActivity

class AddRiderScreenViewModel(
    val permissionTitleText: String,
    val permissionErrorText: String,
    val riderCountLabel: String?,
    val importLabel: String?,
    val exportLabel: String?,
    ticketInfoItems: Array<TicketInfoItem>
) : BaseObservable() {

    /**
     * The ticket info array is spread into the adapter's vararg parameter, so the rows are the
     * ones passed at construction.
     */
    val adapter: ItemAdapter =
        ItemAdapter(null, *ticketInfoItems)

    var busy: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }
    var permissionGranted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.permissionGranted)
        }
    var input: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.input)
        }
    var ticketInfoVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.ticketInfoVisible)
        }
    var permissionDialogShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.permissionDialogShown)
        }
    var successVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.successVisible)
        }
    /**
     * Its setter is private, so within this class only applyFlow sets it.
     */
    var errorVisible: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.errorVisible)
        }

    var errorTitle: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.errorTitle)
        }

    var errorMessage: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    var scanFlow: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.scanFlow)
        }

    var successTitle: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.successTitle)
        }

    var successBody: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.successBody)
        }

    var successLabel: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.successLabel)
        }

    /**
     * Nullable because showSuccess passes its nullable via argument straight through.
     */
    var successFooter: String? = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.successFooter)
        }

    /**
     * SCAN turns on scanFlow, and any other flow turns on errorVisible instead. Neither flag is
     * cleared here, so a later call with a different flow leaves the earlier flag set.
     */
    fun applyFlow(flow: AddRiderActivity.RiderFlow) {
        if (flow == AddRiderActivity.RiderFlow.SCAN) {
            scanFlow = true
        } else {
            errorVisible = true
        }
    }

    fun showError(errorTitle: String, errorMessage: String) {
        this.errorTitle = errorTitle
        this.errorMessage = errorMessage
    }

    /**
     * Four texts are assigned in turn, and each assignment fires its own change notification.
     */
    fun showSuccess(
        successLabel: String,
        successTitle: String,
        successBody: String,
        via: String?
    ) {
        this.successLabel = successLabel
        this.successTitle = successTitle
        this.successBody = successBody
        successFooter = via
    }
}
