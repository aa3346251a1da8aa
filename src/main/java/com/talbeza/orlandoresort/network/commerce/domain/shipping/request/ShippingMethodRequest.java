package com.talbeza.orlandoresort.network.commerce.domain.shipping.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingResponse;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Reads the ship modes the cart may use (its eligible ship modes).
 */
public class ShippingMethodRequest extends CommerceRequest<ShippingResponse> {

    public ShippingMethodRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(ShippingResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<ShippingResponse> call = commerceApi.getEligibleShipModes("no-cache", AccountState.getWcToken(),
                AccountState.getWcTrustedToken(), "shop", "10101", null, null);
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<ShippingResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {


        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public ShippingMethodRequest build() {
            return new ShippingMethodRequest(senderTag, retries, priority, null);
        }
    }
}
