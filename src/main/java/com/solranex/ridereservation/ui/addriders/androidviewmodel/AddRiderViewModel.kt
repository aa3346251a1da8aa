/*
 * Holds the add-rider screen's state and runs the barcode lookup. beginLookup stores a barcode and
 * posts Loading. lookupBarcode then asks the local repository for tickets under that id and, only
 * if none exist, requests an entitlement summary from the network, posting Valid or Failure. A
 * Valid result leaves the ticket in selectedTicket, which saveRider, getTicketTypeLabel and
 * getExpiryDate then read. State is kept both as a plain field for synchronous reads and as
 * LiveData of OneTimeEvent wrappers, and all Rx work goes into one CompositeDisposable that is
 * released in onCleared.
 */
package com.solranex.ridereservation.ui.addriders.androidviewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.vision.barcode.Barcode
import com.solranex.ridereservation.database.entities.tickets.AgeGroup
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.database.entities.tickets.TicketStatus
import com.solranex.ridereservation.localizationkeys.TicketTypeKeys
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest
import com.solranex.ridereservation.network.summaryentitlements.request.TicketsItem
import com.solranex.ridereservation.network.summaryentitlements.response.EntitlementSummariesItem
import com.solranex.ridereservation.ui.addriders.AddRiderActivity.RiderFlow
import com.solranex.ridereservation.ui.addriders.RiderFragmentNavigator
import com.solranex.ridereservation.ui.addriders.RiderState
import com.solranex.ridereservation.utils.DateParser
import com.solranex.ridereservation.utils.OneTimeEvent
import com.solranex.ridereservation.utils.TicketMessageMapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

