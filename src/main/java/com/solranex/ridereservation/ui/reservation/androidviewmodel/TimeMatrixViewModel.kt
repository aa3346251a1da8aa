/*
 * Runs the requests for the time-slot screen: reserving the first available slot, reserving a
 * chosen slot, and loading the slot list. Each call turns the rider selection into ticket items,
 * starts a repository request observed on the main thread, and writes the outcome as an ApiResult.
 * Reservation outcomes go to matrixEvent wrapped in OneTimeEvent, and the slot list goes to
 * matrixResult. The two reserve calls share one disposable, so starting either cancels the other
 * while it is in flight; the slot list has its own disposable. Each returned Observable relays one
 * Unit per response, then the request's completion or error.
 */
package com.solranex.ridereservation.ui.reservation.androidviewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranex.ridereservation.network.ApiResult
import com.solranex.ridereservation.network.NetworkInstance
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.reservation.response.ReservationAvailabilityResponse
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlot
import com.solranex.ridereservation.network.reservation.response.ReserveFirstAvailableResponse
import com.solranex.ridereservation.network.reservation.response.ReserveTimeSlotResponse
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest
import com.solranex.ridereservation.network.summaryentitlements.request.TicketsItem
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.ridereservation.utils.OneTimeEvent
import com.solranex.ridereservation.utils.ReservationResponseMapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class TimeMatrixViewModel @Keep constructor(
    private val repository: ReservationRepository
) : ViewModel() {

    /**
     * Tracks only the slot-list request, so loading slots never cancels a reservation.
     */
    private var entitlementsDisposable: Disposable? = null
    /**
     * Shared by getTimeMatrix and getAvailabilityMatrix.
     */
    private var availabilityDisposable: Disposable? = null

    /**
     * A new observer receives the last slot-list result again.
     */
    private val matrixResult = MutableLiveData<ApiResult<Any>>()
    /**
     * Reservation outcomes are written here wrapped in OneTimeEvent, kept apart from the slot
     * list.
     */
    private val matrixEvent = MutableLiveData<OneTimeEvent<ApiResult<Any>>>()

    fun getMatrixResult(): LiveData<ApiResult<Any>> = matrixResult

    fun getMatrixEvent(): LiveData<OneTimeEvent<ApiResult<Any>>> = matrixEvent

    /**
     * Disposing the returned Observable does not cancel the request; only a later reserve call or
     * onCleared does.
     */
    fun getTimeMatrix(riderSelection: RiderSelection, queueId: String) = Observable.create<Unit> { emitter ->
        availabilityDisposable?.dispose()

        val userTicketsItems = riderSelection.selectedTickets.map { TicketsItem(it) }
        // Ticketed riders go in the request body, while riders without tickets are passed only as
        // a count.
        availabilityDisposable = repository.reserveFirstAvailable(
            EntitlementRequest(userTicketsItems),
            riderSelection.nonTicketedCount,
            queueId
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val reservedSlot = ReservationResponseMapper.toSelectedReservation(response.body() as ReserveFirstAvailableResponse?, riderSelection)
            val errorResponse = ReservationResponseMapper.parseResponseBody(response.errorBody())

            // A 200 response that maps to a slot gives Success(200, slot). A 200 response that
            // maps to null, a 500, or a 400 without a parsable error body gives Error with
            // NetworkInstance.INSTANCE. A 400 whose error body parses gives Error(400, parsed
            // body).
            if (response.isSuccessful && reservedSlot != null) {
                // Setting value directly is allowed because observeOn moved delivery to the main
                // thread.
                matrixEvent.value = OneTimeEvent(ApiResult.Success(response.code(), reservedSlot))
            } else {
                if (response.code() == 400 && errorResponse != null) {
                    matrixEvent.value = OneTimeEvent(ApiResult.Error(response.code(), errorResponse))
                } else {
                    matrixEvent.value = OneTimeEvent(ApiResult.Error(response.code(), NetworkInstance.INSTANCE))
                }
            }
            emitter.onNext(Unit)
        }, { throwable ->
            matrixEvent.value = OneTimeEvent(ApiResult.EmptyResult())
            // A thrown error is reported in two ways: as EmptyResult on matrixEvent, and as
            // onError to the subscriber.
            emitter.onError(throwable)
        }, {
            emitter.onComplete()
        })
    }

    /**
     * Handles the response the same way as getTimeMatrix, but reserves the given slot by its id
     * and maps the reply together with that slot.
     */
    fun getAvailabilityMatrix(riderSelection: RiderSelection, queueId: String, availabilitySlot: AvailabilitySlot) = Observable.create<Unit> { emitter ->
        availabilityDisposable?.dispose()

        val userTicketsItems = riderSelection.selectedTickets.map { TicketsItem(it) }
        availabilityDisposable = repository.fetchAvailabilityReservation(
            EntitlementRequest(userTicketsItems),
            riderSelection.nonTicketedCount,
            queueId,
            availabilitySlot.id
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val reservedSlot = ReservationResponseMapper.toReservationWithSlot(response.body() as ReserveTimeSlotResponse?, availabilitySlot, riderSelection)
            val errorResponse = ReservationResponseMapper.parseResponseBody(response.errorBody())

            if (response.isSuccessful && reservedSlot != null) {
                matrixEvent.value = OneTimeEvent(ApiResult.Success(response.code(), reservedSlot))
            } else {
                // Only a 400 carries the parsed server error; every other failure falls back to
                // NetworkInstance.INSTANCE.
                if (response.code() == 400 && errorResponse != null) {
                    matrixEvent.value = OneTimeEvent(ApiResult.Error(response.code(), errorResponse))
                } else {
                    matrixEvent.value = OneTimeEvent(ApiResult.Error(response.code(), NetworkInstance.INSTANCE))
                }
            }
            emitter.onNext(Unit)
        }, { throwable ->
            matrixEvent.value = OneTimeEvent(ApiResult.EmptyResult())
            emitter.onError(throwable)
        }, {
            emitter.onComplete()
        })
    }

    fun getEntitlements(riderSelection: RiderSelection, queueId: String, groupByHour: Boolean) = Observable.create<Unit> { emitter ->
        entitlementsDisposable?.dispose()

        val userTicketsItems = riderSelection.selectedTickets.map { TicketsItem(it) }
        entitlementsDisposable = repository.fetchReservations(
            EntitlementRequest(userTicketsItems),
            riderSelection.nonTicketedCount,
            queueId
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val slots = response.body() as List<ReservationAvailabilityResponse?>?
            if (response.isSuccessful && slots != null) {
                // The groupByHour flag is passed through to the mapper, which decides how the
                // slots are grouped.
                matrixResult.value = ApiResult.Success(response.code(), ReservationResponseMapper.groupSlotsByHour(slots, groupByHour))
            } else {
                // A failed status or a null body becomes an Error carrying the response code.
                matrixResult.value = ApiResult.Error(response.code(), NetworkInstance.INSTANCE)
            }
            emitter.onNext(Unit)
        }, { throwable ->
            matrixResult.value = ApiResult.EmptyResult()
            // EmptyResult is set before the error is passed on to the subscriber.
            emitter.onError(throwable)
        }, {
            emitter.onComplete()
        })
    }

    /**
     * Cancels both requests so neither writes LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        entitlementsDisposable?.dispose()
        availabilityDisposable?.dispose()
    }
}
