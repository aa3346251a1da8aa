/*
 * Links an order profile to a Commerce account by sending the customer order id, email and
 * password. The Builder collects the three values and combines them into a Gson-serialized body at
 * build time. The request sends that body with a fixed first argument. The reply goes to the base
 * class's onResponse, which this class does not override.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreateContactResponse
import com.solranex.coredatalayer.network.response.GsonObject
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

/**
 * Calls the api to link an order profile to an account
 * on the commerce side that can be logged into in the mobile app.
 */
class OrderProfileToAccountRequest(
    senderTag: String?,
    retries: Int,
    priority: Int,
    params: BaseRequest?
) : CommerceRequest<CreateContactResponse>(CreateContactResponse::class.java, senderTag, retries, priority, params) {


    /**
     * Method which prepares and sends network request to API.
     */
    override fun onResponse(restAdapter: Retrofit) {
        // The base class's setup runs before the call is created.
        super.onResponse(restAdapter)

        Timber.d("makeNetworkRequest CreateContactRequest")

        val call = restAdapter.create(CommerceApi::class.java).run {
            // The first argument is a fixed string; the body comes from the params that build
            // filled in.
            linkOrderProfileToAccount("1006005", (body as OrderProfileToAccountRequestParams).orderProfileToAccountBody)
        }

        // 0 runs on the caller's thread, 1 enqueues with this request as the callback, and any
        // other value throws.
        when (retryLimit) {
            // Synchronous: executed on the calling thread
            0 -> try {
                onResponse(call, call.execute())
            } catch (e: IOException) {
                // Only IOException becomes a failure; other exceptions propagate.
                onFailure(call, e)
            }

            // Asynchronous: enqueued
            1 -> call.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    class OrderProfileToAccountRequestParams: BaseRequest() {
        /**
         * lateinit: reading it before build assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var orderProfileToAccountBody: OrderProfileToAccountBody
    }

    /**
     * Gson writes the fields as customer_order_id, user_id and password.
     */
    class OrderProfileToAccountBody(@SerializedName("customer_order_id") private val customerOrderId: String,
                                    @SerializedName("user_id") private val userId: String,
                                    @SerializedName("password") private val password: String) : GsonObject()


    /**
     * [RequestBuilder] class for [OrderProfileToAccountRequest].
     */
    class Builder(handler: ResponseHandler) : RequestBuilder<Builder>(handler) {

        private val params = OrderProfileToAccountRequestParams()

        /**
         * All three fields are lateinit, so build throws if any setter was skipped.
         */
        private lateinit var customerOrderId: String
        private lateinit var email: String
        private lateinit var password: String


        override fun self(): Builder {
            return this
        }

        /**
         * Builds a request object.
         */
        fun build(): OrderProfileToAccountRequest {
            // The email is sent as user_id.
            params.orderProfileToAccountBody = OrderProfileToAccountBody(customerOrderId, email, password)
            return OrderProfileToAccountRequest(senderTag, retries, priority, params)
        }

        /**
         * Like the other setters, returns this so calls can be chained.
         */
        fun setCustomerOrderId(customerOrderId: String): Builder {
            this.customerOrderId = customerOrderId
            return this
        }

        fun setEmail(email: String): Builder {
            this.email = email
            return this
        }

        fun setPassword(password: String): Builder {
            this.password = password
            return this
        }
    }

}
