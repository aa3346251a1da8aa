package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CardResponse;

import java.math.BigDecimal;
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
 * Pays for an order with a card of the guest's wallet (the wallet payment call).
 */
public class TicketPaymentRequest extends CommerceRequest<CardResponse> {

    public TicketPaymentRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(CardResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<CardResponse> call = commerceApi.submitWalletPayment(null, AccountState.getWcToken(), AccountState.getWcTrustedToken(),
                (WalletPaymentRequests.WalletPaymentRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<CardResponse> response = call.execute();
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

        private final WalletPaymentRequests.WalletPaymentRequest body = new WalletPaymentRequests.WalletPaymentRequest();

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setOrderId(String orderId) {
            body.orderId = orderId;
            return self();
        }

        public Builder setPurchaseAmount(BigDecimal purchaseAmount) {
            body.purchaseAmount = purchaseAmount;
            return self();
        }

        public Builder setBillingAddressId(Long billingAddressId) {
            body.billingAddressId = billingAddressId;
            return self();
        }

        /**
         * The wallet card paid with: the card form holds its id as the name on the card.
         */
        public Builder setNameOnCard(String cardId) {
            body.cardId = cardId;
            return self();
        }

        public TicketPaymentRequest build() {
            return new TicketPaymentRequest(senderTag, retries, priority, body);
        }
    }
}
