/*
 * Fetches the guest's travel-party tickets through CommerceApi and hands the base CommerceRequest
 * a processed GetTravelPartyMemberTicketsResponse instead of the raw list. onResponse(Retrofit)
 * builds the call for the current guest id, then runs it inline or enqueues it depending on
 * retryLimit. Either path ends in the private callback. That callback groups the tickets, splits
 * them into active and inactive entitlements and saves the groups through WalletUtils. It then
 * forwards a rewrapped Response to the inherited handlers. Instances come only from the Builder,
 * because the constructor is private.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetTravelPartyMemberTicketsResponse
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEntitlementDetails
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

class GetEntitlementsRequest private constructor(senderTag : String, retries : Int, priority : Int, params : BaseRequest?)
    : CommerceRequest<GetTravelPartyMemberTicketsResponse>(GetTravelPartyMemberTicketsResponse::class.java, senderTag, retries, priority, params) {

    /**
     * Empty call typed to the wrapped response. The base handlers receive this call, because the
     * real Retrofit call is typed to the list.
     */
    private val call = ApiRequest.createEmptyCall<GetTravelPartyMemberTicketsResponse>()
    private val callback = object : Callback<List<TravelPartyMemberTicketsItem>> {
        override fun onFailure(call: Call<List<TravelPartyMemberTicketsItem>>, t: Throwable) {
            onFailure(this@GetEntitlementsRequest.call, t)
        }

        override fun onResponse(call: Call<List<TravelPartyMemberTicketsItem>>, response: Response<List<TravelPartyMemberTicketsItem>>) {
            var networkResponse: Response<GetTravelPartyMemberTicketsResponse>

            // A success keeps its HTTP code. A success with no body still reaches the base
            // handler, with a null body, and nothing is saved.
            if (response.isSuccessful) {

                var getTravelPartyMemberTicketsResponse : GetTravelPartyMemberTicketsResponse?  = null

                //The list will have all inactive and active tickets. We will segregate the tickets into
                // active and inactive ones

                if (response.body() != null) {
                    // Both the active and the inactive lists below are taken from this one grouped
                    // result.
                    var allGroupsTravelPartyMemberTickets : List<WalletEntitlementDetails> = WalletUtils.groupEntitlements(response.body()!!)



                    getTravelPartyMemberTicketsResponse =  GetTravelPartyMemberTicketsResponse(
                            WalletUtils.getActiveEntitlements(allGroupsTravelPartyMemberTickets),
                            WalletUtils.getInactiveEntitlements(allGroupsTravelPartyMemberTickets)
                    )

                }

                // Saves the groups before the base handler runs; this is skipped when the body was
                // null.
                getTravelPartyMemberTicketsResponse?.apply { WalletUtils.saveEntitlementGroups(this) }

                networkResponse = Response.success(
                        response.code(),
                        getTravelPartyMemberTicketsResponse // Wrap response
                )
            } else {
                // Keeps the status code and error body. For example, a 500 with no error body
                // becomes a 500 error carrying an empty body with no media type.
                networkResponse = Response.error(
                        response.code(),
                        response.errorBody() ?: ResponseBody.create(null, "")
                )
            }

            onResponse(this@GetEntitlementsRequest.call, networkResponse)
        }

    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest() called with: restAdapter = [" + restAdapter + "]")

        val call = restAdapter.create(CommerceApi::class.java)
            .getTravelPartyMemberTickets(AccountState.getGuestsId(), "USH")
        // retryLimit picks the mode. 0 runs the call on this thread and turns an IOException into
        // a failure, 1 enqueues it, and any other value throws IllegalArgumentException.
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

    /**
     * Carries no fields; the guest id comes from AccountState when the request runs.
     */
    private class EmptyRequestParams : BaseRequest()

    class Builder(responseHandler : ResponseHandler?) : RequestBuilder<Builder>(responseHandler) {

        private var params = EmptyRequestParams()

        override fun self(): Builder {
            return this
        }

        fun build(): GetEntitlementsRequest {
            // senderTag, retries and priority come from RequestBuilder.
            return GetEntitlementsRequest(senderTag, retries, priority, params)
        }

    }
}
