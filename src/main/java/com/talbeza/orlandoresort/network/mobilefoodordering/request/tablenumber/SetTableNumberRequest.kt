/*
 * Builds and sends a commerce request that submits table number details for the current guest. A
 * Builder collects senderTag, retries and priority through RequestBuilder, stores a
 * TableNumberDetails in a private RequestParams body, and passes both to the private constructor
 * through build(). When the request runs, onResponse(Retrofit) creates the CommerceApi service and
 * calls submitTableNumber with the guest id from AccountState and the stored details. It then runs
 * or enqueues that call depending on retryLimit. Each response goes through onResponse(call,
 * response) before it reaches the superclass.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request.tablenumber

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.mobilefoodordering.response.tablenumber.TableNumberResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import java.io.IOException
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Set table number request for MFO
 *
 */
class SetTableNumberRequest private constructor(senderTag: String,
                                                retries: Int,
                                                priority: Int,
                                                requestParams: BaseRequest)
    : CommerceRequest<TableNumberResponse>(TableNumberResponse::class.java, senderTag, retries, priority, requestParams) {
    /**
     * Holds the request body; its single bodyParams instance is created once and changed in place
     * by the Builder.
     */
    private class RequestParams : BaseRequest() {
        val bodyParams = BodyParams()
    }

    class BodyParams : GsonObject() {

        /**
         * Stays null until setTableNumberDetails is called, and build() does not check it.
         */
        var tableNumberDetails: TableNumberDetails? = null
    }

    /**
     * Builder class for MFO Set Table Number Request
     *
     */
    class Builder(responseHandler: ResponseHandler) : RequestBuilder<Builder>(responseHandler) {
        private val requestParams: RequestParams

        init {
            requestParams = RequestParams()
        }

        override fun self(): Builder {
            return this
        }

        fun setTableNumberDetails(tableNumberDetails: TableNumberDetails): Builder {
            requestParams.bodyParams.tableNumberDetails = tableNumberDetails
            return self()
        }

        fun build(): SetTableNumberRequest {
            return SetTableNumberRequest(
                    senderTag,
                    retries,
                    priority,
                    requestParams
            )
        }
    }

    /**
     * Retrofit gives a null body for a 204, so a 204 is rebuilt as a success wrapping an empty
     * TableNumberResponse; the superclass then always receives a body for that code, and every
     * other code passes through unchanged.
     */
    override fun onResponse(call: Call<TableNumberResponse>, response: Response<TableNumberResponse>) {
        val nonNullResponse: Response<TableNumberResponse>

        if (response.code() == 204) {
            val tableNumberResponse = TableNumberResponse()
            nonNullResponse = Response.success(204, tableNumberResponse)
        } else {
            nonNullResponse = response
        }
        super.onResponse(call, nonNullResponse)
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)

        Timber.d("makeNetworkRequest() called with: restAdapter = [$restAdapter]")

        // Prepare request
        val service = restAdapter.create(CommerceApi::class.java!!)
        // The cast holds only while body is the RequestParams that build() supplies.
        val requestParams = body as RequestParams
        // Make request
        val call = service.submitTableNumber(AccountState.getGuestsId(),
                requestParams.bodyParams.tableNumberDetails)

        // Schedule call (depending on concurrency strategy)
        when (retryLimit) {
            // With a retryLimit of 0 the call runs on the current thread and an IOException goes
            // to onFailure; with 1 the call is enqueued with this object as its callback; any
            // other value throws IllegalArgumentException.
            0 -> {
                try {
                    val response = call.execute()
                    onResponse(call, response)
                } catch (exception: IOException) {
                    // No network tx possible / other disconnected events like airplane mode
                    onFailure(call, exception)
                }
            }
            1 -> call.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }
}