class AddRiderViewModel @Keep constructor(
    private val repository: ReservationRepository,
    private val addRiderFlow: RiderFlow,
    private var barcode: String?
) : ViewModel() {

    private var changed: Boolean = false

    /**
     * Set only by a Valid summary response, and cleared by beginLookup and resetWithBarcode.
     */
    private var selectedTicket: EntitlementSummariesItem? = null

    /**
     * Runs the insert when subscribed and emits true unless the repository returns -1 as the id;
     * exceptions go to onError.
     */
    private fun createInsertObservable(entity: TicketEntity): Observable<Boolean> = Observable.create<Boolean> {
        try {
            val id = repository.insertTicketEntity(entity)
            it.onNext(id != -1L)
            it.onComplete()
        } catch (e: Exception) {
            it.onError(e)
        }
    }

    fun beginLookup(barcode: String?) {
        selectedTicket = null
        this.barcode = barcode
        postState(RiderState.Loading)
    }

    fun resetWithBarcode(barcode: String?) {
        selectedTicket = null
        this.barcode = barcode
        postState(RiderState.Idle)
    }

    /**
     * Does nothing unless a ticket was selected and it has a visual id, and the saved entity uses
     * that visual id rather than the stored barcode. The insert runs on the io scheduler and its
     * result is only logged, so callers are not told of a failure, and changed is left to
     * setChanged.
     */
    fun saveRider(name: String) {
        val ticket: EntitlementSummariesItem? = selectedTicket
        val barcode: String? = ticket?.visualId
        val entitlementId: String? = ticket?.entitlementId
        val status: TicketStatus = TicketStatus.fromString(ticket?.entitlementStatus)

        if (ticket != null && !barcode.isNullOrEmpty()) {
            val mappedTicket = TicketMessageMapper.toTicket(
                ticket,
                name,
                entitlementId,
                barcode,
                status
            )

            disposables.add(createInsertObservable(mappedTicket)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Timber.d("Rider Added: %s", it)
                }, {
                    Timber.e(it, "Failed to add Rider")
                })
            )
        }
    }

    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    private val disposables = CompositeDisposable()

    private val title: MutableLiveData<String> = MutableLiveData()
    private val navigator = RiderFragmentNavigator()

    private var state: RiderState = RiderState.Idle
    private val stateLiveData = MutableLiveData<OneTimeEvent<RiderState>>()

    /**
     * Runs after state and stateLiveData above are initialised, because Kotlin runs initialisers
     * in declaration order; moving this block above them would call postState on a null
     * stateLiveData.
     */
    init {
        postState(state)
    }

    fun setTitle(title: String) {
        this.title.postValue(title)
    }

    fun onBarcodeScanned(barcode: Barcode) {
        this.barcode = barcode.displayValue
    }

    /**
     * Can be called from background threads, such as the Rx callbacks here. LiveData delivers only
     * the latest of several posts made before the main thread runs, while the state field changes
     * at once.
     */
    fun postState(state: RiderState) {
        this.state = state
        stateLiveData.postValue(OneTimeEvent(state))
    }

    /**
     * Uses setValue, so unlike postState it must be called on the main thread.
     */
    fun setState(state: RiderState) {
        this.state = state
        stateLiveData.value = OneTimeEvent(state)
    }

    /**
     * A null barcode does nothing and leaves the state as it was, for example Loading after
     * beginLookup.
     */
    fun lookupBarcode() {
        val barcode = this.barcode

        if (barcode != null) {
            disposables.add(
                repository
                    .getTicketsByEntitlementId(barcode)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // Any stored ticket under this id means the rider is already present,
                            // so no network call is made.
                            if (it.isEmpty()) {
                                addRiderFromBarcode(barcode)
                            } else {
                                postState(RiderState.Failure(TicketStatus.EXISTS))
                            }
                        },
                        {
                            postState(RiderState.Failure())
                        }
                    )
            )
        }
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun getFlow(): RiderFlow {
        return addRiderFlow
    }

    fun getBarcode(): String? {
        return barcode
    }

    fun getState(): RiderState {
        return state
    }

    fun getStateLiveData(): MutableLiveData<OneTimeEvent<RiderState>> {
        return stateLiveData
    }

    fun hasChanges(): Boolean {
        return changed
    }

    fun getNavigator(): RiderFragmentNavigator {
        return navigator
    }

    /**
     * Maps the selected ticket's age group to a localisation key; an unknown group or no selected
     * ticket gives an empty label.
     */
    fun getTicketTypeLabel(): String {
        val ageGroup: AgeGroup? = AgeGroup.fromString(selectedTicket?.ageGroup)
        return when (ageGroup) {
            AgeGroup.ADULT -> return TicketTypeKeys.ADULT.key
            AgeGroup.CHILD -> return TicketTypeKeys.CHILD.key
            AgeGroup.STUDENT -> return TicketTypeKeys.STUDENT.key
            AgeGroup.SENIOR -> return TicketTypeKeys.SENIOR.key
            AgeGroup.SPECIAL_ADULT -> return TicketTypeKeys.SPECIAL_ADULT.key
            AgeGroup.SPECIAL_CHILD -> return TicketTypeKeys.SPECIAL_CHILD.key
            AgeGroup.SPARE -> return TicketTypeKeys.SPARE.key
            else -> return ""
        }
    }

    fun getExpiryDate(): Date? {
        return DateParser.parseDate(selectedTicket?.effectivity?.thru)
    }

    /**
     * Sends a one-ticket summary request and reads only the first summary. For example, a first
     * item with status VALID and a non-empty visual id is selected and Valid is posted, while
     * VALID with no visual id posts Failure(VALID). Missing bodies, empty lists, unsuccessful
     * responses and errors all post Failure with its default status.
     */
    private fun addRiderFromBarcode(barcode: String) {
        disposables.add(
            repository
                .postSummaryEntitlements(EntitlementRequest(listOf(TicketsItem(barcode))))
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        val body = response.body()

                        if (body != null) {
                            val entitlementSummary: List<EntitlementSummariesItem?>? = body.entitlementSummaries

                            if (entitlementSummary.isNullOrEmpty()) {
                                postState(RiderState.Failure())
                            } else {
                                val ticket: EntitlementSummariesItem? = entitlementSummary[0]
                                val barcode: String = ticket?.visualId ?: ""
                                val status = TicketStatus.fromString(ticket?.entitlementStatus)

                                val newState =
                                    if (status == TicketStatus.VALID && barcode.isNotEmpty()) {
                                        selectedTicket = ticket
                                        RiderState.Valid
                                    } else {
                                        RiderState.Failure(status)
                                    }

                                postState(newState)
                            }
                        } else {
                            postState(RiderState.Failure())
                        }
                    } else {
                        postState(RiderState.Failure())
                    }
                }, {
                    postState(RiderState.Failure())
                })
        )
    }

    override fun onCleared() {
        super.onCleared()

        // After dispose, the composite disposes anything added later immediately, so lookups or
        // saves started after clearing are cut off at once.
        disposables.dispose()
    }
}
