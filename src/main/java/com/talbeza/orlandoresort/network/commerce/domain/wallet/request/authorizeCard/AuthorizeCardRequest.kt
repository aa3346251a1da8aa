/*
 * Sends a card authorization through CommerceApi and reports the outcome through the base
 * CommerceRequest callbacks. Callers set a card ID and cvv on AuthorizeCardRequestBuilder, which
 * stores them in a private params holder. build() passes that holder to the private constructor as
 * the request body. When Retrofit is ready, onResponse(Retrofit) reads the holder back, adds the
 * guest ID from AccountState, and issues authorizePaymentCard. Both withCardId and withCvv must be
 * called before the request runs, because the body fields are lateinit.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.authorizeCard

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class AuthorizeCardRequest private constructor(
    senderTag: String,
    retries: Int,
    concurrencyType: Int,
    body: BaseRequest?
) :
    CommerceRequest<QuickCartResponse>(
        QuickCartResponse::class.java,
        senderTag,
        retries,
        concurrencyType,
        body
    ) {

    override fun onResponse(
        call: Call<QuickCartResponse>,
        response: Response<QuickCartResponse>
    ) {
        // A successful response is passed on as a fresh QuickCartResponse holding only the status code
        val successOverride: Response<QuickCartResponse> = if (response.isSuccessful) {
            val apiResponse = QuickCartResponse()
            apiResponse.httpStatusCode = response.code()
            Response.success(response.code(), apiResponse)
        } else {
            response
        }
        super.onResponse(call, successOverride)
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest() called with: restAdapter = [$restAdapter]")
        val webService = restAdapter.create(CommerceApi::class.java)
        // The cast holds because the private constructor is reached only through the builder,
        // which always passes an AuthorizeCardRequestParams.
        val bodyParamsHolder = body as AuthorizeCardRequestParams
        val bodyParams = bodyParamsHolder.bodyParams
        // Reading cardID or cvv here throws UninitializedPropertyAccessException if the matching
        // builder method was never called.
        val call = webService.authorizePaymentCard(
            "14",
            AccountState.getGuestsId(),
            bodyParams.cardID,
            AuthorizeCardCvvBody(bodyParams.cvv)
        )
        // 1 enqueues the call, 0 runs it on the current thread
        when (retryLimit) {
            1 -> call.enqueue(this)
            0 -> {
                try {
                    val response = call.execute()
                    // The synchronous path goes through the same onResponse override as the
                    // enqueued path, so the success replacement above applies to both.
                    onResponse(call, response)
                } catch (e: IOException) {
                    // Only IOException is turned into onFailure; any other exception from
                    // execute() propagates to the caller.
                    onFailure(call, e)
                }

            }
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    /**
     * Both fields stay unset until the builder assigns them, and there is no default value.
     */
    class AuthorizeCardBody {
        lateinit var cardID: String
        lateinit var cvv: String
    }

    private class AuthorizeCardRequestParams : BaseRequest() {
        val bodyParams = AuthorizeCardBody()
    }

    class AuthorizeCardRequestBuilder(responseHandler: ResponseHandler?) :
        RequestBuilder<AuthorizeCardRequestBuilder>(responseHandler) {

        /**
         * Each builder owns one params instance, and every with-call writes into it.
         */
        private val params: AuthorizeCardRequestParams =
            AuthorizeCardRequestParams()

        fun withCvv(cvv: String): AuthorizeCardRequestBuilder {
            params.bodyParams.cvv = cvv
            return this
        }

        fun withCardId(cardID: String): AuthorizeCardRequestBuilder {
            params.bodyParams.cardID = cardID
            return this
        }

        override fun `self`(): AuthorizeCardRequestBuilder {
            return this
        }

        fun build(): AuthorizeCardRequest {
            // The builder's priority is passed in the constructor's concurrencyType position.
            return AuthorizeCardRequest(senderTag, retries, priority, params)
        }
    }

}
