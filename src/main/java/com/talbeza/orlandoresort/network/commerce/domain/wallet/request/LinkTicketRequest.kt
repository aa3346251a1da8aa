/*
 * Links a ticket to the signed-in guest through CommerceApi.linkTicket. onResponse(Retrofit)
 * stamps a GMT session time and derives a signature for it through DalsaLioHelper. One call then
 * sends the signature, session, guest email, guest id and body. The response type already matches,
 * so the request is its own callback. retryLimit selects inline or enqueued execution.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import com.talbeza.orlandoresort.utils.security.DalsaLioHelper
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import java.io.IOException
import java.util.Calendar
import retrofit2.Retrofit
import timber.log.Timber

class LinkTicketRequest(senderTag : String, retries : Int, priority : Int, networkParams : BaseRequest)
    : CommerceRequest<TravelPartyMemberTicketsItem>(TravelPartyMemberTicketsItem::class.java, senderTag, retries, priority, networkParams) {

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest LinkTicketRequest")
        // The cast needs LinkTicketRequestParams, which is private to this class, so a working
        // request comes from the Builder.
        val params = (body as LinkTicketRequestParams)

        val api = restAdapter.create(CommerceApi::class.java)

        // The session is the current time; its signature is an HMAC-SHA256 over the request body's ticket id
        val session = DateUtils.formatDateInZone("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Calendar.getInstance().time, DateUtils.gmtTimeZone())
        val requestBody = params.requestBody
        // The same session string is signed and also sent as its own argument. If requestBody()
        // was never called, requestBody is null and a null visualId is passed.
        val sessionSignature = DalsaLioHelper.generateSignature(requestBody?.visualId,
                "YOUR_HMAC_SECRET_KEY", session,
                "HmacSHA256")

        val call = api.linkTicket("1006015",
                        AccountState.getGuestEmail(),
                        sessionSignature,
                        session,
                        AccountState.getGuestsId(),
                        params.requestBody)

        // 0 runs the call inline with an IOException sent to onFailure, 1 enqueues it, and other
        // values throw.
        when (retryLimit) {
            // synchronous
            0 -> {
                try {
                    onResponse(call, call.execute())
                } catch (ex: IOException) {
                    onFailure(call, ex)
                }
            }
            // asynchronous
            1 -> call.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }

    }

    private class LinkTicketRequestParams : BaseRequest() {
        var requestBody : LinkTicketRequestBody? = null
    }

    class Builder(responseHandler : ResponseHandler?) : RequestBuilder<Builder>(responseHandler) {

        /**
         * Starts with no body; requestBody() fills it.
         */
        private val params = LinkTicketRequestParams()

        override fun self(): Builder {
            return this
        }

        fun build(): LinkTicketRequest {
            return LinkTicketRequest(senderTag, retries, priority, params)
        }

        /**
         * Optional in code; without it, the call is made with a null body.
         */
        fun requestBody(requestBody : LinkTicketRequestBody) : Builder {
            params.requestBody = requestBody
            return this
        }



    }
}
