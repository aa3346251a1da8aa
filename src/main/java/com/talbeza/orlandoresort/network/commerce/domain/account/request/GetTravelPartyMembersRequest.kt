/*
 * Fetches the signed-in guest's travel party members from Commerce and saves them through
 * WalletUtils. The API returns a plain list, so a private callback wraps it in a
 * GetTravelPartyMembersResponse and forwards it to the base class's onResponse with a placeholder
 * Call of the matching type. Query arguments are read from TravelPartyMembersRequestParams, and
 * the guest id comes from AccountState when the request is sent. retryLimit selects synchronous
 * execution (0) or enqueueing (1).
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMember2
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.GetTravelPartyMembersResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.ApiRequest
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

/**
 * Get list of added travel party members
 */
class GetTravelPartyMembersRequest private constructor(
        senderTag: String,
        retries: Int,
        priority: Int,
        params: BaseRequest?
) : CommerceRequest<GetTravelPartyMembersResponse>(
        GetTravelPartyMembersResponse::class.java,
        senderTag,
        retries,
        priority,
        params
) {

    /**
     * Never executed; it only serves as the Call passed to the base class callbacks, since the
     * real call returns List<TravelPartyMember2>.
     */
    private val call: Call<GetTravelPartyMembersResponse> = ApiRequest.createEmptyCall()

    /**
     * Adapts the list result into the response type that the base class handles.
     */
    private val callback = object : Callback<List<TravelPartyMember2>> {
        override fun onFailure(call: Call<List<TravelPartyMember2>>, throwable: Throwable) {
            // The failure is reported against the placeholder call, because the type parameters
            // differ.
            this@GetTravelPartyMembersRequest.onFailure(this@GetTravelPartyMembersRequest.call, throwable)
        }

        override fun onResponse(call: Call<List<TravelPartyMember2>>, response: Response<List<TravelPartyMember2>>) {
            var updatedResponse: Response<GetTravelPartyMembersResponse>?
            if (response.isSuccessful) {
                var getTravelPartyMembersResponse: GetTravelPartyMembersResponse? = null
                val travelPartyMembers = response.body()
                if (travelPartyMembers != null) {
                    // Members are saved before the response is forwarded, so the handler sees
                    // saved data.
                    WalletUtils.savePartyMembers(travelPartyMembers)
                    getTravelPartyMembersResponse = GetTravelPartyMembersResponse(travelPartyMembers)
                }
                // A successful reply with no body is forwarded as success with a null body, and
                // nothing is saved.
                updatedResponse = Response.success(response.code(), getTravelPartyMembersResponse)
            } else {
                // Uses an empty body when the server sent no error body, because Response.error
                // needs one.
                updatedResponse = Response.error(response.code(), response.errorBody()
                        ?: ResponseBody.create(null, ""))
            }
            val call = this@GetTravelPartyMembersRequest.call
            this@GetTravelPartyMembersRequest.onResponse(call, updatedResponse)
        }
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)

        Timber.d("makeNetworkRequest() called with: restAdapter = [$restAdapter]")

        // The cast needs params created by the Builder.
        val params = body as TravelPartyMembersRequestParams

        // The Builder has no setters, so fields, isActive, limit, skip and embed are all null when
        // the request is built through it.
        val call = restAdapter.create(CommerceApi::class.java)
                .getTravelPartyMembers(AccountState.getGuestsId(), params.fields,
                        params.isActive, params.limit, params.skip, params.embed)

        // 0 runs on the caller's thread, 1 enqueues with the adapter callback, and any other value
        // throws.
        when (retryLimit) {
            // Synchronous: executed on the calling thread
            0 -> try {
                val response = call.execute()
                callback.onResponse(call, response)
            } catch (throwable: IOException) {
                // Only IOException is turned into a failure callback.
                callback.onFailure(call, throwable)
            }

            // Asynchronous: enqueued
            1 -> call.enqueue(callback)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }


    /**
     * Optional arguments for the members query; each defaults to null.
     */
    class TravelPartyMembersRequestParams : BaseRequest() {
        var fields: List<String>? = null

        var isActive: Boolean? = null

        var limit: Int? = null

        var skip: Int? = null

        var embed: List<String>? = null
    }

    class Builder(handler: ResponseHandler) : RequestBuilder<Builder>(handler) {

        private var params: TravelPartyMembersRequestParams = TravelPartyMembersRequestParams()

        override fun self(): Builder = this

        /**
         * Passes the Builder's params object, whose fields are all still null.
         */
        fun build(): GetTravelPartyMembersRequest = GetTravelPartyMembersRequest(senderTag, retries, priority, params)
    }
}
