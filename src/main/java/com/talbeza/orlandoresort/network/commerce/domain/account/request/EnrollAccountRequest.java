package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewCommPrefs;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewContact;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewEmail;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPersonalInfo;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPreferences;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.EnrollmentRequests.EnrollmentRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreateContactResponse;

import java.io.IOException;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Commerce call that creates (enrolls) a guest's account; answered with a CreateContactResponse
 * whose status tells whether the account was made.
 */
public class EnrollAccountRequest extends CommerceRequest<CreateContactResponse> {

    public static class Builder extends RequestBuilder<Builder> {

        private final EnrollmentRequest body = new EnrollmentRequest();
        private String firstName;
        private String lastName;
        private boolean marketingOptIn;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setCredentials(String email, String password) {
            body.userId = email;
            body.password = password;
            return self();
        }

        public Builder setName(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
            return self();
        }

        public Builder setMarketingOptIn(boolean marketingOptIn) {
            this.marketingOptIn = marketingOptIn;
            return self();
        }

        /**
         * The terms are accepted by sending the request.
         */
        public EnrollAccountRequest build() {
            body.personalInfo = new NewPersonalInfo(
                    Collections.singletonList(new NewEmail(body.userId, null, true)), null, null,
                    Collections.singletonList(new NewContact(lastName, firstName, true, null, null, null)));
            body.preferences = new NewPreferences(true, new NewCommPrefs(null, marketingOptIn), marketingOptIn);
            return new EnrollAccountRequest(senderTag, retries, priority, body);
        }
    }

    public EnrollAccountRequest(String senderTag, int retries, int priority, BaseRequest request) {
        super(CreateContactResponse.class, senderTag, retries, priority, request);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");

        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<CreateContactResponse> networkCall = commerceApi.enrollAccount("1006004", (EnrollmentRequest) getBody());

        switch (getRetryLimit()) {
            // asynchronous
            case 1:
                networkCall.enqueue(this);
                break;
            // synchronous
            case 0:
                try {
                    onResponse(networkCall, networkCall.execute());
                } catch (IOException e) {
                    onFailure(networkCall, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }
}
