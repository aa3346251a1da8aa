/*
 * Builds the wallet's reservation list state by combining three inputs: reservations streamed from
 * the repository, a POI map keyed by queue id, and an online flag set by fetchReservations. Every
 * change to an input calls sendData, which posts nothing until both reservations and POI data have
 * arrived, then sorts each reservation into an active or inactive card set and posts a
 * WalletState. setContentProvider has to be called before the first non-empty list is built,
 * because card building reads the lateinit contentProvider when a queue id has no POI.
 */
package com.solranex.ridereservation.ui.wallet.androidviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.database.entities.reservation.ReservationEntity
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.WalletKeys
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.exceptions.NetworkStateException
import com.solranex.ridereservation.network.reservationlist.ReservationResponseItem
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult
import com.solranex.ridereservation.ui.wallet.enums.WalletState
import com.solranex.ridereservation.ui.wallet.models.WalletCardItem
import com.solranex.ridereservation.ui.wallet.models.WalletCardsList
import com.solranex.ridereservation.ui.wallet.models.WalletPoiItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber
import java.util.HashMap
import java.util.TreeSet

class ReservationListViewModel : ViewModel() {

    private lateinit var contentProvider: Localizer
    /**
     * reservations and poiData stay null until their first arrival; sendData treats null as not
     * ready.
     */
    private var reservations: List<ReservationEntity>? = null
    private var poiData: HashMap<String, WalletPoiItem>? = null
    private val state: MutableLiveData<WalletState> = MutableLiveData()
    /**
     * Starts true and is changed only by fetchReservations; it chooses Loading versus Empty and
     * the success versus failed state variants.
     */
    private var isOnline = true

    private var poiSubscription: Disposable? = null

    override fun onCleared() {
        poiSubscription?.dispose()
    }

    fun observeReservations(rrRepository: ReservationRepository): LiveData<WalletState> {
        // Disposing the previous subscription first means repeated calls leave only one live
        // stream writing reservations.
        poiSubscription?.dispose()

        poiSubscription = rrRepository.getReservations()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { result ->
                            reservations = result
                            // This callback may run off the main thread, which is why sendData
                            // uses postValue.
                            sendData()
                        },
                        { error -> Timber.e(error) }
                )

