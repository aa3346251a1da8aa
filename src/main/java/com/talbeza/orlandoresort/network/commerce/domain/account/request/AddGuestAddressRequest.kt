/*
 * Adds an address to the current guest's account and turns the new resource's Location header into
 * the response body. The Builder puts the NewAddress into AddGuestAddressRequestParams. Given a
 * Retrofit instance, the request builds the call through CommerceApi, using the guest id from
 * AccountState, and then either runs it on the calling thread or enqueues it with itself as the
 * callback. Both paths reach the call-level onResponse, which rewrites successful results before
 * passing them to the base class.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewAddress
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestAddressResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class AddGuestAddressRequest(senderTag: String,
        	                        retryLimit: Int,
        	                        priority: Int,
        	                        params: BaseRequest
        	                       ) : CommerceRequest<GuestAddressResponse>(GuestAddressResponse::class.java, senderTag, retryLimit, priority, params) {

    /**
     * A successful response that has a body and a Location header is replaced by a new success
     * response with the same status code, whose body holds only the header value. A missing header
     * or a failed call passes the original response through unchanged.
     */
    override fun onResponse(call: Call<GuestAddressResponse>, response: Response<GuestAddressResponse>) {
        var useResponse = response
        // Change headers to ResponseBody if it's not null
        if (response.isSuccessful && response.body() != null) {
            val location = response.headers().get("Location")
            if (location != null) {
                useResponse = Response.success(response.code(), GuestAddressResponse(location))
            }
        }
        super.onResponse(call, useResponse)

    }


    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest CreateContactRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        // The cast throws ClassCastException if the request was built with any other params type.
        val params = body as AddGuestAddressRequestParams
        val addAddressCall = commerceApi.addAddress(AccountState.getGuestsId(), "1016009", params.addGuestAddressBody)

        // retryLimit picks how the call runs: 0 executes it on the calling thread and routes an
        // IOException to onFailure, 1 enqueues it with this request as the callback, and any other
        // value throws.
        when (retryLimit) {

            0 -> {
                try {
                    val response = addAddressCall.execute()
                    onResponse(addAddressCall, response)
                } catch (e: IOException) {
                    onFailure(addAddressCall, e)
                }
            }
            1 -> addAddressCall.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }

    }


    class Builder(responseHandler: ResponseHandler) : RequestBuilder<Builder>(responseHandler) {

        override fun self(): Builder {
            return this
        }

        private val params = AddGuestAddressRequestParams()
        private lateinit var newAddress: NewAddress

        fun setNewAddress(newAddress: NewAddress): Builder {
            this.newAddress = newAddress
            return this
        }

        /**
         * setNewAddress must be called first, because reading the unset lateinit newAddress throws
         * UninitializedPropertyAccessException.
         */
        fun build(): AddGuestAddressRequest {
            params.addGuestAddressBody = newAddress
            return AddGuestAddressRequest(senderTag,
                    retries,
                    priority,
                    params)
        }
    }

    class AddGuestAddressRequestParams : BaseRequest() {
        lateinit var addGuestAddressBody: NewAddress
    }

}
