/*
 * Changes a guest's user id to a given email through the commerce API. The builder puts the email
 * into both the user id and its confirmation field. The params object holding that body is read
 * back in the Retrofit-level onResponse, which sends the call queued or inline. The response
 * override then replaces a successful body with an empty response object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateUserEmailResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

/**
 * The constructor is private, so the builder is the only way to create this request and its
 * params.
 */
class UpdateUserEmailRequest private constructor(
    senderTag: String,
    retries: Int,
    priority: Int,
    networkParams: BaseRequest
) : CommerceRequest<UpdateUserEmailResponse>(
    UpdateUserEmailResponse::class.java,
    senderTag,
    retries,
    priority,
    networkParams
) {

    class UpdateUserEmailRequestBuilder(
        responseHandler: ResponseHandler?,
        private val email: String
    ) : RequestBuilder<UpdateUserEmailRequestBuilder>(responseHandler) {

        override fun self() = this

        fun build() : UpdateUserEmailRequest {
            val params = UpdateUserEmailRequestParams()
            params.updateUserEmailRequestBody =
                UpdateUserEmailRequestBody(email, email)
            // Priority is always 0 here, whatever the builder was given. The email fills both
            // fields, so the confirmation always matches.
            return UpdateUserEmailRequest(senderTag, retries, 0, params)
        }
    }

    class UpdateUserEmailRequestParams : BaseRequest() {
        /**
         * This field is lateinit and would throw if read unset. build always assigns it before the
         * request exists.
         */
        lateinit var updateUserEmailRequestBody: UpdateUserEmailRequestBody
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest UpdateUserEmailRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        val params = body as UpdateUserEmailRequestParams
        // The argument order differs from the other update calls. The guest id comes first and the
        // numeric code string comes last.
        val call = commerceApi.updateUserId(
            AccountState.getGuestsId(),
            params.updateUserEmailRequestBody,
            "1016007"
        )

        // 1 queues the call with this request as its callback. 0 executes it on the calling thread
        // and routes an IOException to onFailure. Other values throw.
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

    /**
     * The private fields are only read through Gson serialization under the user_id and
     * user_id_confirm keys.
     */
    class UpdateUserEmailRequestBody(
        @SerializedName("user_id")
        private val userId: String,
        @SerializedName("user_id_confirm")
        private val userIdConfirm: String
    ) : GsonObject()

    override fun onResponse(
        call: Call<UpdateUserEmailResponse>,
        response: Response<UpdateUserEmailResponse>
    ) {
        /**
         * A success keeps its status code but gets an empty UpdateUserEmailResponse as its body.
         * An error response is passed on as received.
         */
        val resp =
            if (!response.isSuccessful)
                response
            else {
                Response.success(response.code(), UpdateUserEmailResponse())
            }
        super.onResponse(call, resp)
    }
}
