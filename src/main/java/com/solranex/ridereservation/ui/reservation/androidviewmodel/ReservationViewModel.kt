/*
 * Holds the state of one reservation screen for a queue. The validated-ticket result given at
 * construction is published through a de-duplicated LiveData. validateTickets replaces that
 * result: it reads the stored ticket entities, sends their visual ids to the repository, and
 * reshapes the reply with buildValidatedResponse. The title and loading flag are separate LiveData
 * that the screen sets directly. Only one validation request is kept at a time, and it is disposed
 * when the ViewModel is cleared.
 */
package com.solranex.ridereservation.ui.reservation.androidviewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.solranex.ridereservation.database.entities.tickets.TicketInfo
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.reservation.datamodels.ReservationValidationWithErrorCode
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.network.reservation.response.TicketItemWithErrorCode
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest
import com.solranex.ridereservation.network.summaryentitlements.request.TicketsItem
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

class ReservationViewModel @Keep constructor(
    private val repository: ReservationRepository,
    val poiObject: PoiObject,
    val queueId: String,
    var autoRefresh: Boolean,
    val validatedTickets: ValidatedTickets,
    private val defaultToolbarTitle: String,
    val queueType: ReservationType
) : ViewModel() {
    /**
     * Source for distinctValidatedTickets; written by init and by the validation subscriber.
     */
    private val validatedTicketsLiveData = MutableLiveData<ValidatedTickets>()
    val titleLiveData = MutableLiveData<String>()
    /**
     * Wraps the repository's queue LiveData so observers only get a value that differs, by equals,
     * from the last one delivered.
     */
    val queueLiveData = repository.getQueue(queueId).distinctUntilChanged()

    /**
     * Observers are not notified again when a validation returns a ValidatedTickets equal to the
     * current one.
     */
    private val distinctValidatedTickets = validatedTicketsLiveData.distinctUntilChanged()

    /**
     * Holds the in-flight validation request so a new call or onCleared can cancel it.
     */
    private var validationDisposable: Disposable? = null

    private val loadingLiveData = MutableLiveData<Boolean>()

    // Pairs each user ticket with the matching entry of the response's ticket list
    private fun buildValidatedResponse(
        response: Response<ReservationValidationWithErrorCode>,
        userTickets: List<TicketInfo>
    ): Response<ValidatedTickets> {
        val data = response.body()

        // There are three outcomes. A success with a body is reshaped. A success without a body
        // stays a success with a null body built from the raw response. Any other status becomes
        // an error.
        return if (response.isSuccessful && data != null) {
            val errorTickets = data.invalidTickets
            val validTickets = ArrayList<TicketItemWithErrorCode>()
            val invalidTickets = ArrayList<TicketInfo>()
            for (ticket in userTickets) {
                // Matches by visual id against the response's invalidTickets; when ids repeat,
                // firstOrNull takes the first entry.
                val matchedError = errorTickets.firstOrNull { ticket.visualId == it.ticketId }
                if (matchedError == null) {
                    // Example: user tickets A, B and C, with a response entry only for B, give a
                    // second argument of [A, C] and a third argument of [B with its error codes
                    // and member name].
                    invalidTickets.add(ticket)
                } else {
                    validTickets.add(TicketItemWithErrorCode(matchedError.ticketId, matchedError.ticketErrorCodes, ticket.memberName))
                }
            }
            // The last argument is the number of user tickets sent, not the number of matched
            // entries.
            val validated = ValidatedTickets(data.reservationError, invalidTickets, validTickets, userTickets.size)
            Response.success(validated)
        } else if (response.isSuccessful) {
            Response.success(null, response.raw())
        } else {
            // A failure becomes an error with the same code and an empty body, so the server's
            // error body is not passed on.
            val body = ResponseBody.create(null, "")
            Response.error(response.code(), body)
        }
    }

    override fun onCleared() {
        // Cancels a validation that is still running, so its subscriber does not post after the
        // ViewModel is cleared.
        validationDisposable?.dispose()
    }

    fun getLoadingState(): LiveData<Boolean> = loadingLiveData

    fun getValidatedTicketsLiveData(): LiveData<ValidatedTickets> = distinctValidatedTickets

    /**
     * Runs after the property initializers declared above it, so validatedTicketsLiveData already
     * exists here; placed before that declaration, it would find the field unset.
     */
    init {
        validatedTicketsLiveData.value = validatedTickets
    }

    fun setLoading(isLoading: Boolean) {
        // Uses value rather than postValue, so it must be called on the main thread (LiveData
        // throws otherwise), and observers see the change at once.
        loadingLiveData.value = isLoading
    }

    /**
     * Calling with no argument restores the toolbar title given at construction; postValue lets
     * any thread call it.
     */
    fun setTitle(title: String = defaultToolbarTitle) {
        titleLiveData.postValue(title)
    }

    /**
     * The returned Observable emits one Unit and completes as soon as the request is started, not
     * when it finishes; the result arrives later through getValidatedTicketsLiveData. Errors
     * reading ticket entities go to onError. Request failures are only logged, and the LiveData
     * keeps its last value. Disposing the returned Observable does not cancel the request.
     */
    fun validateTickets() = Observable.create<Unit> { emitter ->
        try {
            val userTickets = repository.getTicketEntities()
            // Cancelling the previous request first means only the newest validation can post a
            // result.
            validationDisposable?.dispose()
            validationDisposable = repository.validateReservation(EntitlementRequest(userTickets.map { TicketsItem(it.visualId) }), this.queueId)
                .map { response ->
                    buildValidatedResponse(response, userTickets)
                }
                .subscribe({ response ->
                    if (response.isSuccessful && response.body() != null) {
                        // The request runs on the caller's io thread, so the result is posted.
                        validatedTicketsLiveData.postValue(response.body())
                    }
                }, {
                    // Network errors end here, so the screen gets no new value and no error state.
                    Timber.d("Request Failed")
                })

            emitter.onNext(Unit)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
