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
 * Pays for an order with a card the guest enters (the card payment call), optionally keeping it
 * in the wallet.
 */
public class CardPaymentRequest extends CommerceRequest<CardResponse> {

    public CardPaymentRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(CardResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<CardResponse> call = commerceApi.submitCardPayment(AccountState.getWcToken(), AccountState.getWcTrustedToken(),
                (PaymentRequests.PaymentRequest) getBody());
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

        private final PaymentRequests.PaymentRequest body = new PaymentRequests.PaymentRequest();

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

        public Builder setBillingAddressId(String billingAddressId) {
            body.billingAddressId = billingAddressId;
            return self();
        }

        public Builder setCreditCardNumber(String creditCardNumber) {
            body.creditCardNumber = creditCardNumber;
            return self();
        }

        public Builder setExpirationMonth(Integer expirationMonth) {
            body.expirationMonth = expirationMonth;
            return self();
        }

        public Builder setExpirationYear(Integer expirationYear) {
            body.expirationYear = expirationYear;
            return self();
        }

        public Builder setSecurityCode(String securityCode) {
            body.securityCode = securityCode;
            return self();
        }

        public Builder setRememberCard(Boolean rememberCard) {
            body.rememberCard = rememberCard;
            return self();
        }

        public Builder setPrimary(Boolean primary) {
            body.primary = primary;
            return self();
        }

        public CardPaymentRequest build() {
            return new CardPaymentRequest(senderTag, retries, priority, body);
        }
    }
}
