/*
 * Loads the signed-in guest's profile from Commerce and stores it in the account state. The API
 * call returns a raw ResponseBody, so a private callback parses the JSON into a NewGuestProfile,
 * maps it to a guest profile, saves it through AccountState and wraps it in a
 * GuestProfileResponse. It then passes that response to the base class's onResponse with a
 * placeholder Call of the matching type. The request runs synchronously when retryLimit is 0 and
 * is enqueued when it is 1.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.google.gson.Gson
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.NewGuestMapper
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfileResult
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewGuestProfile
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.common.NetworkUtils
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
 * Fetches the guest's profile and stores it in the account state.
 */
class CreateGuestProfileRequest(
    senderTag: String?,
    retries: Int,
    priority: Int,
    params: BaseRequest?
) : CommerceRequest<GuestProfileResponse>(GuestProfileResponse::class.java, senderTag, retries, priority, params) {

    /**
     * Placeholder of the type the base class callbacks expect; it is not executed here, because
     * the real call is typed Call<ResponseBody>.
     */
    private val call: Call<GuestProfileResponse> = ApiRequest.createEmptyCall()

    /**
     * Adapts the raw ResponseBody result into the GuestProfileResponse shape that the base class
     * handles.
     */
    private val callback = object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>,
                               e: Throwable) {
            // The failure is reported against the placeholder call, because the real call has a
            // different type parameter.
            this@CreateGuestProfileRequest.onFailure(this@CreateGuestProfileRequest.call, e)
        }

        override fun onResponse(call: Call<ResponseBody>,
                                response: Response<ResponseBody>) {
            var updatedResponse: Response<GuestProfileResponse>?
            if (response.isSuccessful) {
                // A missing body gives a null string, and Gson then returns null, so no profile is
                // saved.
                val responseJson = response.body()?.let { NetworkUtils.readBody(it) }
                // Malformed JSON is turned into null rather than being reported as a failure.
                val newGuestProfile = try {
                    Gson().fromJson(responseJson, NewGuestProfile::class.java)
                } catch (e: Exception) {
                    null
                }

                var guestProfileResponse: GuestProfileResponse? = null
                // When parsing yields nothing, a success response with a null body is still
                // forwarded.
                if (newGuestProfile != null) {
                    val guestProfile = NewGuestMapper.toGuestProfile(newGuestProfile).apply {
                        sourceId = "1000004"
                    }
                    // The profile is saved before the response is forwarded, so the handler runs
                    // after the state has been updated.
                    AccountState.saveGuestProfile(guestProfile)
                    guestProfileResponse = GuestProfileResponse().apply {
                        setHttpStatusCode(response.code())
                        GuestProfileResult().apply {
                            // The raw response JSON is kept on the profile next to its mapped
                            // fields.
                            guestProfile.newGuestProfileString = responseJson
                            setGuestProfile(guestProfile)
                            setResult(this)
                        }
                    }
                }
                // The original HTTP code is kept, so a 200 reply stays 200.
                updatedResponse = Response.success(response.code(), guestProfileResponse)
            } else {
                // Response.error needs a non-null body, so an empty one is used when the server
                // sent none.
                updatedResponse = Response.error(response.code(), response.errorBody()
                        ?: ResponseBody.create(null, ""))
            }
            val call = this@CreateGuestProfileRequest.call
            // Both success and error results go through the base class's onResponse.
            this@CreateGuestProfileRequest.onResponse(call, updatedResponse)
        }
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)

        Timber.d("makeNetworkRequest")

        // The guest id is read from AccountState when the request is sent, not when it is built.
        val call = restAdapter.create(CommerceApi::class.java).getGuestResponseBodyRx(AccountState.getGuestsId())
        // retryLimit is used as a concurrency mode here: 0 runs on the caller's thread, 1
        // enqueues, and any other value throws.
        when (retryLimit) {
            // Synchronous: executed on the calling thread
            0 -> try {
                val response = call.execute()
                callback.onResponse(call, response)
            } catch (e: IOException) {
                // Only IOException becomes a failure callback; other exceptions from execute
                // propagate to the caller.
                callback.onFailure(call, e)
            }

            // Asynchronous: enqueued
            1 -> call.enqueue(callback)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    class Builder(handler: ResponseHandler) : RequestBuilder<Builder>(handler) {

        override fun self(): Builder {
            return this
        }

        fun build(): CreateGuestProfileRequest {
            // Passes no parameters, because the guest id comes from AccountState.
            return CreateGuestProfileRequest(senderTag, retries, priority, null)
        }
    }

}
