/*
 * Sends a guest's contact details to the commerce API, and on success reports a fresh empty
 * response object in place of the server body. The builder fills a params object with the contact.
 * The Retrofit-level onResponse reads that object back by casting body, then runs the call queued
 * or inline, depending on retryLimit.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewContact
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdatePersonalInfoResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class UpdatePersonalInfoRequest(
    senderTag: String?,
    retries: Int,
    priority: Int,
    networkParams: BaseRequest?,
) : CommerceRequest<UpdatePersonalInfoResponse>(
    UpdatePersonalInfoResponse::class.java,
    senderTag,
    retries,
    priority,
    networkParams
) {

    /**
     * withNewContact is optional. If build is called without it, requestBody stays null and that
     * null is still passed to updateContacts.
     */
    class UpdatePersonalInfoRequestBuilder(
        responseHandler: ResponseHandler?,
    ) : RequestBuilder<UpdatePersonalInfoRequestBuilder>(responseHandler) {

        private val requestParams = UpdatePersonalInfoRequestParams()

        override fun self() = this

        fun build() = UpdatePersonalInfoRequest(senderTag, retries, priority, requestParams)

        fun withNewContact(newContact: NewContact): UpdatePersonalInfoRequestBuilder {
            requestParams.requestBody = newContact
            return this
        }
    }

    class UpdatePersonalInfoRequestParams : BaseRequest() {
        var requestBody: NewContact? = null
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        val updatePersonalInfoRequestParams = body as UpdatePersonalInfoRequestParams
        // The whole contact object is sent as given. Unlike the diff-based requests, no change
        // detection happens here.
        val call = commerceApi.updateContacts(
            "1016008",
            AccountState.getGuestsId(),
            updatePersonalInfoRequestParams.requestBody
        )

        // With retryLimit 1 the call is queued with this request as its callback. With 0 it runs
        // inline and an IOException goes to onFailure. Any other value throws.
        when (retryLimit) {
            // asynchronous
            1 -> call.enqueue(this)
            // synchronous
            0 -> try {
                val response = call.execute()
                onResponse(call, response)
            } catch (e: IOException) {
                onFailure(call, e)
            }
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    override fun onResponse(
        call: Call<UpdatePersonalInfoResponse>,
        response: Response<UpdatePersonalInfoResponse>
    ) {
        // On success the status code is kept but any server body is replaced with a new
        // UpdatePersonalInfoResponse. Failed responses, including their error bodies, reach the
        // base class untouched.
        val resp =
            if(!response.isSuccessful)
                response
            else
                Response.success(response.code(), UpdatePersonalInfoResponse())
        super.onResponse(call, resp)
    }
}
