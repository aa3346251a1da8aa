package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletEditCardRequests.WalletEditCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEditCardResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Changes a card of the signed-in guest's wallet: its number, expiration, security code, billing address or whether it is the primary one.
 */
public class EditCardRequest extends CommerceRequest<WalletEditCardResponse> {

    private final WalletEditCardRequest body;

    private EditCardRequest(String senderTag, int retries, int priority, WalletEditCardRequest body) {
        super(WalletEditCardResponse.class, senderTag, retries, priority, body);
        this.body = body;
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<WalletEditCardResponse> call = restAdapter.create(CommerceApi.class).updateWalletPayment(body);
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<WalletEditCardResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private final WalletEditCardRequest body = new WalletEditCardRequest();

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

        public Builder cardNumber(String cardNumber) {
            body.cardNumber = cardNumber;
            return this;
        }

        public Builder cardId(String cardId) {
            body.cardId = cardId;
            return this;
        }

        public Builder primary(boolean primary) {
            body.primary = primary;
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

        public Builder addressId(String addressId) {
            body.addressId = addressId;
            return this;
        }

        public EditCardRequest build() {
            return new EditCardRequest(senderTag, retries, priority, body);
        }
    }
}
