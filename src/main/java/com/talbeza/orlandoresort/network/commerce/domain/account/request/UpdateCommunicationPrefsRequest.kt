/*
 * Updates the guest's communication preferences on Commerce with a JSON patch. At build time, the
 * Builder diffs the source preferences JSON against the updated NewPreferences to get a list of
 * patch operations. When the request is sent, a null list is reported as a failure. An empty list
 * is reported as success without calling the network, and otherwise the PATCH call runs
 * synchronously or is enqueued depending on retryLimit. Every successful reply has its body
 * replaced with an empty UpdateCommunicationPrefsResponse.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPreferences
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateCommunicationPrefsResponse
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

/**
 * Updates the guest's communication preferences on Commerce.
 */
class UpdateCommunicationPrefsRequest private constructor(
        senderTag: String?, retries: Int, priority: Int, params: BaseRequest?
) : CommerceRequest<UpdateCommunicationPrefsResponse>(UpdateCommunicationPrefsResponse::class.java, senderTag, retries, priority, params) {


    /**
     * Successful replies, including the local 204, get a fresh empty response body in place of
     * whatever the server returned; error responses pass through unchanged.
     */
    override fun onResponse(
            call: Call<UpdateCommunicationPrefsResponse>,
            response: Response<UpdateCommunicationPrefsResponse>
    ) {
        super.onResponse(call, if (response.isSuccessful) Response.success(response.code(), UpdateCommunicationPrefsResponse()) else response)
    }

    /**
     * Method which prepares and sends network request to API.
     */
    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)

        Timber.d("makeNetworkRequest UpdateUserPrefsRequest")

        // The cast needs params created by the Builder.
        val params = body as UpdateCommunicationPrefsRequestParams

        val call = restAdapter.create(CommerceApi::class.java).run {
            // The call is created before the body checks, so it exists to pass to onResponse or
            // onFailure even when it is never executed; the second argument is a fixed string.
            updatePreferences(AccountState.getGuestsId(), "1016006", params.updateCommunicationPrefsRequestBody)
        }

        val requestBody = params.updateCommunicationPrefsRequestBody

        // Collects at most one failure, which is reported once at the end.
        var e: Exception? = null
        if (requestBody == null) {
            // A null patch list becomes a failure with an IllegalStateException.
            e = IllegalStateException()
        } else if (requestBody.isEmpty()) {
            // Nothing changed, report success without calling the API
            onResponse(call, Response.success<UpdateCommunicationPrefsResponse>(204, null))
            // Returns early because the no-change case has already been reported.
            return
        }
        else {
            // 0 runs on the caller's thread, 1 enqueues with this request as the callback, and any
            // other value throws.
            when (retryLimit) {
                // Synchronous: executed on the calling thread
                0 -> try {
                    onResponse(call, call.execute())
                } catch (ee: IOException) {
                    // The IOException is kept and reported below, not inside the catch.
                    e = ee
                }

                // Asynchronous: enqueued
                1 -> call.enqueue(this)
                else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
            }
        }
        // Reports a null body or a synchronous IOException through onFailure.
        e?.let { onFailure(call, it) }

    }

    class UpdateCommunicationPrefsRequestParams : BaseRequest() {
        /**
         * Patch operations produced by JsonDiff; an empty list means there is nothing to update.
         */
        var updateCommunicationPrefsRequestBody: List<PatchOperation>? = null
    }

    /**
     * [RequestBuilder] class for [UpdateCommunicationPrefsRequest].
     */
    class Builder(
            handler: ResponseHandler,
            private val _sourcePrefsString: String,
            private val _updatedPrefs: NewPreferences
    ) : RequestBuilder<Builder>(handler) {

        /**
         * Builds a request object.
         */
        fun build(): UpdateCommunicationPrefsRequest {
            val params = UpdateCommunicationPrefsRequestParams().apply {
                // The diff is computed once, at build time; later changes to the source string or
                // preferences have no effect on a built request.
                updateCommunicationPrefsRequestBody = JsonDiff.diffWithJson(_sourcePrefsString, _updatedPrefs)
            }
            return UpdateCommunicationPrefsRequest(senderTag, retries, priority, params)
        }

        override fun self(): Builder = this
    }
}
