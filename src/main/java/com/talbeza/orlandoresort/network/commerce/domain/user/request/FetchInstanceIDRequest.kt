/*
 * Looks up an instance ID for a given advertising ID and reports it as a guest ID. The builder
 * stores the advertising ID in a private params body, and when the request runs,
 * onResponse(Retrofit) reads it back, calls getInstanceIds, and executes or enqueues the call
 * according to retryLimit. Retrofit results arrive at the Callback pair onResponse and onFailure,
 * which turn the first item's instance ID into a GuestIdResponse or pass the failure to
 * handleFailure with the application context.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.user.response.FetchInstanceIDResponse
import com.talbeza.orlandoresort.network.commerce.domain.user.response.GuestIdResponse
import com.solranex.uprnetworking.commerce.CommerceConfig
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.ApiRequest
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

/**
 * A network request used to fetch the instance ID for an advertising ID
 */
class FetchInstanceIDRequest(senderTag: String, retries: Int, priority: Int, networkParams: BaseRequest) : ApiRequest<GuestIdResponse>(GuestIdResponse::class.java, senderTag, retries, priority, networkParams), Callback<List<FetchInstanceIDResponse>> {



    /**
     * Success needs an HTTP success code and a non-null instance ID on the first list element, and
     * later elements are ignored. An empty list, a null body or a null ID goes to onFailure with a
     * bare Exception and skips handleSuccess.
     */
    override fun onResponse(call: Call<List<FetchInstanceIDResponse>>, response: Response<List<FetchInstanceIDResponse>>) {
        if (response.isSuccessful) {
            //guest id is passed in the instance id obj
            val guestIdResponse = GuestIdResponse()
            response.body()?.firstOrNull()?.getInstanceId()?.let {
                guestIdResponse.setGuestID(it)
                // The status code is copied only on this path, so the GuestIdResponse given to
                // handleSuccess carries the HTTP code of the reply.
                guestIdResponse.setHttpStatusCode(response.code())
            } ?: return onFailure(call, Exception())
            handleSuccess(UniversalOrlandoApplication.getAppContext(), guestIdResponse) // handle success response
        } else {
            onFailure(call, Exception())
        }
    }

    /**
     * Both network errors and unusable replies end up here, and no response object is passed to
     * handleFailure.
     */
    override fun onFailure(call: Call<List<FetchInstanceIDResponse>>, t: Throwable) {
        // handle failure
        handleFailure(UniversalOrlandoApplication.getAppContext(), null, t)
    }


    class FetchInstanceIDBody: GsonObject() {
        @SerializedName("aa_id")
        private var advertisingID: String? = null


        fun getAdvertisingID(): String? {
            return advertisingID
        }

        fun setAdvertisingID(advertisingID: String?) {
            this.advertisingID = advertisingID
        }
    }

    /**
     * This class is private, so only FetchInstanceIDRequestBuilder can create the body that
     * onResponse(Retrofit) casts back to.
     */
    private class FetchInstanceIDParams : BaseRequest() {
        val mFetchInstanceIDBodyParams: FetchInstanceIDBody = FetchInstanceIDBody()

    }

    class FetchInstanceIDRequestBuilder(responseHandler: ResponseHandler) : RequestBuilder<FetchInstanceIDRequestBuilder>(responseHandler) {

        private val params: FetchInstanceIDParams = FetchInstanceIDParams()

        /**
         * A null advertising ID is accepted and passed unchanged to getInstanceIds.
         */
        fun setAdvertisingId(advertisingId: String?): FetchInstanceIDRequestBuilder {
            params.mFetchInstanceIDBodyParams.setAdvertisingID(advertisingId)
            return this
        }


        override fun self(): FetchInstanceIDRequestBuilder {
            return this
        }

        fun build(): FetchInstanceIDRequest {
            return FetchInstanceIDRequest(senderTag, retries, priority, params)
        }

    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)

        val params = body as FetchInstanceIDParams

        // The second argument is a fixed 1 for every request.
        val instanceIdsCall = commerceApi.getInstanceIds(params.mFetchInstanceIDBodyParams.getAdvertisingID(), 1)

        // With 0 the call runs on the current thread, with 1 it is enqueued with this object as
        // the Retrofit Callback, and any other value throws IllegalArgumentException.
        when (retryLimit) {
            // synchronous
            0 -> {
                try {
                    val response = instanceIdsCall.execute()
                    onResponse(instanceIdsCall, response)
                } catch (e: IOException) {
                    onFailure(instanceIdsCall, e)
                }

            }
            // asynchronous
            1 -> instanceIdsCall.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    /**
     * Returns a new CommerceConfig on every call.
     */
    override fun getListener(): CommerceConfig {
        return CommerceConfig()
    }

    companion object

}
