/*
 * Exposes one reservation, looked up by the input's confirmation number, as observable
 * ReservationDetails that merge stored reservation fields with screen values carried in the input.
 * Each emission of the repository's LiveData is mapped to a details object, or to null when the
 * reservation is missing, and a value equal to the previous one is dropped. When a mapped
 * reservation has a queue but no stored image, the mapping also starts a background QR-code
 * request, whose single Disposable is shared by updateReservation and onCleared.
 */
package com.solranex.ridereservation.ui.wallet.androidviewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.ui.wallet.models.ReservationDetailInput
import com.solranex.ridereservation.ui.wallet.models.ReservationDetails
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReservationDetailsViewModel @Keep constructor(
    private val repository: ReservationRepository,
    private val input: ReservationDetailInput
) : ViewModel() {

    private var disposable: Disposable? = null

    /**
     * The mapping runs only when the source emits while details has an active observer, so the
     * QR-code request is started from here and not at construction.
     */
    private val details: LiveData<ReservationDetails?> = (
        repository.getReservation(input.confirmationNumber).map { reservation ->
            if (reservation == null) return@map null

            val confirmationNumber = reservation.confirmationNumber
            val request = reservation.requestResponseItem
            val lotteryEntryId = reservation.lotteryEntryId
            val lotteryStatus = reservation.lotteryStatus
            val queue = reservation.queueId
            val timeSlot = reservation.timeSlot
            val status = reservation.status
            val rerackingDetailsUrl = reservation.rerackingDetailsUrl
            val reservationImage = reservation.reservationImage
            val lotteryWinner = reservation.isLotteryWinner

            // Fetch the QR code when it has not been stored yet
            if (reservationImage == null && queue != null) {
                // Reached on every emission that still lacks an image; the guard in
                // updateReservation keeps this to one request at a time.
                updateReservation(confirmationNumber, queue)
            }

            // Missing counts become 0, so a request with null parties and a null unticketed count
            // yields 0 and 0.
            val unticketedGuestCount = request.unticketedGuestCount ?: 0
            val ticketedGuestCount = request.parties?.size ?: 0
            // date and from both take timeSlot.from, and a null lotteryStatus is reported as
            // NOT_DRAWN.
            ReservationDetails(
                date = timeSlot.from,
                unticketedSize = unticketedGuestCount,
                ticketedSize = ticketedGuestCount,
                from = timeSlot.from,
                thru = timeSlot.thru,
                status = status,
                lotteryEntryId = lotteryEntryId,
                lotteryStatus = lotteryStatus ?: LotteryStatus.NOT_DRAWN,
                rerackingDetailsUrl = rerackingDetailsUrl,
                reservationImage = reservationImage,
                poiName = input.poiName,
                walletCardState = input.walletCardState,
                confirmationNumber = confirmationNumber,
                isLotteryWinner = lotteryWinner,
                lotteryUrl = input.lotteryUrl
            )
        }).distinctUntilChanged()

    fun getDetails(): LiveData<ReservationDetails?> {
        return details
    }

    private fun updateReservation(
        confirmationNumber: String,
        queueId: String
    ) {
        // A fetch that is still running is kept, so only one is in flight and onCleared
        // disposes it.
        if (disposable?.isDisposed == false) return
        // subscribeOn runs the request on the io scheduler; the success value is discarded and
        // only errors are logged.
        disposable =
            repository.getReservationQRCode(confirmationNumber, queueId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { },
                    { error -> Timber.e(error) }
                )
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
