package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletGenericResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Removes a card from the signed-in guest's resort charge account (folio), as the card form asks
 * once the guest has confirmed the removal.
 */
public class GetCardDetailsRequest extends CommerceRequest<WalletGenericResponse> {

    /** The card form's source, as it names itself to the account services. */
    private static final String SOURCE_ID = "1006011";

    private final String cardId;

    private GetCardDetailsRequest(String senderTag, int retries, int priority, String cardId) {
        super(WalletGenericResponse.class, senderTag, retries, priority, null);
        this.cardId = cardId;
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<WalletGenericResponse> call = restAdapter.create(CommerceApi.class)
                .deleteFolioCard(SOURCE_ID, AccountState.getGuestsId(), cardId);
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<WalletGenericResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private String cardId;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder cardId(String cardId) {
            this.cardId = cardId;
            return this;
        }

        public GetCardDetailsRequest build() {
            return new GetCardDetailsRequest(senderTag, retries, priority, cardId);
        }
    }
}
