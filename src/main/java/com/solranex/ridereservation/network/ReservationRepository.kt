/*
 * Sits between callers and two sources: a Retrofit ReservationApi built once per instance, and the
 * RideReservationDB DAOs. Read methods mostly return DAO streams or LiveData directly. Network
 * methods return Observables of raw Retrofit Responses, and several of them write results into the
 * database as side effects. Loading reservations turns the stored ticket ids into one entitlement
 * request, stores the returned reservations, then starts background QR image fetches that write an
 * image back for each reservation. Request arguments come from sessionProvider.baseUrl, the
 * contentProvider locale as a language tag and, for the queue booking calls,
 * configurationProvider.parkCode.
 */
package com.solranex.ridereservation.network

import androidx.lifecycle.LiveData
import com.solranex.uprnetworking.commerce.CommerceConfig
import com.solranex.ridereservation.database.RideReservationDB
import com.solranex.ridereservation.database.entities.queues.QueueAvailability
import com.solranex.ridereservation.database.entities.queues.QueueResult
import com.solranex.ridereservation.database.entities.reservation.ReservationEntity
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.database.entities.tickets.TicketInfo
import com.solranex.ridereservation.interfaces.ParkConfig
import com.solranex.ridereservation.interfaces.ContentLauncher
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.network.exceptions.NetworkStateException
import com.solranex.ridereservation.network.reservation.datamodels.ReservationValidationWithErrorCode
import com.solranex.ridereservation.network.reservation.request.ReservationRequest
import com.solranex.ridereservation.network.reservation.request.ReservationRequestBody
import com.solranex.ridereservation.network.reservation.response.ReservationAvailabilityResponse
import com.solranex.ridereservation.network.reservation.response.ReserveFirstAvailableResponse
import com.solranex.ridereservation.network.reservation.response.ReserveTimeSlotResponse
import com.solranex.ridereservation.network.reservationlist.ReservationImageResponse
import com.solranex.ridereservation.network.reservationlist.ReservationResponseItem
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest
import com.solranex.ridereservation.network.summaryentitlements.request.TicketsItem
import com.solranex.ridereservation.network.summaryentitlements.response.EntitlementSummariesResponse
import com.solranex.ridereservation.utils.ReservationResponseMapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber
import java.util.TimeZone

