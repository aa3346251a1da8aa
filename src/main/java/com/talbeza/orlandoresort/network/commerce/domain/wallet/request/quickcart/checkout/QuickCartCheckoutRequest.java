/*
 * Checks out an existing quick cart by sending its id and payment details to checkoutQuickCart.
 * The Builder writes both into the RequestBody inside a RequestParams. onResponse(Retrofit) reads
 * them back through getBody(), adds the fixed "13" argument and the guest id from AccountState,
 * and dispatches the call. The endpoint already returns QuickCartCheckoutResponse, so this object
 * serves as its own Retrofit callback and results reach the base class unchanged.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import com.solranex.uprnetworking.response.GsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

public class QuickCartCheckoutRequest extends CommerceRequest<QuickCartCheckoutResponse> {

    private QuickCartCheckoutRequest(String senderTag,
                                     int retries,
                                     int concurrencyType,
                                     BaseRequest baseRequest) {
        super(QuickCartCheckoutResponse.class, senderTag, retries, concurrencyType, baseRequest);
    }

    @Override
    public void onResponse(Call<QuickCartCheckoutResponse> call, Response<QuickCartCheckoutResponse> response) {
        super.onResponse(call, response);
    }

    /**
     * The two fields go to the API as separate arguments; the wrapper itself is never sent.
     */
    public static class RequestBody extends GsonObject {
        CheckoutPaymentDetails paymentDetails;
        String quickCartId;
    }

    private static class RequestParams extends BaseRequest {
        private RequestBody bodyParams = new RequestBody();

        /* package */
        RequestParams() {
        }
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Timber.d("makeNetworkRequest() called with: restAdapter = [" + restAdapter + "]");

        Call<QuickCartCheckoutResponse> call;
        Response<QuickCartCheckoutResponse> response;
        CommerceApi api;
        RequestParams params;

        api = restAdapter.create(CommerceApi.class);
        params = (RequestParams) getBody();
        // The guest id is read when the request runs; builder values that were never set reach the
        // API as null.
        call = api.checkoutQuickCart("13", AccountState.getGuestsId(), params.bodyParams.quickCartId, params.bodyParams.paymentDetails);

        // 1 enqueues with this object as the Callback, 0 blocks on execute() and routes the result
        // through onResponse/onFailure, and any other value throws before the call is executed.
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;

            case 0: // synchronous
                try {
                    response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    // Only IOException becomes onFailure; runtime exceptions from execute()
                    // propagate to the caller.
                    onFailure(call, e);
                }
                break;

            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private RequestParams params;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);

            params = new RequestParams();
        }

        @Override
        protected Builder self() {
            return this;
        }

        public QuickCartCheckoutRequest build() {
            // The builder's priority is passed into the constructor's concurrencyType parameter.
            return new QuickCartCheckoutRequest(senderTag, retries, priority, params);
        }

        /**
         * Keeps the caller's object reference as given, with no validation.
         */
        public Builder setPaymentDetails(CheckoutPaymentDetails paymentDetails) {
            params.bodyParams.paymentDetails = paymentDetails;

            return self();
        }

        public Builder setQuickCartId(String quickCartId) {
            params.bodyParams.quickCartId = quickCartId;

            return self();
        }
    }
}
