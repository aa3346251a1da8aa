/*
 * Builds and sends a contact-creation call to the commerce API. The builder gathers name, email,
 * phone and opt-in flags, folds them into nested personal-info and preference objects inside a
 * CreateContactRequestParams body, and hands that body to a new request. When the request runs,
 * onResponse(Retrofit) casts the body back, creates the Retrofit call, and either executes it at
 * once or enqueues it with this request as the callback, depending on retryLimit.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewCommPrefs
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewContact
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewEmail
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPersonalInfo
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPreferences
import com.talbeza.orlandoresort.network.commerce.domain.user.response.UserEmptyResponse
import com.solranex.uprnetworking.commerce.CommerceRequest
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.request.BaseRequest
import com.solranex.uprnetworking.request.RequestBuilder
import com.solranex.uprnetworking.response.GsonObject
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException

class CreateContactRequest(senderTag: String?, retries: Int, priority: Int, networkParams: BaseRequest?) : CommerceRequest<UserEmptyResponse>(UserEmptyResponse::class.java, senderTag, retries, priority, networkParams) {

    /**
     * Runs with the configured Retrofit adapter. The cast below needs a body built by
     * CreateContactRequestBuilder, since any other BaseRequest body throws ClassCastException.
     */
    override fun onResponse(restAdapter: Retrofit) {
        super.onResponse(restAdapter)
        Timber.d("makeNetworkRequest CreateContactRequest")
        val commerceApi = restAdapter.create(CommerceApi::class.java)
        val params = body as CreateContactRequestParams
        val createContactCall = commerceApi.createContact("1006004", params.createContactBody)

        // retryLimit picks the execution mode. With 0 the call blocks on execute() and the result
        // or an IOException goes straight to the callback methods, with 1 Retrofit calls them back
        // later, and any other value throws.
        when (retryLimit) {
            // synchronous
            0 -> {
                try {
                    onResponse(createContactCall, createContactCall.execute())
                } catch (e: IOException) {
                    onFailure(createContactCall, e)
                }

            }
            // asynchronous
            1 -> createContactCall.enqueue(this)
            else -> throw IllegalArgumentException("Invalid concurrencyType set on NetworkRequest")
        }
    }


    class CreateContactRequestBuilder(responseHandler: ResponseHandler) : RequestBuilder<CreateContactRequestBuilder>(responseHandler) {

        private val body = CreateContactRequestParams()
        /**
         * firstName, lastName and email are lateinit, so build() throws
         * UninitializedPropertyAccessException unless setFirstName, setLastName and setEmail were
         * all called first.
         */
        private lateinit var firstName: String
        private lateinit var lastName: String
        private lateinit var email: String
        private var emailOptIn = false
        /**
         * The phone number may stay null, and it is passed unchanged into NewContact.
         */
        private var phoneNumber: String? = null
        private var smsOptIn = false


        fun setEmail(email: String): CreateContactRequestBuilder {
            this.email = email
            return this
        }


        fun setFirstName(firstName: String): CreateContactRequestBuilder {
            this.firstName = firstName
            return this
        }

        fun setLastName(lastName: String): CreateContactRequestBuilder {
            this.lastName = lastName
            return this
        }

        fun setEmailOptIn(emailOptIn: Boolean): CreateContactRequestBuilder {
            this.emailOptIn = emailOptIn
            return this
        }

        fun setPhoneNumber(phoneNumber: String?): CreateContactRequestBuilder {
            this.phoneNumber = phoneNumber
            return this
        }

        fun setSmsOptIn(smsOptIn: Boolean): CreateContactRequestBuilder {
            this.smsOptIn = smsOptIn
            return this
        }


        override fun self(): CreateContactRequestBuilder {
            return this
        }


        /**
         * Overwrites both fields of the single body this builder holds, so calling build() twice
         * gives requests that share one body object carrying the last call's values.
         */
        fun build(): CreateContactRequest {
            // Build the raw body request from well typed parameters
            val newContact = NewContact(lastName, firstName, null, null, null, phoneNumber)
            val newEmail = NewEmail(email)
            val newEmailList = listOf(newEmail)
            val newPersonalInfo = NewPersonalInfo(newEmailList, null, null, listOf(newContact))
            val newCommPrefs = NewCommPrefs(emailOptIn)
            // The email opt-in is nested in NewCommPrefs, while the SMS opt-in sits directly on
            // NewPreferences.
            val newPreferences = NewPreferences(smsOptIn, newCommPrefs)
            body.createContactBody.personalInfo= newPersonalInfo
            body.createContactBody.preferences =newPreferences

            return CreateContactRequest(senderTag, retries, priority, body)


        }
    }

    class CreateContactRequestParams: BaseRequest(){

        val createContactBody =  CreateContactBody()

    }


    /**
     * Gson serializes this as the request JSON with top-level keys personal_info and preferences.
     * The defaults give empty objects until build() replaces them.
     */
    class CreateContactBody(@SerializedName("personal_info") var personalInfo: NewPersonalInfo = NewPersonalInfo(),
                            @SerializedName("preferences") var preferences: NewPreferences = NewPreferences()) : GsonObject()
}
