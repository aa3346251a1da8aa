package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketOrderResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Reads the guest's ticket cart (the personalization get-cart call) as a TicketOrderResponse and
 * refreshes the cart manager with its order, as CartOrderRequest does for the grouped cart.
 */
public class TicketOrderRequest extends CommerceRequest<TicketOrderResponse> {

    public TicketOrderRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(TicketOrderResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Call<TicketOrderResponse> call, Response<TicketOrderResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            CartManager.getInstance().setOrder(response.body().getOrder());
        }
        super.onResponse(call, response);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<TicketOrderResponse> call = commerceApi.getCart("no-cache",
                AccountState.getWcToken(),
                AccountState.getWcTrustedToken(),
                new HashMap<>(),
                (CartRequests.CartRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<TicketOrderResponse> response = call.execute();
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

        public TicketOrderRequest build() {
            return new TicketOrderRequest(senderTag, retries, priority, new CartRequests.CartRequest());
        }
    }
}
