/*
 * Requests a guest's marketing document from Commerce, using the guest id set on the Builder. On a
 * successful reply with a body, the response override logs a marketing id through
 * MarketingCloudHelper before it hands the response to the base class. The id from the body is
 * used when it is non-empty; otherwise the id stored in AccountState is used. The synchronous path
 * calls the same override, so logging happens in both concurrency modes.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import android.text.TextUtils
import com.talbeza.orlandoresort.MarketingCloudHelper
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GetMarketingDocResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

/**
 * Requests the marketing document of a guest from Commerce.
 */
class GetMarketingDocRequest private constructor(
        senderTag: String?, retries: Int, priority: Int, params: BaseRequest?
) : CommerceRequest<GetMarketingDocResponse>(GetMarketingDocResponse::class.java, senderTag, retries, priority, params) {


    /**
     * Logging only happens when the reply is successful and has a body; the response is always
     * forwarded afterwards.
     */
    override fun onResponse(
            call: Call<GetMarketingDocResponse>,
            response: Response<GetMarketingDocResponse>
    ) {

        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // TextUtils.isEmpty is true for both null and "", so either falls back to
                // AccountState.getMarketingId().
                MarketingCloudHelper.logNoSalesforceSupport(if (!TextUtils.isEmpty(body.marketingId)) body.marketingId else AccountState.getMarketingId())
            }
        }

        // Failed responses and null bodies reach the base class unchanged.
        super.onResponse(call, response)
    }

    /**
     * Method which prepares and sends network request to API.
     */
    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)

        Timber.d("makeNetworkRequest")

        // The cast needs the params built by Builder; guestID stays null if setGuestId was never
        // called.
        val call = restAdapter.create(CommerceApi::class.java)
                .getMarketingId((body as GetMarketingDocRequestParams).guestID)

        // 0 runs on the caller's thread, 1 enqueues with this request as the callback, and any
        // other value throws.
        when (retryLimit) {
            // Synchronous: executed on the calling thread
            0 -> try {
                val response = call.execute()
                // The result goes through this class's override, so the marketing id is logged
                // here too.
                onResponse(call, response)
            } catch (e: IOException) {
                onFailure(call, e)
            }
            // Asynchronous: enqueued
            1 -> call.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    /**
     * Parameter class.
     * Stores parameters for calls made to API.
     */
    class GetMarketingDocRequestParams : BaseRequest() {
        /**
         * Guest whose marketing document is requested.
         */
        var guestID: String? = null
    }

    /**
     * [RequestBuilder] class for [GetMarketingDocRequest].
     */
    class Builder(handler: ResponseHandler) : RequestBuilder<Builder>(handler) {

        /**
         * Parameter object for the request.
         */
        private var params = GetMarketingDocRequestParams()

        /**
         * Sets the guest ID.
         */
        fun setGuestId(guestId: String?): Builder {
            // Writes into the single params object that build passes to the request.
            params.guestID = guestId
            return self()
        }

        override fun self(): Builder = this

        /**
         * Builds a request object.
         */
        fun build(): GetMarketingDocRequest {
            // Every request built from this Builder shares the same params instance.
            return GetMarketingDocRequest(senderTag, retries, priority, params)
        }
    }
}
