/*
 * A process-wide singleton that checks locally stored tickets against a queue's reservations
 * through an injected repository. getEntitlementSummary reads all ticket entities and sends their
 * visual ids in one validation request. mergeSummary then splits the stored tickets into valid
 * ones and invalid ones carrying error codes. The repository is set during construction only if
 * the application context implements ComponentProvider; otherwise any use of it throws
 * UninitializedPropertyAccessException.
 */
package com.solranex.ridereservation

import android.content.Context
import com.solranex.ridereservation.database.entities.tickets.TicketInfo
import com.solranex.ridereservation.interfaces.ComponentProvider
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.reservation.datamodels.ReservationValidationWithErrorCode
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.network.reservation.response.TicketItemWithErrorCode
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest
import com.solranex.ridereservation.network.summaryentitlements.request.TicketsItem
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class EntitlementManager private constructor(context: Context) {

    @Inject
    lateinit var repository: ReservationRepository

    init {
        (context.applicationContext as? ComponentProvider)?.also {
            it.injector.injectScreen(this)
        }
    }

    companion object {
        @Volatile
        private var instance: EntitlementManager? = null

        fun getInstance(context: Context) =
                instance ?: synchronized(this) {
                    instance ?: EntitlementManager(context).also { instance = it }
                }
    }

    fun loadQueues(vararg ids: String) =
            repository.getQueues(ids.toCollection(ArrayList()))


    fun getEntitlementSummary(queueID: String): Observable<Response<ValidatedTickets>> {
        return Observable.create<Response<ValidatedTickets>> { emitter ->
            val allTickets = repository.getTicketEntities()
            if (allTickets.isEmpty()) {
                // With no stored tickets, no request is sent; one success with empty lists and a
                // total of 0 is emitted.
                emitter.onNext(Response.success(ValidatedTickets(emptyList(), emptyList(), emptyList(), 0)))
                emitter.onComplete()
            } else {
                val tickets = allTickets.map { TicketsItem(it.visualId) }
                // Registering the inner subscription with the emitter means disposing the returned
                // Observable also cancels the validation request.
                emitter.setDisposable(repository.validateReservation(EntitlementRequest(tickets), queueID)
                        .map { mergeSummary(it, allTickets) }
                        .subscribe({ response ->
                            emitter.onNext(response)
                            emitter.onComplete()
                        },
                                { throwable -> emitter.onError(throwable) }))
            }
        }
    }

    private fun mergeSummary(response: Response<ReservationValidationWithErrorCode>,
                             allTickets: List<TicketInfo>): Response<ValidatedTickets> {
        return response.body()?.let { body ->
            if (response.isSuccessful) {
                val invalidTickets = body.invalidTickets
                val valid = mutableListOf<TicketInfo>()
                val invalid = mutableListOf<TicketItemWithErrorCode>()
                allTickets.forEach {
                    // Each stored ticket is matched by visualId to an invalid ticketId. For
                    // example, stored A, B, C with B invalid gives valid A and C, and invalid B
                    // with its member name, out of a total of 3.
                    val ticket = invalidTickets.find { ticket -> it.visualId == ticket.ticketId }
                    if (ticket == null) {
                        valid.add(it)
                    } else {
                        invalid.add(TicketItemWithErrorCode(ticket.ticketId, ticket.ticketErrorCodes,
                                it.memberName))
                    }
                }
                return@let Response.success(ValidatedTickets(body.reservationError, valid, invalid, allTickets.size))
            }
            // A failed response gives an error with the same code and an empty body; a successful
            // one without a body is passed on without one.
            return Response.error(response.code(), ResponseBody.create(null, ""))
        } ?: if (response.isSuccessful) Response.success<ValidatedTickets>(null, response.raw())
        else Response.error(response.code(), ResponseBody.create(null, ""))
    }
}
