/*
 * Loads the current guest's payment cards from CommerceApi and delivers them to the base
 * CommerceRequest as one GetPaymentCardsResponse. onResponse(Retrofit) creates the call and,
 * depending on retryLimit, runs it inline or enqueues it. Both paths go through the private
 * callback. The callback wraps the returned list and forwards the result together with an empty
 * call typed to GetPaymentCardsResponse. The Builder supplies null params, since the guest id is
 * read from AccountState at send time.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.GetPaymentCardsResponse
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.ApiRequest
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

class GetPaymentCardsRequest : CommerceRequest<GetPaymentCardsResponse> {

    /**
     * Handed to the base handlers in place of the list-typed Retrofit call.
     */
    private val call = ApiRequest.createEmptyCall<GetPaymentCardsResponse>()
    private val callback = object : Callback<List<PaymentCard>> {
        override fun onFailure(call: Call<List<PaymentCard>>, t: Throwable) {
            onFailure(this@GetPaymentCardsRequest.call, t)
        }

        override fun onResponse(call: Call<List<PaymentCard>>, response: Response<List<PaymentCard>>) {
            var networkResponse: Response<GetPaymentCardsResponse>

            if (response.isSuccessful) {
                // A null body on success stays null instead of becoming an empty
                // GetPaymentCardsResponse.
                networkResponse = Response.success(
                        response.code(),
                        response.body()?.let { GetPaymentCardsResponse(it) } // Wrap response
                )
            } else {
                // The status code and error body carry over; a missing error body is replaced by
                // an empty one.
                networkResponse = Response.error(
                        response.code(),
                        response.errorBody() ?: ResponseBody.create(null, "")
                )
            }

            onResponse(this@GetPaymentCardsRequest.call, networkResponse)
        }

    }

    constructor(senderTag: String, retries: Int, priority: Int, params: BaseRequest?)
            : super(GetPaymentCardsResponse::class.java, senderTag, retries, priority, params)

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest")

        val call = restAdapter.create(CommerceApi::class.java)
            .getPaymentCards(AccountState.getGuestsId())

        // 0 runs the call synchronously with an IOException mapped to failure, 1 enqueues it, and
        // any other value throws IllegalArgumentException.
        when (retryLimit) {
            // synchronous
            0 -> {
                try {
                    val response = call.execute()
                    callback.onResponse(call, response)
                } catch (ex: IOException) {
                    callback.onFailure(call, ex)
                }
            }
            // asynchronous
            1 -> call.enqueue(callback)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }

    }

    class Builder : RequestBuilder<Builder> {


        constructor(responseHandler: ResponseHandler?)
                : super(responseHandler)



        override fun self(): Builder {
            return this
        }

        fun build(): GetPaymentCardsRequest {
            // No params object is passed; nothing in this request reads body.
            return GetPaymentCardsRequest(senderTag, retries, priority, null)
        }

    }

}
