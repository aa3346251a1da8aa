/*
 * Shows a temporarily held slot, with its date, time range and guest counts plus a confirm/cancel
 * row, while a 30-second countdown runs in the details item's notes. The secondary action calls
 * checkInReservation; on a 2xx reply the reservations are synced and the activity finishes with
 * the POI display name. A non-2xx reply or an error cancels the hold and shows an error dialog
 * whose dismissal pops back to the primary fragment. The primary action and back presses show a
 * leave dialog, built in onCreateView, whose listener cancels the hold and pops back. When the
 * timer finishes, the hold is cancelled and an expired dialog is shown, unless confirmation has
 * already begun.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.ReservationRecyclerBinding
import com.solranex.ridereservation.localizationkeys.ConfirmSlotKeys
import com.solranex.ridereservation.localizationkeys.ConfirmSlotTitleKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmCancelItem
import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmationDetailsItem
import com.solranex.ridereservation.ui.reservation.baseobservable.PlaceholderObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationTitleItem
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationActionCallback
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel
import com.solranex.ridereservation.utils.DateParser
import com.solranex.ridereservation.utils.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Confirmation screen for a temporarily reserved slot, with an expiry countdown
 *
 */
class ConfirmationFragment : ReservationBaseFragment() {

    /**
     * Replaced on every onCreateView; the timer reads this field on each tick, so after view
     * recreation the countdown writes into the new item.
     */
    private lateinit var confirmationSlotDetailsBaseObservable: ConfirmationDetailsItem
    private lateinit var confirmationBaseObservable: PlaceholderObservable
    /**
     * Holds the leave dialog; it stays null when the host is not a ReservationActivity, so back
     * presses and the primary action then do nothing.
     */
    private var activeDialog: AlertDialog? = null
    /**
     * Each request disposes its predecessor before starting, so at most one confirm result and one
     * cancel result can arrive at a time.
     */
    private var confirmSubscription: Disposable? = null
    private var cancelSubscription: Disposable? = null
    /**
     * Only ever set to false, once confirmation starts, so a later failed confirm does not bring
     * the expired dialog back.
     */
    private var shouldShowExpiredDialog = true
    /**
     * Ensures the single lazy timer is started once per fragment instance, even though
     * onCreateView can run again.
     */
    private var countDownStarted = false
    private var confirmCallback: ReservationActionCallback = object : ReservationActionCallback {
        override fun onPrimaryAction() {
            activeDialog?.show()
        }

        override fun onSecondaryAction() {
            // Loading is switched off again in both onConfirmResponse and onConfirmError.
            reservationViewModel.setLoading(true)

            // Make sure we don't show the expired dialog when the timer
            // finishes after calling 'confirm'
            shouldShowExpiredDialog = false
            confirmSubscription?.dispose()
            confirmSubscription = repository.checkInReservation(
                reservedSlotArg.tempReservationId,
                reservationViewModel.queueId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onConfirmResponse(
                            response
                        )
                    },
                    { error ->
                        onConfirmError(
                            error
                        )
                    }
                )
        }
    }
    /**
     * Created enabled; it intercepts back only between onStart and onStop and shows the leave
     * dialog instead of popping the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activeDialog?.show()
        }
    }

    /**
     * isSuccessful means an HTTP 2xx status. The activity is finished only when the display name
     * is non-null and the host is a ReservationActivity; otherwise the screen stays, with loading
     * off.
     */
    private fun onConfirmResponse(response: Response<*>) {
        if (response.isSuccessful) {
            repository.syncReservations()
            reservationViewModel.setLoading(false)
            val displayName = reservationViewModel.poiObject.poiDisplayName
            if (displayName != null) {
                val activity = activity
                if (activity is ReservationActivity) {
                    activity.finishWithResult(displayName)
                }
            }
        } else {
            reservationViewModel.setLoading(false)
            showPreConfirmError()
        }
    }

    /**
     * A transport or parsing failure is handled like a non-2xx reply: the hold is released and the
     * error dialog is shown.
     */
    private fun onConfirmError(e: Throwable) {
        Timber.e(e)
        reservationViewModel.setLoading(false)
        showPreConfirmError()
    }

    /**
     * Builds the leave dialog but does not show it; it is shown later by the primary action or a
     * back press.
     */
    private fun showCancelDialog(activity: ReservationActivity) {
        activeDialog = DialogHelper.createDialog(
            WeakReference(activity),
            contentProvider.format(RideReservationKeys.CANCELING_TIME.key),
            contentProvider.format(RideReservationKeys.CANCELING_TIME_DESCRIPTION.key),
            contentProvider.format(RideReservationKeys.STAY_HERE.key),
            contentProvider.format(RideReservationKeys.LEAVE_PAGE.key),
            null,
            { di, i -> onCancelDialogClicked(di, i) },
            null,
            null,
            false
        )
    }

    /**
     * Both parameters are ignored, so any click routed here releases the hold before popping back.
     */
    private fun onCancelDialogClicked(
        dialogInterface: DialogInterface,
        which: Int
    ) {
        cancelReservation()
        returnToPreviousScreen()
    }

    /**
     * The hold is cancelled before the dialog appears, so the slot is released even if the user
     * never dismisses it.
     */
    private fun showPreConfirmError() {
        cancelReservation()
        val dialog = DialogHelper.createDialog(
            WeakReference(requireActivity()),
            null,
            contentProvider.format(RideReservationKeys.PRE_CONFIRM_ERROR_DESCRIPTION.key),
            null,
            contentProvider.format(RideReservationKeys.SELECT_DIFFERENT_TIME.key),
            null,
            null,
            { di -> onPreConfirmErrorDismissed(di) }
        )
        // Taps outside the dialog do not close it, so leaving goes through the dismiss listener
        // that pops the screen.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    private fun onPreConfirmErrorDismissed(dialogInterface: DialogInterface) {
        // Should return to the previous fragment immediately
        returnToPreviousScreen()
    }

    /**
     * There is no observeOn, so the handlers run on an io thread; they only log, so no views are
     * touched from there.
     */
    private fun cancelReservation() {
        cancelSubscription?.dispose()
        cancelSubscription = repository.cancelReservation(
            reservedSlotArg.tempReservationId,
            reservationViewModel.queueId
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    onCancelSuccess(
                        response
                    )
                },
                { error ->
                    onCancelError(
                        error
                    )
                },
                { onCancelComplete() }
            )
    }

    private fun onCancelSuccess(response: Response<*>) {

    }

    private fun onCancelError(e: Throwable) {
        Timber.e(e)
    }

    private fun onCancelComplete() {
        Timber.d("/cancel call is completed")
    }

    /**
     * Does nothing when the fragment is detached or hosted elsewhere.
     */
    private fun returnToPreviousScreen() {
        val activity = activity
        if (activity is ReservationActivity) {
            activity.popToPrimaryFragment()
        }
    }

    /**
     * Closes an open leave dialog first so it does not stack under the expired dialog.
     */
    private fun showTimeExpired(context: Context) {
        if (activeDialog?.isShowing == true) {
            activeDialog?.dismiss()
        }
        // Skipped once confirm has been tapped, so a confirm still in flight is not cancelled by
        // the timer.
        if (shouldShowExpiredDialog) {
            cancelReservation()
            val dialog = DialogHelper.createDialog(
                WeakReference(context),
                contentProvider.format(RideReservationKeys.TIME_EXPIRED_TITLE.key),
                contentProvider.format(RideReservationKeys.TIME_EXPIRED_DESCRIPTION.key),
                null,
                contentProvider.format(RideReservationKeys.SELECT_DIFFERENT_TIME.key),
                null,
                null,
                { di -> onTimeExpiredDismissed(di) }
            )
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()
        }
    }

    private fun onTimeExpiredDismissed(dialogInterface: DialogInterface) {
        // Should return to the previous fragment immediately
        returnToPreviousScreen()
    }

    /**
     * The view model must be assigned before anything that reads reservationViewModel, and the
     * leave dialog can only be built once the host activity is known.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ReservationRecyclerBinding = DataBindingUtil.inflate(inflater, LayoutIds.RESERVATION_RECYCLER, container, false)
        val viewModel = ViewModelProvider(requireActivity()).get(ReservationViewModel::class.java)
        reservationViewModel = viewModel

        val activity = activity

        if (activity != null && activity is ReservationActivity) {
            activity.setToolbarType(ToolbarViewModel.ToolbarType.NONE)
            showCancelDialog(activity)
        }

        var title = contentProvider.format(ConfirmSlotTitleKeys.TITLE_BAR.key)
        var confirmationString = contentProvider.format(
            RideReservationKeys.CONFIRM.key
        )
        // In auto-refresh mode, both the title and the confirm button text come from
        // ConfirmSlotKeys instead.
        if (reservationViewModel.autoRefresh) {
            title = contentProvider.format(ConfirmSlotKeys.TITLE_BAR.key)
            confirmationString = contentProvider.format(ConfirmSlotKeys.AFFIRMATION_CTA.key)
        }
        reservationViewModel.setTitle(title)

        // Date and time are formatted with the repository's time zone and the content locale, so
        // the displayed slot follows the venue's clock.
        confirmationSlotDetailsBaseObservable = ConfirmationDetailsItem(
            DateParser.formatDate(
                reservedSlotArg.availabilitySlot.date,
                contentProvider.locale,
                repository.getTimeZone()
            ),
            DateParser.formatTimeRange(
                reservedSlotArg.availabilitySlot.from,
                reservedSlotArg.availabilitySlot.thru,
                contentProvider.locale,
                repository.getTimeZone()
            ),
            contentProvider.format(RideReservationKeys.TICKETED_GUESTS.key),
            contentProvider.format(RideReservationKeys.NON_TICKETED_GUESTS.key),
            reservedSlotArg.numTicketedGuests.toString(),
            reservedSlotArg.numUnticketedGuests.toString()
        )

        // Must be assigned before showLotteryBanner, which reads bannerBinding and so this
        // adapter; the items are then added in order: title, details, confirm/cancel.
        confirmationBaseObservable = PlaceholderObservable(confirmCallback)

        showLotteryBanner(reservationViewModel.autoRefresh);

        confirmationBaseObservable.adapter.addItem(
            ReservationTitleItem(
                reservationViewModel.poiObject.poiDisplayName
            )
        )

        confirmationBaseObservable.adapter.addItem(confirmationSlotDetailsBaseObservable)

        confirmationBaseObservable.adapter.addItem(
            ConfirmCancelItem(
                confirmationString,
                contentProvider.format(RideReservationKeys.CANCEL.key)
            )
        )

        binding.setListViewModel(confirmationBaseObservable)
        // getDimension returns pixels as a float; toInt truncates it.
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(resources.getDimension(Dimens.SPACING).toInt(), resources.getDimension(Dimens.EDGE_SPACING).toInt()))

        // The lazy timer is one instance; it is started once and keeps counting across view
        // recreation until the fragment is destroyed.
        if (!countDownStarted) {
            countDownStarted = true
            countDownTimer.start()
        }

        return binding.root
    }

    /**
     * Reading this before onCreateView has run throws, because the backing field is lateinit.
     */
    override val bannerBinding: ItemAdapter
        get() = confirmationBaseObservable.adapter

    /**
     * Disposing stops pending confirm results from reaching this fragment after it is
     * destroyed; a pending cancel request is left to complete.
     */
    override fun onDestroy() {
        // Dismissing the dialog lets go of its window, and cancelling the timer keeps onFinish
        // from firing after destruction.
        super.onDestroy()
        activeDialog?.dismiss()
        countDownTimer.cancel()
        confirmSubscription?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Registered without a lifecycle owner, so it stays active until onStop removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onStop() {
        backPressedCallback.remove()
        super.onStop()
    }

    /**
     * Ticks every TICK_INTERVAL over SLOT_EXPIRY_TIME: 30000 ms of total time with a tick every
     * 1000 ms.
     */
    inner class ExpiryCountDownTimer : CountDownTimer(
        SLOT_EXPIRY_TIME,
        TICK_INTERVAL
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Minutes are fixed at 0 and seconds are the whole seconds left, for example 29850 ms
            // gives "00:29"; this format holds only while SLOT_EXPIRY_TIME is at most 60000 ms.
            val countdownTime = String.format(
                "%02d:%02d",
                0,
                millisUntilFinished / 1000
            )
            confirmationSlotDetailsBaseObservable.setNotes(countdownTime)
        }

        override fun onFinish() {
            // The context is null once the fragment is detached; then no expiry handling runs and
            // the hold is not cancelled here.
            val context = context
            if (context != null) {
                showTimeExpired(context)
            }
        }

    }

    /**
     * Lazy, so there is one timer per fragment instance; as an inner class it reaches the
     * fragment's current fields.
     */
    private val countDownTimer: ExpiryCountDownTimer by lazy { ExpiryCountDownTimer() }

    /**
     * Read from the arguments on every access; it throws when the fragment was not created through
     * newInstance.
     */
    private val reservedSlotArg: ReservedSlot
        get() {
            val args = arguments
            val reservedSlot = args?.getParcelable<ReservedSlot>(KEY_ARG_RESERVED_SLOT)
                ?: throw IllegalStateException("Arguments needs to have a ReservedSlot")
            return reservedSlot
        }

    override fun setLotteryFlow(flow: Boolean) {

    }

    companion object Factory {

        private const val KEY_ARG_RESERVED_SLOT = "KEY_ARG_RESERVED_SLOT"
        private const val SLOT_EXPIRY_TIME = 30000L
        private const val TICK_INTERVAL = 1000L

        /**
         * Creates a new [ConfirmationFragment] instance
         * @param reservedSlot [ReservedSlot]
         * @return a new [ConfirmationFragment] instance with the reserved slot set as argument
         */
        fun newInstance(
            reservedSlot: ReservedSlot
        ): ConfirmationFragment {
            // Arguments survive fragment recreation, so reservedSlotArg still works after the
            // system restores the fragment.
            return ConfirmationFragment().apply {
                val args = Bundle()
                args.putParcelable(KEY_ARG_RESERVED_SLOT, reservedSlot)
                arguments = args
            }
        }
    }
}
