/*
 * Looks up the upgrade value of one ticket and tags the result with that ticket's id. The Builder
 * stores the id in UpgradeValueRequestParams, and onResponse(Retrofit) reads it back from body to
 * build the CommerceApi call. The nested UpgradeValueCallback reads the id again from the same
 * params object. It stamps the id on a successful response body before forwarding to the request's
 * inherited handlers. retryLimit decides whether the call runs inline or is enqueued.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetUpgradeValueResponse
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

class GetUpgradeValueRequest private constructor(senderTag : String, retries : Int, priority : Int, networkParams : BaseRequest)
    : CommerceRequest<GetUpgradeValueResponse>(GetUpgradeValueResponse::class.java, senderTag, retries, priority, networkParams) {

    private val call = ApiRequest.createEmptyCall<GetUpgradeValueResponse>()
    /**
     * Created during construction with this request, so the callback can reach the request's
     * handlers and its private empty call.
     */
    private val callback = UpgradeValueCallback(networkParams, this) // Reuse request params

    private class UpgradeValueCallback(private val requestParams : BaseRequest,
                                        private val request : GetUpgradeValueRequest) : Callback<GetUpgradeValueResponse>{
        override fun onFailure(call: Call<GetUpgradeValueResponse>, t: Throwable) {
            request.onFailure(request.call, t)
        }

        override fun onResponse(call: Call<GetUpgradeValueResponse>,
                                response: Response<GetUpgradeValueResponse>) {
            var networkResponse: Response<GetUpgradeValueResponse>

            if (response.isSuccessful) {

                if (response.body() != null) {
                    // The cast holds because the Builder always supplies
                    // UpgradeValueRequestParams. A null body skips the stamp and passes through as
                    // a null success body.
                    response.body()!!.ticketId = (requestParams as UpgradeValueRequestParams).ticketId
                }

                networkResponse = Response.success(
                        response.code(),
                        response.body() // Wrap response
                )
            } else {
                // Keeps the code and error body, using an empty body when none came back.
                networkResponse = Response.error(
                        response.code(),
                        response.errorBody() ?: ResponseBody.create(null, "")
                )
            }

            request.onResponse(request.call, networkResponse)
        }

    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest() called with: restAdapter = [" + restAdapter + "]")

        val api = restAdapter.create(CommerceApi::class.java)
        // Requires UpgradeValueRequestParams with ticketId set; otherwise the cast or the lateinit
        // read throws.
        val params = (body as UpgradeValueRequestParams)

        val call = api.getTicketUpgradeValue("USH", params.ticketId)
        // 0 executes the call inline and maps an IOException to failure, 1 enqueues it, and
        // anything else throws IllegalArgumentException.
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

    class UpgradeValueRequestParams : BaseRequest() {
        /**
         * Reading it before assignment throws UninitializedPropertyAccessException; build() sets
         * it before the request exists.
         */
        lateinit var ticketId: String
    }

    class Builder(responseHandler : ResponseHandler?,
                  private val ticketId : String) : RequestBuilder<Builder>(responseHandler) {

        override fun self(): Builder {
            return this
        }

        /**
         * Each build() makes fresh params, so requests from one Builder do not share a params
         * object.
         */
        fun build() : GetUpgradeValueRequest {
            val params = UpgradeValueRequestParams()
            params.ticketId = ticketId
            return GetUpgradeValueRequest(senderTag, retries, priority, params)
        }
    }
}
