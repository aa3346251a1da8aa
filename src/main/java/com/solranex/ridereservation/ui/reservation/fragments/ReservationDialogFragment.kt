/*
 * Adds the shared dialogs of the reservation steps to the base fragment: queue unavailable, not
 * enough spots, ineligible guest, modify party, time slot unavailable and network error. Each
 * dialog is built lazily on first use, kept in a field and shown again if it is not already
 * visible. The queue-unavailable and not-enough-spots dialogs take priority: while either is
 * showing, isDialogShowing returns false and the other four show methods return without doing
 * anything. In onActivityCreated the fragment starts watching the queue, so a queue that becomes
 * unavailable, or a party that no longer fits, triggers one of those two dialogs automatically.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.localizationkeys.MaxQueueResForDayKeys
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.localizationkeys.StateChangeKeys
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.androidviewmodel.RepositoryViewModelFactory
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.androidviewmodel.TimeMatrixViewModel
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel.ToolbarType
import com.solranex.ridereservation.utils.DialogHelper
import com.solranex.ridereservation.utils.QueueStatusChecker
import com.solranex.ridereservation.utils.ReservationResponseMapper
import java.lang.ref.WeakReference

abstract class ReservationDialogFragment : ReservationBaseFragment() {
    protected lateinit var timeMatrixViewModel: TimeMatrixViewModel
    /**
     * One cached instance per dialog, created on first show and reused afterwards; dismissDialogs
     * closes some of them.
     */
    private var queueUnavailableDialog: AlertDialog? = null
    private var notEnoughSpotsDialog: AlertDialog? = null
    private var ineligibleGuestDialog: AlertDialog? = null
    private var modifyPartyDialog: AlertDialog? = null
    private var networkErrorDialog: AlertDialog? = null
    private var timeSlotUnavailableDialog: AlertDialog? = null

    /**
     * Each dialog's listeners read these fields when a button is clicked, not when the dialog is
     * built, so the action passed to the latest show call is the one that runs.
     */
    private var retryAction: (() -> Unit)? = null
    private var timeSlotUnavailableAction: (() -> Unit)? = null

    private fun exitToListings() {
        (getActivity() as? ReservationActivity)?.popFragment()
    }

    /**
     * Closes the four lower-priority dialogs and clears the loading state. The not-enough-spots
     * and queue-unavailable dialogs are left open here.
     */
    private fun dismissDialogs() {
        reservationViewModel.setLoading(false)
        ineligibleGuestDialog?.dismiss()
        networkErrorDialog?.dismiss()
        timeSlotUnavailableDialog?.dismiss()
        modifyPartyDialog?.dismiss()
    }

    /**
     * onActivityCreated runs after onViewCreated, so removing all observers first drops the one
     * added there. The lottery observer is then added back once, next to the availability check,
     * with no duplicates.
     */
    private fun reobserveQueue() {
        reservationViewModel.queueLiveData.removeObservers(viewLifecycleOwner)
        observeReservationQueue()
        reservationViewModel.queueLiveData.observe(viewLifecycleOwner) { queue ->
            if (queue == null || !QueueStatusChecker.isQueueAvailable(queue)) {
                showQueueUnavailableDialog()
                return@observe
            }
            val queueProgress = ReservationResponseMapper.toQueueProgress(queue)
            // Example: 3 selected tickets and 2 non-ticketed guests give a party of 5, which
            // exceeds a maxPartySize of 4. Exceeding the ticketed or the non-ticketed limit on its
            // own is enough as well.
            if (riderSelection.selectedTickets.size + riderSelection.nonTicketedCount > queueProgress.maxPartySize ||
                riderSelection.selectedTickets.size > queueProgress.maxTicketedGuests ||
                riderSelection.nonTicketedCount > queueProgress.maxNonTicketedGuests
            ) {
                showNotEnoughSpotsDialog()
            }
        }
    }

    /**
     * Returns true only when neither priority dialog is visible. A dialog that was never created
     * counts as not showing.
     */
    protected fun isDialogShowing() = queueUnavailableDialog?.isShowing != true &&
        notEnoughSpotsDialog?.isShowing != true

    /**
     * Read from the arguments on every access, and throws IllegalStateException if createArguments
     * was not used to build them.
     */
    protected val riderSelection get() =
        arguments?.getParcelable<RiderSelection>("KEY_ARG_RIDER_SELECTION")
            ?: error("Arguments needs to have RiderSelection")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gets the same activity-scoped instance that the base class already stored in onCreate.
        reservationViewModel = ViewModelProvider(requireActivity()).get(ReservationViewModel::class.java)
        getActivity()?.let {
            if (it is ReservationActivity) {
                // Ticket validation and the back-only toolbar happen only when the host is a
                // ReservationActivity.
                reservationViewModel.validateTickets()
                it.setToolbarType(ToolbarType.BACK_ONLY)
            }
        }

        reobserveQueue()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, unlike reservationViewModel, so each fragment instance gets its
        // own.
        timeMatrixViewModel = ViewModelProvider(this, RepositoryViewModelFactory(repository))
            .get(TimeMatrixViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        // Clears the loading state whenever the fragment pauses.
        reservationViewModel.setLoading(false)
    }

    protected fun selectReservedSlot(reservedSlot: ReservedSlot) {
        getActivity()?.let {
            if (it is ReservationActivity) {
                it.showReservedSlotFragment(reservedSlot)
            }
        }
    }

    protected fun showNotEnoughSpotsDialog() {
        // Queue unavailable outranks this dialog, so it does nothing while that one is up.
        if (queueUnavailableDialog?.isShowing == true) {
            return
        }

        dismissDialogs()

        if (notEnoughSpotsDialog == null) {
            notEnoughSpotsDialog = DialogHelper.createDialog(
                weakContext = WeakReference(requireContext()),
                message = contentProvider.format(
                    RideReservationKeys.NOT_ENOUGH_SPOTS.key,
                ),
                negativeButtonText = contentProvider.format(
                    RideReservationKeys.MAX_LIMIT_DECREASE_CTA.key,
                ),
                negativeListener = { _, _ -> exitToListings() },
                onCancelListener = { exitToListings() },
            )
        }

        // Showing the cached dialog only when it is hidden keeps repeated queue updates from
        // calling show twice.
        notEnoughSpotsDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    protected fun showQueueUnavailableDialog() {
        // Highest priority: closes every other dialog, including not-enough-spots, before it
        // appears.
        dismissDialogs()
        notEnoughSpotsDialog?.dismiss()

        if (queueUnavailableDialog == null) {
            // The message depends on autoRefresh at the moment the dialog is first built; later
            // calls reuse that text.
            val messageKey = if (reservationViewModel.autoRefresh) {
                StateChangeKeys.QUEUE_UNAVAILABLE_PROMPT_DESCRIPTION.key
            } else {
                RegistrationKeys.QUEUE_UNAVAILABLE.key
            }
            queueUnavailableDialog = DialogHelper.createDialog(
                weakContext = WeakReference(requireContext()),
                message = contentProvider.format(messageKey),
                negativeButtonText = contentProvider.format(
                    RideReservationKeys.BACK_TO_RES_LISTINGS.key,
                ),
                onDismissListener = {
                    getActivity()?.finish()
                },
            )
        }

        queueUnavailableDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    protected fun showIneligibleGuestDialog() {
        // Skipped while a priority dialog is visible, as in the other lower-priority show methods.
        if (!isDialogShowing()) {
            return
        }

        if (ineligibleGuestDialog == null) {
            ineligibleGuestDialog = DialogHelper.createDialog(
                weakContext = WeakReference(requireContext()),
                title = contentProvider.format(
                    RideReservationKeys.INELIGIBLE_GUEST.key,
                ),
                message = contentProvider.format(
                    RideReservationKeys.INELIGIBLE_GUEST_DESCRIPTION.key,
                ),
                negativeButtonText = contentProvider.format(
                    RideReservationKeys.INVALID_TICKET_CTA.key,
                ),
                negativeListener = { _, _ -> exitToListings() },
                onCancelListener = { exitToListings() },
            )
        }

        ineligibleGuestDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    protected fun showModifyPartyDialog() {
        if (!isDialogShowing()) {
            return
        }

        if (modifyPartyDialog == null) {
            modifyPartyDialog = DialogHelper.createDialog(
                weakContext = WeakReference(requireContext()),
                title = contentProvider.format(
                    MaxQueueResForDayKeys.PROMPT_HEADER.key
                ),
                message = contentProvider.format(
                    MaxQueueResForDayKeys.PROMPT_DESCRIPTION.key
                ),
                negativeButtonText = contentProvider.format(
                    MaxQueueResForDayKeys.PROMPT_MODIFY_PARTY_CTA.key
                ),
                negativeListener = { _, _ -> exitToListings() },
                onCancelListener = { exitToListings() },
            )
        }

        modifyPartyDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    protected fun showTimeSlotUnavailableDialog(action: () -> Unit = {}) {
        if (!isDialogShowing()) {
            return
        }

        // Stored before the dialog is built or reused, so OK and cancel run this call's action.
        timeSlotUnavailableAction = action
        if (timeSlotUnavailableDialog == null) {
            timeSlotUnavailableDialog = DialogHelper.createDialog(
                weakContext = WeakReference(requireContext()),
                title = contentProvider.format(
                    RideReservationKeys.TIME_SLOT_UNAVAILABLE.key,
                ),
                message = contentProvider.format(
                    RideReservationKeys.TIME_SLOT_UNAVAILABLE_DESCRIPTION.key,
                ),
                negativeButtonText = contentProvider.format(
                    RideReservationKeys.OKAY.key,
                ),
                negativeListener = { _, _ -> timeSlotUnavailableAction?.invoke() },
                onCancelListener = { timeSlotUnavailableAction?.invoke() },
            )
        }

        timeSlotUnavailableDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    protected fun showNetworkErrorDialog(action: () -> Unit) {
        if (!isDialogShowing()) {
            return
        }

        // Try Again calls the stored action. Back and cancel finish the activity, and cancelable
        // is false.
        retryAction = action
        if (networkErrorDialog == null) {
            networkErrorDialog = DialogHelper.createDialog(
                weakContext = WeakReference(requireContext()),
                title = contentProvider.format(
                    RideReservationKeys.NETWORK_TIME_ERROR.key,
                ),
                message = contentProvider.format(
                    RideReservationKeys.NETWORK_TIME_ERROR_DESCRIPTION.key,
                ),
                positiveButtonText = contentProvider.format(
                    RideReservationKeys.TRY_AGAIN.key,
                ),
                positiveListener = { _, _ -> retryAction?.invoke() },
                negativeButtonText = contentProvider.format(
                    RideReservationKeys.BACK_TO_RES_LISTINGS.key,
                ),
                negativeListener = { _, _ -> getActivity()?.finish() },
                onCancelListener = { getActivity()?.finish() },
                cancelable = false,
            )
        }

        networkErrorDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    companion object {
        /**
         * Builds the Bundle that riderSelection later reads, under the same key.
         */
        fun createArguments(riderSelection: RiderSelection) = Bundle().apply {
            putParcelable("KEY_ARG_RIDER_SELECTION", riderSelection)
        }
    }
}
