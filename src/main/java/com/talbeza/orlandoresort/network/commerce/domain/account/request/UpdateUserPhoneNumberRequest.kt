/*
 * Replaces one of a guest's phone numbers through the commerce API using patch operations. The
 * builder wraps the old and new numbers in two bodies that share the phone type and primary flag,
 * and diffs them. It stores the patch and the old number in a params object. The Retrofit-level
 * onResponse reads that object back and sends the call queued or inline. A success is then
 * reported with an empty PhoneNumberResponse.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.PhoneNumberResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.JsonDiff
import com.solranex.uprnetworking.request.JsonDiff.PatchOperation
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class UpdateUserPhoneNumberRequest private constructor(
    senderTag: String,
    retries: Int,
    priority: Int,
    networkParams: BaseRequest
) : CommerceRequest<PhoneNumberResponse>(
    PhoneNumberResponse::class.java,
    senderTag,
    retries,
    priority,
    networkParams
) {

    /**
     * The constructor parameters are copied into private fields and only used when build runs.
     */
    class UpdateUserPhoneNumberRequestBuilder(
        responseHandler: ResponseHandler?,
        _oldPhoneNumber: String,
        _newPhoneNumber: String,
        _phoneType: String,
        private val primary: Boolean
    ) : RequestBuilder<UpdateUserPhoneNumberRequestBuilder>(responseHandler) {

        private val oldPhoneNumber = _oldPhoneNumber
        private val newPhoneNumber = _newPhoneNumber
        private val phoneType = _phoneType

        override fun self() = this

        fun build(): UpdateUserPhoneNumberRequest? {
            // The two bodies differ only in phone number, because phone type and primary are
            // passed identically to both. Whatever the diff returns is based on the number alone.
            val diffs = JsonDiff.diffObjects(
                UpdateUserPhoneNumberRequestBody(oldPhoneNumber, phoneType, primary),
                UpdateUserPhoneNumberRequestBody(newPhoneNumber, phoneType, primary)
            )

            // A null diff means no request is built, so callers must handle a null from build.
            if (diffs == null) {
                return null
            }
            val params = UpdateUserPhoneNumberRequestParams()
            // The old number travels beside the patch rather than inside it, and is passed to
            // updatePhone ahead of the patch operations.
            params.oldPhoneNumber = oldPhoneNumber
            params.updateUserPhoneNumberRequestBody = diffs
            // Priority is fixed at 0, whatever was set on the builder.
            return UpdateUserPhoneNumberRequest(senderTag, retries, 0, params)
        }
    }

    class UpdateUserPhoneNumberRequestParams : BaseRequest() {
        var oldPhoneNumber: String? = null
        /**
         * onResponse does no empty check on this list. A non-null empty patch is still sent to the
         * API.
         */
        var updateUserPhoneNumberRequestBody: List<PatchOperation>? = null
    }

    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest UpdateUserPhoneNumberRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        val params = body as UpdateUserPhoneNumberRequestParams
        val call = commerceApi.updatePhone(
            "1016007",
            AccountState.getGuestsId(),
            params.oldPhoneNumber,
            params.updateUserPhoneNumberRequestBody
        )

        // 1 queues the call with this request as its callback. 0 runs it inline and hands an
        // IOException to onFailure. Any other retryLimit throws IllegalArgumentException.
        when (retryLimit) {
            // asynchronous
            1 -> call.enqueue(this)
            // synchronous
            0 -> try {
                val execute = call.execute()
                onResponse(call, execute)
            } catch (e: IOException) {
                onFailure(call, e)
            }
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }

    /**
     * This body is used only as diff input in build. Its serialized names, phone_number,
     * phone_type and primary, determine what the patch operations refer to.
     */
    class UpdateUserPhoneNumberRequestBody(
        @SerializedName("phone_number")
        private val phoneNumber: String,
        @SerializedName("phone_type")
        private val phoneType: String,
        @SerializedName("primary")
        private val primary: Boolean
    ) : GsonObject()


    override fun onResponse(
        call: Call<PhoneNumberResponse>,
        response: Response<PhoneNumberResponse>
    ) {
        /**
         * Successful responses keep their code but carry an empty PhoneNumberResponse. Error
         * responses go to the base class unchanged.
         */
        val resp =
            if (!response.isSuccessful)
                response
            else {
                Response.success(response.code(), PhoneNumberResponse())
            }
        super.onResponse(call, resp)
    }
}
