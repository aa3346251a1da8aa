package com.solranex.ridereservation.ui.reservation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.RecyclerBinding
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.network.ApiResult
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlotsHolder
import com.solranex.ridereservation.network.reservation.datamodels.ReservationValidationWithErrorCode
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot
import com.solranex.ridereservation.network.reservation.enums.ReservationError
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderTimeMatrixBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemTimeRangeBaseObservable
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

/**
 * The time slots within the hour that was picked on [TimeSelectionFragment]. Picking a slot
 * reserves it for the selected riders and moves on to the confirmation.
 */
class TimeRangeFragment : TimeSlotFragment() {

    companion object {
        private const val KEY_ARG_AVAILABILITY_LIST = "KEY_ARG_AVAILABILITY_LIST"

        fun newInstance(riderSelection: RiderSelection, availabilityList: AvailabilitySlotsHolder) = TimeRangeFragment().apply {
            arguments = createArguments(riderSelection).apply {
                putParcelable(KEY_ARG_AVAILABILITY_LIST, availabilityList)
            }
        }
    }

    private lateinit var baseObservable: SlotsPageObservable

    private var reserveDisposable: Disposable? = null

    private val availabilityList: AvailabilitySlotsHolder
        get() = arguments?.getParcelable(KEY_ARG_AVAILABILITY_LIST)
            ?: error("Arguments needs to have the availability list")

    override val bannerBinding: ItemAdapter
        get() = baseObservable.adapter

    private val slotClickListener = object : ReservationSelectionCallback {
        override fun onSelectionChanged(item: LabelBaseObservable) {
            if (item is ItemTimeRangeBaseObservable) {
                reserveSlot(item)
            }
        }
    }

    private val itemListener = object : ReservationCancelCallback {
        override fun onCancel() {
            reloadTimeSlots()
        }
    }

    private fun reserveSlot(item: ItemTimeRangeBaseObservable) {
        reservationViewModel.setLoading(true)
        reserveDisposable?.dispose()
        reserveDisposable = timeMatrixViewModel
            .getAvailabilityMatrix(riderSelection, reservationViewModel.queueId, item.availabilitySlot)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reservationViewModel.setLoading(false) }, { reservationViewModel.setLoading(false) })
    }

    private fun handleReservationResult(event: OneTimeEvent<ApiResult<Any>>) {
        when (val result = event.consume() ?: return) {
            is ApiResult.Success -> (result.body as? ReservedSlot)?.let { selectReservedSlot(it) }
            is ApiResult.Error -> {
                val error = result.body
                when {
                    result.code >= HttpURLConnection.HTTP_INTERNAL_ERROR -> showNetworkErrorDialog { reloadTimeSlots() }
                    result.code == HttpURLConnection.HTTP_NOT_FOUND -> showQueueUnavailableDialog()
                    error is ReservationValidationWithErrorCode && result.code == HttpURLConnection.HTTP_BAD_REQUEST -> when {
                        error.reservationError.any {
                            it == ReservationError.QUEUE_CLOSED || it == ReservationError.QUEUE_SOLD_OUT ||
                                it == ReservationError.MAX_ALLOWED_RESERVATIONS
                        } -> showQueueUnavailableDialog()
                        error.reservationError.contains(ReservationError.TICKET_HAS_MAX_RESERVATIONS_FOR_QUEUE_FOR_DAY) -> showModifyPartyDialog()
                        error.reservationError.contains(ReservationError.INVALID_TICKETS) -> showIneligibleGuestDialog()
                        error.reservationError.contains(ReservationError.TIME_SLOT_NOT_AVAILABLE) -> showTimeSlotUnavailableDialog()
                        else -> showNotEnoughSpotsDialog()
                    }
                    else -> showNetworkErrorDialog { reloadTimeSlots() }
                }
            }
            is ApiResult.EmptyResult -> showNetworkErrorDialog { reloadTimeSlots() }
        }
    }

    /**
     * The slots shown came with the hour that was picked; fresh ones come from the hours page,
     * which reloads when it shows again.
     */
    override fun reloadTimeSlots() {
        (activity as? ReservationActivity)?.popToPrimaryFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showLotteryBanner(reservationViewModel.autoRefresh)
        timeMatrixViewModel.getMatrixEvent().removeObservers(viewLifecycleOwner)
        timeMatrixViewModel.getMatrixEvent().observe(viewLifecycleOwner) { handleReservationResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<RecyclerBinding>(inflater, LayoutIds.fragment_time_range, container, false)
        baseObservable = SlotsPageObservable(
            slotClickListener,
            itemListener,
            ItemHeaderTimeMatrixBaseObservable(contentProvider.format(RideReservationKeys.SELECT_ANOTHER_TIME.key)),
            resources.getDimension(Dimens.ITEM_TOP_SPACING).toInt(),
            resources.getDimension(Dimens.ITEM_BOTTOM_SPACING).toInt(),
            TimeRangeType.TIME_RANGE
        )
        baseObservable.showAvailabilitySlots(availabilityList, contentProvider.locale, repository.getTimeZone())
        binding.setList(baseObservable)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        reserveDisposable?.dispose()
    }
}