        return state
    }

    /**
     * Nothing runs until the caller subscribes. A response sets isOnline to its success flag; an
     * error sets it to true only when it is a NetworkStateException, and the error still reaches
     * the subscriber.
     */
    fun fetchReservations(rrRepository: ReservationRepository): Observable<Response<List<ReservationResponseItem>>> =
            rrRepository.loadReservations().doOnNext {
                isOnline = it.isSuccessful
                sendData()
            }.doOnError {
                isOnline = (it is NetworkStateException)
                sendData()
            }

    fun setContentProvider(contentProvider: Localizer) {
        this.contentProvider = contentProvider
    }

    /**
     * Replaces the whole POI map and rebuilds the state at once.
     */
    fun setPoiData(poiData: HashMap<String, WalletPoiItem>) {
        this.poiData = poiData
        sendData()
    }

    /**
     * Lottery rule: the status must be ACCEPTED, ACCEPTED_PRE_ENTRY or RERACKED. DRAWING and
     * NOT_DRAWN then count as active, and DRAWN and NOTIFIED count unless isLotteryWinner is
     * false, so a null winner flag stays active. Any other lottery status is inactive.
     */
    private fun activeReservation(reservation: ReservationEntity): Boolean {
        when (reservation.status) {
            ReservationStatus.ACCEPTED,
            ReservationStatus.ACCEPTED_PRE_ENTRY,
            ReservationStatus.RERACKED ->
                when (reservation.lotteryStatus) {
                    LotteryStatus.DRAWING,
                    LotteryStatus.NOT_DRAWN -> return true
                    LotteryStatus.DRAWN,
                    LotteryStatus.NOTIFIED -> return reservation.isLotteryWinner != false
                    else -> return false
                }
            else ->
                return false
        }
    }

    /**
     * Non-lottery rule: only the status is checked, and the lottery fields are ignored.
     */
    private fun acceptedReservation(reservation: ReservationEntity): Boolean =
            when (reservation.status) {
                ReservationStatus.ACCEPTED,
                ReservationStatus.ACCEPTED_PRE_ENTRY,
                ReservationStatus.RERACKED -> true
                else -> false
            }

    private fun sendData() {
        val poi = poiData
        val reservations = this.reservations

        // Both inputs are required, so whichever arrives last triggers the first post.
        if (reservations == null || poi == null) return

        // Example: an empty list posts Loading while isOnline is true, and Empty once a fetch has
        // set it to false.
        if (reservations.isEmpty()) {
            if (isOnline) {
                state.postValue(WalletState.Loading)

            } else {
                state.postValue(WalletState.Empty)
            }
            return
        }

        // TreeSet orders cards by WalletCardItem's own comparison, and a card that compares equal
        // to one already present is not added.
        val activeReservations = TreeSet<WalletCardItem>()
        val inactiveReservations = TreeSet<WalletCardItem>()

        for (reservation in reservations) {

            val confirmationId = reservation.lotteryEntryId

            // A null or blank lotteryEntryId marks a non-lottery reservation, titled by
            // poiCategoryKey; otherwise poiCategoryLotteryKey is used. Example: a RERACKED
            // reservation with a blank entry id goes to the active set through
            // acceptedReservation.
            if (confirmationId == null || confirmationId.isBlank()) {
                // non-lottery reservation
                if (acceptedReservation(reservation)) {
                    addReservationItem(poi,
                            poi[reservation.queueId]?.poiCategoryKey,
                            reservation,
                            activeReservations)
                } else {
                    addReservationItem(poi,
                            poi[reservation.queueId]?.poiCategoryKey,
                            reservation,
                            inactiveReservations)
                }
            } else {
                // lottery reservation
                if (activeReservation(reservation)) {
                    addReservationItem(poi,
                            poi[reservation.queueId]?.poiCategoryLotteryKey,
                            reservation,
                            activeReservations)
                } else {
                    addReservationItem(poi,
                            poi[reservation.queueId]?.poiCategoryLotteryKey,
                            reservation,
                            inactiveReservations)
                }
            }
        }

        val cards = WalletCardsList(activeReservations, inactiveReservations)

        // The same cards are posted either way; only the variant reflects the last known network
        // result.
        if (isOnline) {
            state.postValue(WalletState.FilledNetworkSuccess(cards))
        } else {
            state.postValue(WalletState.FilledNetworkFailed(cards))
        }
    }

    /**
     * When the queue id has no POI entry, the card gets the localized error title, no icon,
     * POI_LINK_FAIL and no lottery URL; otherwise all four come from that POI.
     */
    private fun addReservationItem(poi: HashMap<String, WalletPoiItem>,
                                   titleKey: String?,
                                   reservation: ReservationEntity,
                                   reservations: TreeSet<WalletCardItem>) {
        val locationName = poi[reservation.queueId]?.poiDisplayName ?: contentProvider.format(
                WalletKeys.ERROR_TITLE.key)
        val iconId = poi[reservation.queueId]?.poCategoryIconId
        val isPoiLinked = if (poi[reservation.queueId] != null) {
            PoiLinkResult.POI_LINK_SUCCESS
        } else {
            PoiLinkResult.POI_LINK_FAIL
        }

        val timeFromDate = reservation.timeSlot.from
        val timeToDate = reservation.timeSlot.thru

        // The ticketed count is the number of parties and the unticketed count is the guest count;
        // either one is 0 when missing.
        val personCount = reservation.requestResponseItem.parties?.size ?: 0

        val personCountTicketless = reservation.requestResponseItem.unticketedGuestCount ?: 0

        reservations.add(
                WalletCardItem(
                        poiDisplayName = locationName,
                        queueTypeKey = titleKey,
                        imageID = iconId,
                        cardState = isPoiLinked,
                        from = timeFromDate,
                        thru = timeToDate,
                        ticketedCount = personCount,
                        unTicketedCount = personCountTicketless,
                        reservationStatus = reservation.status,
                        lotteryStatus = reservation.lotteryStatus,
                        isLotteryWinner = reservation.isLotteryWinner,
                        lotteryEntryId = reservation.lotteryEntryId,
                        confirmationNumber = reservation.confirmationNumber,
                        lotteryUrl = poi[reservation.queueId]?.lotteryUrl
                )
        )
    }
}
