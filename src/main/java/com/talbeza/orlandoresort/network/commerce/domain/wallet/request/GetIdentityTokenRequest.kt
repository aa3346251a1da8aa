/*
 * Asks CommerceApi to generate an identity token for the current guest, sending the builder's
 * Coordinate as the body. The Retrofit call already yields GetGuestIdentityTokenResponse, so the
 * request passes itself as the callback with no rewrapping.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetGuestIdentityTokenResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import java.io.IOException
import retrofit2.Retrofit
import timber.log.Timber

class GetIdentityTokenRequest private constructor(senderTag: String, retries: Int, priority: Int, params: BaseRequest?)
    : CommerceRequest<GetGuestIdentityTokenResponse>(GetGuestIdentityTokenResponse::class.java, senderTag, retries, priority, params) {


  override fun onResponse(restAdapter: Retrofit) {
    super.onResponse(restAdapter)

    Timber.d("makeNetworkRequest GetIdentityTokenRequest")


    // body must be the GetIdentityTokenBodyParams that the Builder creates; any other params type
    // makes this cast throw ClassCastException.
    val call = restAdapter.create(CommerceApi::class.java)
        .generateIdentityToken(AccountState.getGuestsId(), body as GetIdentityTokenBodyParams)

    // 0 executes the call inline and routes an IOException to onFailure. 1 enqueues it with this
    // request as the callback. Any other value throws.
    when (retryLimit) {
      // synchronous
      0 -> {
        try {
          onResponse(call, call.execute())
        } catch (ex: IOException) {
          onFailure(call, ex)
        }
      }
      // asynchronous
      1 -> call.enqueue(this)
      else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
    }

  }


  class Builder : RequestBuilder<Builder> {

    private val params: GetIdentityTokenBodyParams

    /**
     * A Coordinate is required up front, so every built request has a body.
     */
    constructor(responseHandler: ResponseHandler?, coordinate: Coordinate) : super(responseHandler) {
      params = GetIdentityTokenBodyParams(coordinate)
    }

    override fun self(): Builder {
      return this
    }

    fun build(): GetIdentityTokenRequest {
      return GetIdentityTokenRequest(senderTag, retries, priority, params)
    }

  }
}
