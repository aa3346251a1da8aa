/*
 * Adds a phone number to the current guest's account. The Builder takes the number, type and
 * primary flag up front and packs them into a PhoneNumberBody inside
 * CreateUserPhoneNumberRequestParams. Given a Retrofit instance, the request builds the call
 * through CommerceApi with the guest id from AccountState and then runs or enqueues it. Responses
 * go to the base class as received.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.PhoneNumberResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class CreateUserPhoneNumberRequest private constructor(
        senderTag: String,
        retryLimit: Int,
        priority: Int,
        params: BaseRequest) :
        CommerceRequest<PhoneNumberResponse>(PhoneNumberResponse::class.java, senderTag, retryLimit, priority, params) {


    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest UpdateUserEmailRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        // The cast throws ClassCastException unless the params are
        // CreateUserPhoneNumberRequestParams, which is what this file's Builder supplies.
        val params = body as CreateUserPhoneNumberRequestParams
        val addPhoneCall = commerceApi.addPhone("1016007", AccountState.getGuestsId(), params.createUserPhoneNumberRequestBody)

        // retryLimit picks how the call runs: 0 executes it on the calling thread and sends an
        // IOException to onFailure, 1 enqueues it with this request as the callback, and any other
        // value throws IllegalArgumentException.
        when (retryLimit) {
            0 -> {
                try {
                    val response = addPhoneCall.execute()
                    onResponse(addPhoneCall, response)
                } catch (e: IOException) {
                    onFailure(addPhoneCall, e)
                }
            }
            1 -> addPhoneCall.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }

    }

    class CreateUserPhoneNumberRequestParams : BaseRequest() {
        lateinit var createUserPhoneNumberRequestBody: PhoneNumberBody
    }

    /**
     * Gson writes the fields under the annotated keys, so PhoneNumberBody("5551234", "mobile",
     * true) becomes {"phone_number":"5551234","phone_type":"mobile","primary":true}.
     */
    class PhoneNumberBody(
            @SerializedName("phone_number") private val phoneNumber: String,
            @SerializedName("phone_type") private val phoneType: String,
            @SerializedName("primary") private val primary: Boolean
    ) : GsonObject()

    class Builder(responseHandler: ResponseHandler
    , private val newPhoneNumber: String
    , private val phoneType: String
    , private val primary: Boolean) :
            RequestBuilder<Builder>(responseHandler) {

        override fun self(): Builder {
            return this
        }

        fun build(): CreateUserPhoneNumberRequest {
            val params = CreateUserPhoneNumberRequestParams()
            params.createUserPhoneNumberRequestBody = PhoneNumberBody(newPhoneNumber, phoneType, primary)
            // Priority is always passed as 0, while senderTag and retries come from the base
            // builder.
            return CreateUserPhoneNumberRequest(senderTag, retries, 0, params)
        }
    }


}
