package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletUpdateCardRequests.WalletUpdateCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardIdResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adds a card to the signed-in guest's wallet (their resort charge account's cards); the answer carries the new card's id.
 */
public class AddCardRequest extends CommerceRequest<WalletCardIdResponse> {

    private final WalletUpdateCardRequest body;

    private AddCardRequest(String senderTag, int retries, int priority, WalletUpdateCardRequest body) {
        super(WalletCardIdResponse.class, senderTag, retries, priority, body);
        this.body = body;
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<WalletCardIdResponse> call = restAdapter.create(CommerceApi.class).updateWallet(body);
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<WalletCardIdResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private final WalletUpdateCardRequest body = new WalletUpdateCardRequest();

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder guestId(String guestId) {
            body.guestId = guestId;
            return this;
        }

        public Builder primary(boolean primary) {
            body.primary = primary;
            return this;
        }

        public Builder cardNumber(String cardNumber) {
            body.cardNumber = cardNumber;
            return this;
        }

        public Builder expirationMonth(String expirationMonth) {
            body.expirationMonth = expirationMonth;
            return this;
        }

        public Builder expirationYear(String expirationYear) {
            body.expirationYear = expirationYear;
            return this;
        }

        public Builder securityCode(String securityCode) {
            body.securityCode = securityCode;
            return this;
        }

        public Builder holderName(String holderName) {
            body.cardHolderName = holderName;
            return this;
        }

        public Builder addressId(String addressId) {
            body.addressId = addressId;
            return this;
        }

        public AddCardRequest build() {
            return new AddCardRequest(senderTag, retries, priority, body);
        }
    }
}
