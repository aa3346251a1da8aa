/*
 * Extends the dialog fragment for time-slot screens. The time-slot-unavailable dialog reloads the
 * slots through the subclass's reloadTimeSlots. It also adds a one-off "reservation canceled"
 * notice that runs a callback when it closes. Both return early while a priority dialog is
 * visible.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationCancelCallback
import com.solranex.ridereservation.utils.DialogHelper
import java.lang.ref.WeakReference

abstract class TimeSlotFragment : ReservationDialogFragment() {

    protected abstract fun reloadTimeSlots()

    /**
     * A no-argument overload; the superclass version it delegates to repeats the same
     * isDialogShowing check.
     */
    protected fun showTimeSlotUnavailableDialog() {
        if (!isDialogShowing()) {
            return
        }

        super.showTimeSlotUnavailableDialog { reloadTimeSlots() }
    }

    protected fun showReservationCanceledDialog(
        callback: ReservationCancelCallback =
            object : ReservationCancelCallback {
                override fun onCancel() {
                    // do nothing
                }
            },
    ) {
        if (!isDialogShowing()) {
            return
        }

        // Built anew on every call through DialogHelper.showDialog instead of being cached. The
        // callback runs on dismissal, whichever way the dialog closes.
        DialogHelper.showDialog(
            WeakReference(requireContext()),
            message =
                contentProvider.format(
                    RideReservationKeys.CONFIRMATION_CANCELED.key,
                ),
            positiveButtonText = contentProvider.format(RideReservationKeys.OKAY.key),
            positiveListener = { _, _ -> },
            onDismissListener = { callback.onCancel() },
            onCancelListener = { },
        )
    }
}
