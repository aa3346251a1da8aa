package com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request;

import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response.BillingAddressResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Commerce call that saves a {@link BillingAddressRequest} as a contact of the signed-in person
 * (with the session's commerce tokens); answered with a BillingAddressResponse.
 */
public class SaveBillingAddressRequest extends CommerceRequest<BillingAddressResponse> {

    public static class SaveBillingAddressRequestBuilder extends RequestBuilder<SaveBillingAddressRequestBuilder> {

        private BillingAddressRequest billingAddressRequest;

        public SaveBillingAddressRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected SaveBillingAddressRequestBuilder self() {
            return this;
        }

        public SaveBillingAddressRequestBuilder setBillingAddressRequest(BillingAddressRequest billingAddressRequest) {
            this.billingAddressRequest = billingAddressRequest;
            return self();
        }

        public SaveBillingAddressRequest build() {
            return new SaveBillingAddressRequest(senderTag, retries, priority, billingAddressRequest);
        }
    }

    public SaveBillingAddressRequest(String senderTag, int retries, int priority, BaseRequest request) {
        super(BillingAddressResponse.class, senderTag, retries, priority, request);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");

        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<BillingAddressResponse> networkCall = commerceApi.updateBillingContact(AccountState.getWcToken(),
                AccountState.getWcTrustedToken(), "shop", "10101", (BillingAddressRequest) getBody());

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
