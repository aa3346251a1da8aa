/*
 * Removes a phone number from the current guest's account. The Builder takes the number in its
 * constructor and stores it in DeleteUserPhoneNumberRequestParams. Given a Retrofit instance, the
 * request builds the delete call through CommerceApi and runs or enqueues it. Successful responses
 * get a fresh empty PhoneNumberResponse body before they reach the base class.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.PhoneNumberResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class DeleteUserPhoneNumberRequest private constructor(
        senderTag: String,
        retryLimit: Int,
        priority: Int,
        params: BaseRequest) :
        CommerceRequest<PhoneNumberResponse>(PhoneNumberResponse::class.java, senderTag, retryLimit, priority, params) {


    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest UpdateUserEmailRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        val params = body as DeleteUserPhoneNumberRequestParams
        val deletePhoneCall = commerceApi.deletePhone("1016007", AccountState.getGuestsId(), params.phoneNumber)

        // retryLimit 0 executes the call synchronously and sends an IOException to onFailure, 1
        // enqueues it with this request as the callback, and any other value throws.
        when (retryLimit) {
            0 -> {
                try {
                    val response = deletePhoneCall.execute()
                    onResponse(deletePhoneCall, response)
                } catch (e: IOException) {
                    onFailure(deletePhoneCall, e)
                }
            }
            1 -> deletePhoneCall.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }

    }

    /**
     * Any successful status keeps its code but gets an empty PhoneNumberResponse body. For
     * example, a 204 with no body reaches the base class as a 204 with a non-null body.
     * Unsuccessful responses pass through untouched.
     */
    override fun onResponse(call: Call<PhoneNumberResponse>, response: Response<PhoneNumberResponse>) {
        var useResponse = response
        if (useResponse.isSuccessful) {
            useResponse = Response.success(response.code(), PhoneNumberResponse())
        }
        super.onResponse(call, useResponse)
    }

    class DeleteUserPhoneNumberRequestParams : BaseRequest() {
        lateinit var phoneNumber: String
    }

    class Builder(responseHandler: ResponseHandler, _phoneNumber : String) :
            RequestBuilder<Builder>(responseHandler) {

        override fun self(): Builder {
            return this
        }

        private val phoneNumber = _phoneNumber

        fun build(): DeleteUserPhoneNumberRequest {
            val params = DeleteUserPhoneNumberRequestParams()
            params.phoneNumber = phoneNumber
            // Priority is always passed as 0, and the number given to the Builder becomes the path
            // value for deletePhone.
            return DeleteUserPhoneNumberRequest(senderTag, retries, 0, params)
        }
    }


}
