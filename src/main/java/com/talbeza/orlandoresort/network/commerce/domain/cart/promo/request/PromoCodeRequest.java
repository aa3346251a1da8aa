/*
 * Builds and sends a commerce call that carries a promo code and expects a PromoOrderResponse. The
 * Builder fills a PromoCodeRequestData body, and build passes it to CommerceRequest with the
 * sender tag, retry count and priority. Later, onResponse(Retrofit) reads that body back and calls
 * removePromoCode with the account tokens and the code. The code sent is whatever setPromoCode
 * last stored before build; if it is never called, the field stays null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.promo.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.cart.promo.response.PromoOrderResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Retrofit;

import timber.log.Timber;

public class PromoCodeRequest extends CommerceRequest<PromoOrderResponse> {

    private static class PromoCodeRequestData extends BaseRequest {
        private String promoCode;

        public PromoCodeRequestData() {
        }
    }

    public static class Builder extends RequestBuilder<Builder> {


        private PromoCodeRequestData request;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
            request = new PromoCodeRequestData();
        }

        @Override
        protected Builder self() {
            return this;
        }

        public PromoCodeRequest build() {
            return new PromoCodeRequest(senderTag, retries, priority, request);
        }

        /**
         * Returns the builder so calls can be chained; a second call overwrites the first code,
         * because the same body object is reused.
         */
        public Builder setPromoCode(String promoCode) {
            request.promoCode = promoCode;
            return self();
        }
    }


    public PromoCodeRequest(String senderTag, int retries, int priority, BaseRequest request) {
        super(PromoOrderResponse.class, senderTag, retries, priority, request);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");

        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        // The cast holds for requests made through Builder. A body of another BaseRequest type,
        // passed to the public constructor, fails here with ClassCastException.
        final PromoCodeRequestData data = (PromoCodeRequestData) getBody();

        // The tokens are read from AccountState when the call is sent, not when it is built, so a
        // request built earlier still carries the tokens current at send time.
        Call<PromoOrderResponse> networkCall = commerceApi.removePromoCode(AccountState.getWcToken(), AccountState.getWcTrustedToken(),
                "shop", "10101", data.promoCode);


        // The retry limit picks the mode. With 1, the call is enqueued and this object gets the
        // callback later. With 0, it runs on the calling thread and the result goes to the same
        // callbacks. Any other value throws.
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
                    // Only IOException is routed to onFailure; a runtime exception from execute
                    // reaches the caller instead.
                    onFailure(networkCall, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }
}
