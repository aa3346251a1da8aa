/*
 * Shows an hourly availability matrix for a rider selection and reacts to the results of loading
 * and refreshing it. onResume starts loadTimeSlots, and the refresh callback starts getTimeMatrix.
 * Those Rx calls only emit Unit, and here they only toggle the loading flag. The data and errors
 * arrive through the view model's matrix result and matrix event observers, which handleResponse
 * and handleRefreshResult turn into the displayed groups or dialogs. Tapping an hour passes that
 * hour's availability to ReservationActivity. Each Rx subscription is disposed before it is
 * replaced and again in onDestroy.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.ReservationListBinding
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.network.ApiResult
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilityByHour
import com.solranex.ridereservation.network.reservation.datamodels.ReservationValidationWithErrorCode
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot
import com.solranex.ridereservation.network.reservation.enums.ReservationError.INVALID_TICKETS
import com.solranex.ridereservation.network.reservation.enums.ReservationError.MAX_ALLOWED_RESERVATIONS
import com.solranex.ridereservation.network.reservation.enums.ReservationError.NOT_ENOUGH_SPOTS
import com.solranex.ridereservation.network.reservation.enums.ReservationError.QUEUE_CLOSED
import com.solranex.ridereservation.network.reservation.enums.ReservationError.QUEUE_MAX_NUM_GUESTS
import com.solranex.ridereservation.network.reservation.enums.ReservationError.QUEUE_MAX_NUM_TICKETED_GUESTS
import com.solranex.ridereservation.network.reservation.enums.ReservationError.QUEUE_MAX_NUM_UNTICKETED_GUESTS
import com.solranex.ridereservation.network.reservation.enums.ReservationError.QUEUE_SOLD_OUT
import com.solranex.ridereservation.network.reservation.enums.ReservationError.TICKET_HAS_MAX_RESERVATIONS_FOR_QUEUE_FOR_DAY
import com.solranex.ridereservation.network.reservation.enums.ReservationError.TIME_SLOT_NOT_AVAILABLE
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemCtaTimeMatrixBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderTimeMatrixBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHourBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.LabelBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.SlotsPageObservable
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationCancelCallback
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationSelectionCallback
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.ridereservation.ui.reservation.enums.TimeRangeType
import com.solranex.ridereservation.utils.OneTimeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection

class TimeSelectionFragment : ReservationDialogFragment() {

    companion object {
        /**
         * The arguments are built by the parent's createArguments from the rider selection.
         */
        fun newInstance(riderSelection: RiderSelection) = TimeSelectionFragment().apply {
            arguments = createArguments(riderSelection)
        }
    }

    /**
     * Only hour items under a ReservationActivity host lead anywhere: they open the time-slot
     * screen with that hour's availabilityList. Other item types or hosts are ignored.
     */
    private val itemClickListener = object : ReservationSelectionCallback {
        override fun onSelectionChanged(itemTimeMatrixBaseObservable: LabelBaseObservable) {
            activity?.let { activity ->
                if (activity is ReservationActivity && itemTimeMatrixBaseObservable is ItemHourBaseObservable) {
                    activity.showTimeSlotFragment(riderSelection, itemTimeMatrixBaseObservable.availabilityList)
                }
            }
        }
    }

    /**
     * Although it is named onCancel, this re-fetches the time matrix for the current selection and
     * queue. The previous refresh is disposed first, so only one runs at a time. The refresh error
     * dialogs reuse it as their retry action.
     */
    private val refreshCallbacks = object : ReservationCancelCallback {
        override fun onCancel() {
            reservationViewModel.setLoading(true)
            refreshDisposable?.dispose()
            refreshDisposable = timeMatrixViewModel.getTimeMatrix(riderSelection, reservationViewModel.queueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLoadSuccess, ::onLoadError)
        }

    }

    /**
     * It is assigned in onCreateView; reading bannerBinding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseObservable: SlotsPageObservable

    override val bannerBinding: ItemAdapter
        get() = baseObservable.adapter

    /**
     * Load and refresh keep separate handles, so starting one never cancels the other.
     */
    private var loadDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null

    /**
     * It runs on every resume and serves as the retry for matrix-result errors. Disposing the
     * earlier load first keeps repeated calls from stacking subscriptions.
     */
    private fun loadTimeSlots() {
        val selection = riderSelection
        reservationViewModel.setLoading(true)
        loadDisposable?.dispose()
        loadDisposable = timeMatrixViewModel
            .getEntitlements(selection, reservationViewModel.queueId, reservationViewModel.autoRefresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onLoadSuccess, ::onLoadError)
    }

    /**
     * This only clears the loading flag. The Throwable is not shown here; dialogs come only from
     * the two result handlers.
     */
    private fun onLoadSuccess(unit: Unit) {
        reservationViewModel.setLoading(false)
    }

    private fun onLoadError(e: Throwable) {
        reservationViewModel.setLoading(false)
    }

    /**
     * The new observers are tied to viewLifecycleOwner, so they stop receiving once the view is
     * destroyed.
     */
    private fun observeResults() {
        timeMatrixViewModel.getMatrixResult().removeObservers(this@TimeSelectionFragment)
        timeMatrixViewModel.getMatrixResult().observe(viewLifecycleOwner) { handleResponse(it) }

        timeMatrixViewModel.getMatrixEvent().removeObservers(this@TimeSelectionFragment)
        timeMatrixViewModel.getMatrixEvent().observe(viewLifecycleOwner) { handleRefreshResult(it) }
    }

    /**
     * For example, a Success whose body is not AvailabilityByHour, is null, or has empty groups
     * shows the queue-unavailable dialog. A 404 or 400 does the same. A 500 or higher, any other
     * code such as 401, or any other result kind shows a network error whose retry reloads.
     */
    private fun handleResponse(result: ApiResult<*>) {
        when(result) {
            is ApiResult.Success<*> -> {
                (result.body as? AvailabilityByHour)?.let {
                    if(it.groups.isNotEmpty()) {
                        // Returning here skips the unavailable dialog below.
                        return showTimeSlots(it)
                    }
                }
                showQueueUnavailableDialog()
            }
            is ApiResult.Error -> {
                // The check is a threshold, so 502 and 503 also count as server errors and get the
                // retry dialog.
                val serverError = result.code >= HttpURLConnection.HTTP_INTERNAL_ERROR
                val errorReservationsNotFound = result.code == HttpURLConnection.HTTP_NOT_FOUND
                val errorBadRequest = result.code == HttpURLConnection.HTTP_BAD_REQUEST

                when {
                    serverError -> showNetworkErrorDialog { loadTimeSlots() }
                    errorReservationsNotFound || errorBadRequest -> showQueueUnavailableDialog()
                    else -> showNetworkErrorDialog { loadTimeSlots() }
                }
            }
            else -> showNetworkErrorDialog { loadTimeSlots() }
        }
    }

    private fun handleRefreshResult(result: OneTimeEvent<ApiResult<Any>>) {
        // When consume() yields null, the event is not handled again.
        val results = result.consume() ?: return
        // A Success body that is not a ReservedSlot is ignored. An EmptyResult offers a retry that
        // refreshes. Any other result kind is dropped silently.
        when(results) {
            is ApiResult.Success<*> -> {
                (results.body as? ReservedSlot)?.let {
                    selectReservedSlot(it)
                }
            }
            is ApiResult.Error -> {
                val serverError = results.code >= HttpURLConnection.HTTP_INTERNAL_ERROR
                val errorNotFound = results.code == HttpURLConnection.HTTP_NOT_FOUND
                val error = results.body

                when {
                    serverError -> showNetworkErrorDialog { refreshCallbacks.onCancel() }
                    errorNotFound -> { showQueueUnavailableDialog() }
                    error is ReservationValidationWithErrorCode && results.code == HttpURLConnection.HTTP_BAD_REQUEST -> {
                        when {
                            // The checks run in order and the first match wins. For example, a 400
                            // listing both INVALID_TICKETS and QUEUE_SOLD_OUT shows the
                            // queue-unavailable dialog. A list matching no check falls through to
                            // the retry dialog.
                            error.reservationError.any { it == QUEUE_CLOSED || it == QUEUE_SOLD_OUT || it == MAX_ALLOWED_RESERVATIONS } -> showQueueUnavailableDialog()
                            error.reservationError.any { it == TICKET_HAS_MAX_RESERVATIONS_FOR_QUEUE_FOR_DAY } -> showModifyPartyDialog()
                            error.reservationError.any { it == INVALID_TICKETS } -> showIneligibleGuestDialog()
                            error.reservationError.any {
                                it == NOT_ENOUGH_SPOTS ||
                                it == QUEUE_MAX_NUM_GUESTS ||
                                it == QUEUE_MAX_NUM_TICKETED_GUESTS ||
                                it == QUEUE_MAX_NUM_UNTICKETED_GUESTS
                            } -> showNotEnoughSpotsDialog()
                            error.reservationError.any { it == TIME_SLOT_NOT_AVAILABLE } -> showTimeSlotUnavailableDialog()
                            else -> showNetworkErrorDialog { refreshCallbacks.onCancel() }
                        }
                    }
                    else -> showNetworkErrorDialog { refreshCallbacks.onCancel() }
                }
            }
            is ApiResult.EmptyResult -> showNetworkErrorDialog { refreshCallbacks.onCancel() }
            else -> Unit
        }
    }

    private fun showTimeSlots(timeSlots: AvailabilityByHour) {
        // The hours are formatted with the content locale and the repository's time zone.
        baseObservable.showAvailabilityGroups(timeSlots, contentProvider.getLocale(), repository.getTimeZone())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are attached here, after the view exists, because they bind to
        // viewLifecycleOwner.
        showLotteryBanner(reservationViewModel.autoRefresh)
        observeResults()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment owns the callback, so it is active only while the fragment is started.
        // Because it is enabled, it takes the back press; with any host other than
        // ReservationActivity the press does nothing.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = activity as? ReservationActivity
                activity?.popFragment()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ReservationListBinding>(inflater, LayoutIds.RESERVATION_LIST, container, false)

        baseObservable = SlotsPageObservable(
            itemClickListener,
            refreshCallbacks,
            ItemHeaderTimeMatrixBaseObservable(contentProvider.format(RideReservationKeys.CHOOSE_ANOTHER_TIME.key)),
            resources.getDimension(Dimens.ITEM_TOP_SPACING).toInt(), resources.getDimension(Dimens.ITEM_BOTTOM_SPACING).toInt(),
            TimeRangeType.HOUR_RANGE,
            ItemCtaTimeMatrixBaseObservable(contentProvider.format(RegistrationKeys.FASTEST_TIME.key)),
            reservationViewModel.autoRefresh)
        binding.setViewModel(baseObservable)
        // Auto-refresh mode leaves the larger lottery spacing above the list.
        val topSpacing = if(reservationViewModel.autoRefresh) {
            resources.getDimension(Dimens.LOTTERY_TOP_SPACING)
        } else {
            resources.getDimension(Dimens.ITEM_TOP_SPACING)
        }
        binding.recyclerView.addItemDecoration(
            ListSpacingDecoration(
            topSpacing.toInt(),
            resources.getDimension(Dimens.ITEM_BOTTOM_SPACING).toInt())
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels both pending requests so their callbacks cannot run after the fragment is gone.
        loadDisposable?.dispose()
        refreshDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The slots are reloaded on every resume, including a return from the time-slot screen.
        loadTimeSlots()
    }
}
