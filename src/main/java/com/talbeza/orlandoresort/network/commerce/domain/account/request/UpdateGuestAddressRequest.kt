/*
 * Sends a guest address change to the commerce API as a list of patch operations and hands the
 * address id back as the result. The builder diffs the old and new address and stores the patch
 * and the address id in a private params object. That object becomes the request body, and both
 * onResponse methods read it back by casting. The Retrofit-level onResponse builds the call,
 * answers an empty patch locally, and otherwise runs the call queued or inline.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewAddress
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateGuestAddressResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.JsonDiff
import com.solranex.uprnetworking.request.JsonDiff.PatchOperation
import com.solranex.uprnetworking.request.RequestBuilder
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class UpdateGuestAddressRequest(
    senderTag: String?,
    retries: Int,
    priority: Int,
    networkParams: BaseRequest,
) : CommerceRequest<UpdateGuestAddressResponse>(
    UpdateGuestAddressResponse::class.java,
    senderTag,
    retries,
    priority,
    networkParams
) {

    /**
     * Holds both address snapshots only so build can diff them. Nothing is sent until build
     * returns a request and the network layer runs it.
     */
    class UpdateGuestAddressRequestBuilder(
        responseHandler: ResponseHandler?,
        private val oldAddress: NewAddress,
        private val newAddress: NewAddress
    ) : RequestBuilder<UpdateGuestAddressRequestBuilder>(responseHandler) {

        private val requestParams = UpdateGuestAddressParams()

        override fun self() = this

        fun build(): UpdateGuestAddressRequest? {
            // A null diff gives no request at all, so callers must handle a null from build. A
            // non-null but empty list still builds a request, which onResponse later answers
            // locally with a 204.
            val diffs = JsonDiff.diffObjects(oldAddress, newAddress)
            if (diffs == null) {
                return null
            }
            requestParams.guestAddressesRequestBody = diffs
            // A missing address id becomes an empty string, so the lateinit field is always set
            // before onResponse reads it.
            requestParams.addressId = newAddress.addressId ?: ""
            return UpdateGuestAddressRequest(senderTag, retries, priority, requestParams)
        }
    }

    private class UpdateGuestAddressParams : BaseRequest() {
        var guestAddressesRequestBody: List<PatchOperation>? = null
        lateinit var addressId: String
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        // The cast holds because build is the only place that creates this params type.
        val updateGuestAddressParams = body as UpdateGuestAddressParams
        val call = commerceApi.updateGuestAddress(
            "1016009",
            AccountState.getGuestsId(),
            updateGuestAddressParams.addressId,
            updateGuestAddressParams.guestAddressesRequestBody
        )
        val requestBody = updateGuestAddressParams.guestAddressesRequestBody

        // Nothing to update: report success without calling the API
        if (requestBody.isNullOrEmpty()) {
            onResponse(call, Response.success<UpdateGuestAddressResponse>(204, null))
            return
        }

        // retryLimit picks the execution mode. 1 queues the call with this request as its
        // callback. 0 runs it on the current thread and sends an IOException to onFailure. Any
        // other value, such as 2, throws.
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
        call: Call<UpdateGuestAddressResponse>,
        response: Response<UpdateGuestAddressResponse>
    ) {
        val resp =
            if (!response.isSuccessful)
                response
            else {
                val params = body as UpdateGuestAddressParams
                // A successful response is rebuilt with the same status code and a body holding
                // the address id that was sent. Error responses pass through unchanged.
                Response.success(response.code(), UpdateGuestAddressResponse(params.addressId))
            }
        super.onResponse(call, resp)
    }
}