class ReservationRepository(
    private val sessionProvider: ContentLauncher,
    private val configurationProvider: ParkConfig,
    private val database: RideReservationDB,
    private val contentProvider: Localizer,
) {

    /**
     * Created once when the repository is constructed; every network method below calls through
     * this single ReservationApi instance.
     */
    private val api = CommerceConfig(true)
        .getRetrofitBuilder()
        .build()
        .create(ReservationApi::class.java)

    fun loadReservations(): Observable<Response<List<ReservationResponseItem>>> {
        // flatMapObservable is a Single/Maybe operator, so observeIds emits at most once here.
        // Each stored id becomes one TicketsItem in a single EntitlementRequest.
        return database.getTicketDao().observeIds().flatMapObservable {
            if (it.isNotEmpty())
                fetchAllReservations(
                    entitlementRequest = EntitlementRequest(
                        tickets = it.map { visualId ->
                            TicketsItem(
                                ticketId = visualId,
                            )
                        }
                    )
                )
            else {
                // The empty insertAll runs before the throw. The exception thrown inside the
                // mapper reaches subscribers as onError, so syncReservations ends up logging it
                // through Timber.
                database.getReservationDao().insertAll(listOf())
                throw NetworkStateException("There are no tickets in the database")
            }
        }
    }

    /**
     * For each response, doOnNext writes to the database before downstream sees it, and
     * doAfterNext runs afterwards. This order means the QR lookups below read the summaries that
     * were just stored.
     */
    private fun fetchAllReservations(entitlementRequest: EntitlementRequest): Observable<Response<List<ReservationResponseItem>>> {
        return api.createQueueReservations(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            sessionProvider.baseUrl,
            entitlementRequest
        ).doOnNext {
            // A success with a body passes that body to insertAll. A 404 passes an empty list
            // instead. Any other failure writes nothing.
            if (it.isSuccessful && it.body() != null)
                database.getReservationDao().insertAll(it.body()!!)
            else if (it.code() == 404) {
                database.getReservationDao().insertAll(listOf())
            }
        }.doAfterNext {
            // This also runs for a success with a null body; in that case the summaries read are
            // whatever was already stored.
            if (it.isSuccessful) {
                // Fetch QR codes for every stored reservation that has a queue
                val qrCodeRequests = ArrayList<Observable<Response<ReservationImageResponse>>>()
                // Example: three stored summaries, two of them with a queueId, give two requests;
                // the one with a null queueId is skipped.
                for (reservation in database.getReservationDao().getSummaries()) {
                    val queueId = reservation.queueId
                    if (queueId != null) {
                        qrCodeRequests.add(
                            getReservationQRCode(reservation.confirmationNumber, queueId)
                                .subscribeOn(Schedulers.io())
                        )
                    }
                }
                if (qrCodeRequests.isNotEmpty()) {
                    // Each request is subscribed on the io scheduler and the merge is
                    // fire-and-forget. Results are stored through getReservationQRCode's own
                    // database write. The first error is logged through Timber and ends the merge,
                    // disposing the remaining requests.
                    Observable.merge(qrCodeRequests).subscribe(
                        {},
                        Timber::e,
                        {}
                    )
                }
            }
        }
    }

    /**
     * Subscribes on the io scheduler and discards the Disposable. Success values are ignored, and
     * any error, including the no-tickets case, is only logged.
     */
    fun syncReservations() {
        loadReservations().subscribeOn(Schedulers.io()).subscribe(
            { },
            { Timber.e(it) },
        )
    }

    /**
     * Returns the API call unchanged and does no database update, so stored reservations stay as
     * they were until a later load.
     */
    fun cancelReservation(confirmationNumber: String, queueId: String): Observable<Response<Unit>> {
        return api.cancelQueueReservation(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            sessionProvider.baseUrl,
            queueId,
            confirmationNumber
        )
    }

    /**
     * Like cancelReservation, this only issues the request and leaves the database as it is.
     */
    fun checkInReservation(confirmationNumber: String, queueId: String): Observable<Response<Unit>> {
        return api.confirmQueueReservation(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            sessionProvider.baseUrl,
            queueId,
            confirmationNumber
        )
    }

    /**
     * The methods from here through getQueue are database reads only; they hand back DAO streams
     * or LiveData with no network call.
     */
    fun getReservation(confirmationNumber: String): LiveData<ReservationEntity?> =
        database.getReservationDao().observeById(confirmationNumber)

    fun getReservations(): Observable<List<ReservationEntity>> =
        database.getReservationDao().observeAll().toObservable()

    fun getQueues(ids: List<String>): Observable<List<QueueResult>> =
        database.getQueueDao().findQueuesByIds(ids).toObservable()

    fun getQueue(queueId: String): LiveData<QueueAvailability> =
        database.getQueueDao().observeQueueAvailability(queueId)

    /**
     * Emits the raw Response. As a side effect, a successful response with a non-blank image has
     * that image passed to updateStatus for this confirmation number. A null or blank image writes
     * nothing, so any previously stored value is kept.
     */
    fun getReservationQRCode(confirmationNumber: String, queueId: String): Observable<Response<ReservationImageResponse>> =
        api.getVisualIdImage(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            sessionProvider.baseUrl,
            queueId,
            confirmationNumber
        ).doOnNext {
            if (it.isSuccessful && it.body() != null && !it.body()?.image
                    .isNullOrBlank()
            ) database.getReservationDao().updateStatus(confirmationNumber, it.body()!!.image!!)
        }

    /**
     * The third API argument here is configurationProvider.parkCode rather than
     * sessionProvider.baseUrl, as with the other booking calls below.
     */
    fun validateReservation(
        tickets: EntitlementRequest,
        queueId: String,
    ): Observable<Response<ReservationValidationWithErrorCode>> {
        return api.validateTicketLocationQueues(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            configurationProvider.parkCode,
            queueId,
            tickets
        ).map {
            // A successful response with a body is mapped through ReservationResponseMapper.
            // A successful response without a body is passed on as a success with no body. Any
            // other response becomes an error Response with the same code but an empty body, so
            // the server's error body is not passed on.
            if (it.isSuccessful && it.body() != null) {
                // Response.success(body) builds a new raw response, so the original status code
                // and headers are not kept. The null-body branch below passes it.raw() and keeps
                // them.
                Response.success(
                    ReservationResponseMapper.toResponseData(
                        it.body()!!
                    )
                )
            } else if (it.isSuccessful)
                Response.success<ReservationValidationWithErrorCode>(null, it.raw())
            else
                Response.error(
                    it.code(),
                    ResponseBody.create(null, "")
                )
        }
    }

    /**
     * getTicketEntities and getTicketCount are synchronous DAO calls and run on the caller's
     * thread.
     */
    fun getTicketEntities(): List<TicketInfo> =
        database.getTicketDao().getSummaries()

    fun getTicketCount(): Long = database.getTicketDao().count()

    fun observeTickets(): LiveData<List<TicketEntity>> =
        database.getTicketDao().observeAll()

    /**
     * Returns the DAO Single for tickets with this entitlement id; nothing is fetched from the
     * network.
     */
    fun getTicketsByEntitlementId(entitlementId: String): Single<List<TicketEntity>> =
        database.getTicketDao().observeByGroup(entitlementId)

    fun getTimeZone(): TimeZone {
        // TimeZone.getTimeZone falls back to GMT when the id is not recognized, so an unrecognized
        // parkTimezone yields GMT rather than an error.
        return TimeZone.getTimeZone(configurationProvider.parkTimezone)
    }

    /**
     * Unlike loadReservations, there is no empty-ids check. With no stored tickets, a request with
     * an empty tickets list is still posted.
     */
    fun fetchTicketEntitlements(): Observable<Response<EntitlementSummariesResponse>> =
        database.getTicketDao().observeIds().flatMapObservable {
            val entitlementRequest = EntitlementRequest(
                tickets = it.map { entitlement ->
                    TicketsItem(
                        ticketId = entitlement,
                    )
                }
            )
            // The POST is subscribed on the io scheduler. On a successful response, non-null
            // entitlementSummaries are passed to updateAll; a null list or a failed response
            // writes nothing.
            postSummaryEntitlements(tickets = entitlementRequest).subscribeOn(Schedulers.io())
                .doOnNext {
                    if (it.isSuccessful && it.body() != null)
                        it.body()!!.entitlementSummaries?.let { entitlements ->
                            database.getTicketDao().updateAll(entitlements)
                        }
                }
        }

    /**
     * A plain API call with no database side effect; fetchTicketEntitlements adds the storing
     * step.
     */
    fun postSummaryEntitlements(tickets: EntitlementRequest): Observable<Response<EntitlementSummariesResponse>> =
        api.getUsageSummaryEntitlements(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            tickets
        )

    /**
     * Only queries availability and stores nothing. The response type allows both the list and its
     * elements to be null, so each needs a null check before use.
     */
    fun fetchReservations(
        tickets: EntitlementRequest,
        guestCount: Int,
        queueId: String,
    ): Observable<Response<List<ReservationAvailabilityResponse?>?>> {
        return api.checkAvailability(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            configurationProvider.parkCode,
            queueId,
            guestCount,
            tickets
        )
    }

    /**
     * Unlike fetchAvailabilityReservation, no availability id is sent here; the ticket request and
     * guestCount are passed straight through.
     */
    fun reserveFirstAvailable(
        tickets: EntitlementRequest,
        guestCount: Int,
        queueId: String,
    ): Observable<Response<ReserveFirstAvailableResponse?>> {
        return api.reserveFirstAvailable(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            configurationProvider.parkCode,
            queueId,
            guestCount,
            tickets
        )
    }

    fun fetchAvailabilityReservation(
        tickets: EntitlementRequest,
        guestCount: Int,
        queueId: String,
        availabilityId: String,
    ): Observable<Response<ReserveTimeSlotResponse?>> {
        // The request body is assembled here: guestCount becomes unticketedGuestCount, the list
        // inside tickets becomes parties, and availabilityId is sent alongside them.
        return api.reserve(
            sessionProvider.baseUrl,
            contentProvider.locale.toLanguageTag(),
            configurationProvider.parkCode,
            queueId,
            ReservationRequestBody(
                createReservationRequest = ReservationRequest(
                    unticketedGuestCount = guestCount,
                    parties = tickets.tickets,
                    availabilityId = availabilityId,
                ),
            ),
        )
    }

    /**
     * The insert is deferred and runs only on subscription, on whatever thread the subscriber
     * uses. It emits Unit once, then completes, and any Exception from the DAO becomes onError
     * instead of being thrown.
     */
    fun saveTicketEntity(ticketEntity: TicketEntity): Observable<Unit> = Observable.create {
        try {
            database.getTicketDao().insert(ticketEntity)
            it.onNext(Unit)
            it.onComplete()
        } catch (e: Exception) {
            it.onError(e)
        }
    }

    /** Removes the rider's ticket; emits once when it is gone. */
    fun deleteTicket(ticketEntity: TicketEntity): Observable<Unit> = Observable.create {
        // Same shape as saveTicketEntity: the DAO call runs at subscription, and exceptions are
        // routed to onError.
        try {
            database.getTicketDao().delete(ticketEntity)
            it.onNext(Unit)
            it.onComplete()
        } catch (e: Exception) {
            it.onError(e)
        }
    }

    /**
     * Synchronous counterpart of saveTicketEntity: it returns the DAO insert's Long result and
     * lets exceptions propagate to the caller.
     */
    fun insertTicketEntity(entity: TicketEntity): Long =
        database.getTicketDao().insert(entity)

    /**
     * Returns configurationProvider.durationSeconds as is, with no unit conversion.
     */
    fun getConfigValueLong(): Long = configurationProvider.durationSeconds

    /**
     * Delegates to contentProvider.format with the key unchanged, so any lookup or fallback
     * behaviour is decided there.
     */
    fun getContentString(key: String): String {
        return contentProvider.format(key)
    }
}
