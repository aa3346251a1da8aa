/*
 * Builds and sends a checkout call for a mobile food order through the commerce API. The Builder
 * collects a cart id and order details into a private params object, whose body onResponse reads
 * back after creating the API from the Retrofit adapter. The call gets a fixed first argument and
 * the guest id from AccountState, then runs synchronously or is enqueued depending on retryLimit.
 * Values never set on the Builder are passed as null.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPlaceOrderResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class MobileFoodOrderingPlaceOrderRequest private constructor(
	senderTag: String,
	retries: Int,
	priority: Int,
	request: BaseRequest
) : CommerceRequest<MobileFoodOrderingPlaceOrderResponse>(
	MobileFoodOrderingPlaceOrderResponse::class.java,
	senderTag,
	retries, priority,
	request
) {

	override fun onResponse(restAdapter: Retrofit) {
		super.onResponse(restAdapter)

		Timber.d("makeNetworkRequest() called with: restAdapter = [$restAdapter]")

		val commerceApi = restAdapter.create(CommerceApi::class.java)
		// The cast relies on body being the params object that Builder.build passes to the
		// constructor.
		val requestParams = body as MobileFoodOrderingPlaceOrderRequestParams

		val call = commerceApi.checkoutMobileFoodOrder(
			"1006016",
			AccountState.getGuestsId(),
			requestParams.bodyParams.getMobileFoodOrderingCartId(),
			requestParams.bodyParams.getOrderDetails()
		)

		// 0 runs the call synchronously, 1 enqueues it
		when (retryLimit) {
			0 -> try {

				// A synchronous response or an IOException goes to the same onResponse and
				// onFailure callbacks that an enqueued call would use.
				onResponse(call, call.execute())

			} catch (e: IOException) {

				onFailure(call, e)

			}
			1 -> call.enqueue(this)
			else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
		}

	}


	private class MobileFoodOrderingPlaceOrderRequestParams : BaseRequest() {
		val bodyParams = PlaceOrderBody()
	}


	class PlaceOrderBody : GsonObject() {

		private var mobileFoodOrderingCartId: String? = null
		private var orderDetails: OrderDetails? = null

		fun getMobileFoodOrderingCartId(): String? {
			return mobileFoodOrderingCartId
		}

		fun setMobileFoodOrderingCartId(mobileFoodOrderingCartId: String?) {
			this.mobileFoodOrderingCartId = mobileFoodOrderingCartId
		}

		fun getOrderDetails(): OrderDetails? {
			return orderDetails
		}

		fun setOrderDetails(orderDetails: OrderDetails?) {
			this.orderDetails = orderDetails
		}

	}


	class Builder(responseHandler: ResponseHandler?) : RequestBuilder<Builder>(responseHandler) {
		/**
		 * One params object per builder; setters mutate its body, so calling a setter twice keeps
		 * the last value.
		 */
		private var params: MobileFoodOrderingPlaceOrderRequestParams = MobileFoodOrderingPlaceOrderRequestParams()

		fun setMobileFoodOrderingCartId(mobileFoodOrderingCartId: String?): Builder {
			params.bodyParams.setMobileFoodOrderingCartId(mobileFoodOrderingCartId)
			return self()
		}

		fun setOrderDetails(orderDetails:OrderDetails?):Builder{
			params.bodyParams.setOrderDetails(orderDetails)
			return self()
		}

		/**
		 * Returns this so chained calls inherited from RequestBuilder keep the Builder type.
		 */
		override fun self(): Builder {
			return this
		}

		fun build(): MobileFoodOrderingPlaceOrderRequest {
			return MobileFoodOrderingPlaceOrderRequest(
				senderTag,
				retries,
				priority,
				params
			)
		}
	}
}
