/*
 * Builds and sends a price-summary request for a mobile food ordering cart. Callers fill a
 * PriceSummaryRequestBuilder with a cart id and OrderDetails, then call build(), which passes the
 * builder's params object to the private constructor as the request body. When onResponse receives
 * a Retrofit instance, the request picks a CommerceApi endpoint from the login state. It then
 * either runs the call at once or enqueues it, and results come back through the inherited
 * callbacks.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPriceSummaryResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import retrofit2.Call
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class MobileFoodOrderingPriceSummaryRequest private constructor(senderTag: String, retries: Int, priority: Int,
                                                                body: BaseRequest) :
    CommerceRequest<MobileFoodOrderingPriceSummaryResponse>(MobileFoodOrderingPriceSummaryResponse::class.java, senderTag,
        retries, priority, body) {

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest() called with: restAdapter = [$restAdapter]")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        // The cast holds because the private constructor is only reached through build(), which
        // always passes a MobileFoodOrderingPriceSummaryRequestParams.
        val params = body as MobileFoodOrderingPriceSummaryRequestParams
        // Logged-in users go to getMobileFoodOrderingPriceSummary with getGuestsId(), and everyone
        // else goes to getInstancePriceSummary with getGuestId(); both calls send the same cart id
        // and order details.
        val call: Call<MobileFoodOrderingPriceSummaryResponse> = if(AccountState.isLoggedIn()) commerceApi.getMobileFoodOrderingPriceSummary("1006016",
                AccountState.getGuestsId(), params.bodyParams.mobileFoodOrderingCartId, params.bodyParams.orderDetails) else
            commerceApi.getInstancePriceSummary("1006016", AccountState.getGuestId(),
                params.bodyParams.mobileFoodOrderingCartId, params.bodyParams.orderDetails)
        // retryLimit selects the dispatch mode: 0 blocks on execute(), 1 enqueues with this
        // request as the callback, and any other value throws IllegalArgumentException.
        when (retryLimit) {
            // synchronous
            0 -> try {
                onResponse(call, call.execute())
                return
            } catch (e: IOException) {
                // An IOException from execute() goes to onFailure instead of being thrown, so it
                // reaches the same failure callback as the enqueued path.
                onFailure(call, e)
                return
            }

            // asynchronous
            1 -> {
                call.enqueue(this)
                return
            }

            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    private class MobileFoodOrderingPriceSummaryRequestParams : BaseRequest() {
        val bodyParams: PriceSummaryBody = PriceSummaryBody()
    }

    /**
     * Both fields start null and stay null unless the matching setter is called, and build() does
     * not check them.
     */
    class PriceSummaryBody : GsonObject() {
        var mobileFoodOrderingCartId: String? = null
        var orderDetails: OrderDetails? = null
    }

    class PriceSummaryRequestBuilder(responseHandler: ResponseHandler?) : RequestBuilder<PriceSummaryRequestBuilder>(responseHandler) {
        /**
         * Each builder holds one params instance that the setters change in place, so calling
         * build() twice gives both requests the same body object.
         */
        private var params: MobileFoodOrderingPriceSummaryRequestParams =
            MobileFoodOrderingPriceSummaryRequestParams()

        fun build(): MobileFoodOrderingPriceSummaryRequest {
            return MobileFoodOrderingPriceSummaryRequest(senderTag, retries, priority, params)
        }

        override fun self(): PriceSummaryRequestBuilder {
            return this
        }

        fun setMobileFoodOrderingCartId(mobileFoodOrderingCartId: String?): PriceSummaryRequestBuilder {
            params.bodyParams.mobileFoodOrderingCartId = mobileFoodOrderingCartId
            return self()
        }

        fun setOrderDetails(orderDetails: OrderDetails?): PriceSummaryRequestBuilder {
            params.bodyParams.orderDetails = orderDetails
            return self()
        }
    }


}
