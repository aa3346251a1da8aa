package com.talbeza.orlandoresort.network.commerce.domain.shipping.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingInfoResponse;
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
 * Sets the cart's shipping information: the address the tickets are shipped to, with the order's
 * ship mode.
 */
public class ShippingAddressRequest extends CommerceRequest<ShippingInfoResponse> {

    public ShippingAddressRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(ShippingInfoResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<ShippingInfoResponse> call = commerceApi.updateShippingInfo(AccountState.getWcToken(), AccountState.getWcTrustedToken(),
                "shop", "10101", (ShippingInfoRequests.ShippingInfoRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<ShippingInfoResponse> response = call.execute();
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

        private final ShippingInfoRequests.ShippingInfoRequest body = new ShippingInfoRequests.ShippingInfoRequest();

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setOrderAndAddressId(TicketGroupOrder order, String addressId) {
            body.orderId = order.getOrderId();
            body.shipModeId = order.getShipping() != null ? order.getShipping().getId() : null;
            body.addressId = addressId;
            return self();
        }

        public ShippingAddressRequest build() {
            return new ShippingAddressRequest(senderTag, retries, priority, body);
        }
    }
}
