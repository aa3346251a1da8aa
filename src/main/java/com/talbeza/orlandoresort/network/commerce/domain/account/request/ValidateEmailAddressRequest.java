package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.ValidateEmailRequests.ValidateEmailRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.ValidateEmailAddressResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Commerce call that checks whether an email address can receive mail; answered with a
 * ValidateEmailAddressResponse whose result tells how certain the delivery is.
 */
public class ValidateEmailAddressRequest extends CommerceRequest<ValidateEmailAddressResponse> {

    public static class ValidateEmailAddressRequestBuilder extends RequestBuilder<ValidateEmailAddressRequestBuilder> {

        private final ValidateEmailRequest body = new ValidateEmailRequest();

        public ValidateEmailAddressRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected ValidateEmailAddressRequestBuilder self() {
            return this;
        }

        public ValidateEmailAddressRequestBuilder setEmail(String email) {
            body.email = email;
            return self();
        }

        public ValidateEmailAddressRequestBuilder setMarketingId(String marketingId) {
            body.marketingId = marketingId;
            return self();
        }

        public ValidateEmailAddressRequest build() {
            return new ValidateEmailAddressRequest(senderTag, retries, priority, body);
        }
    }

    public ValidateEmailAddressRequest(String senderTag, int retries, int priority, BaseRequest request) {
        super(ValidateEmailAddressResponse.class, senderTag, retries, priority, request);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");

        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<ValidateEmailAddressResponse> networkCall = commerceApi.validateEmail((ValidateEmailRequest) getBody());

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
