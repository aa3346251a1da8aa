/*
 * Fetches the shopping cart through Retrofit and stores the returned order in CartManager before
 * the base class sees the response. Builder sets an optional full-price-calculation flag. The flag
 * travels as the request body, a CalculateOptions, and is sent as a Y/N string.
 * onResponse(Retrofit) issues the call either queued or blocking, and both paths end in
 * onResponse(Call, Response) or onFailure.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * This is the request class for getting a shopping cart.
 *
 */

public class CartOrderRequest extends CommerceRequest<CartResponse> {
    public CartOrderRequest(String senderTag, int ignoredOnConnectivity, int ignoredOnServerDown, BaseRequest body) {
        super(CartResponse.class, senderTag, ignoredOnConnectivity, ignoredOnServerDown, body);
    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        if (response.isSuccessful()) {
            CartResponse body = response.body();
            // An empty successful body is swapped for a new CartResponse, so the getOrder call
            // below cannot hit a null body.
            if (body == null) {
                body = new CartResponse();
            }

            // Refresh the cart
            CartManager.getInstance().setOrder(body.getOrder());
        }
        
        // Runs for failed responses too, and after the cart refresh when the response succeeded.
        super.onResponse(call, response);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        // The cast expects the body to be a CalculateOptions, as Builder.build supplies.
        CalculateOptions options = (CalculateOptions) getBody();
        // true becomes "Y" and false "N". If setDoCalculate was never called, the value stays
        // null.
        String doCalculate = null;
        
        if (options.doCalculate != null) {
            doCalculate = options.doCalculate ? "Y" : "N";
        }
        
        Call<CartResponse> resCall = commerceApi.getCartByGroupMethod(
                AccountState.getWcToken(),
                AccountState.getWcTrustedToken(),
                "shop",
                "10101",
                "4000000000000000003",
                doCalculate
        );
        
        // The retry limit picks the call mode. A value of 1 queues the call with this object as
        // callback. A value of 0 runs it on the current thread and passes the response or
        // IOException to the same callbacks. Any other value throws.
        switch (getRetryLimit()) {
            case 1: // asynchronous
                resCall.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<CartResponse> response = resCall.execute();
                    onResponse(resCall, response);
                } catch (IOException e) {
                    onFailure(resCall, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    private static class CalculateOptions extends BaseRequest {
        /**
         * Boxed, so an unset flag stays null and differs from false.
         */
        private Boolean doCalculate;
        
        public CalculateOptions() {
            super();
        }
    }

    public static class Builder extends RequestBuilder<CartOrderRequest.Builder> {
        private CalculateOptions options;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);

            // One options object per builder. build passes this same object to each request it
            // creates.
            options = new CalculateOptions();
        }

        /**
         * Sets if this call should do a full price calculation or not
         *
         * @param doCalculate
         * @return CartOrderRequest.Builder
         */
        public Builder setDoCalculate(boolean doCalculate) {
            options.doCalculate = doCalculate;
            return self();
        }
        
        public CartOrderRequest build() {
            // The builder's retries and priority fill the constructor's second and third int
            // arguments, in that order.
            return new CartOrderRequest(senderTag, retries, priority, options);
        }

        @Override
        protected Builder self() {
            return this;
        }
    }
}
