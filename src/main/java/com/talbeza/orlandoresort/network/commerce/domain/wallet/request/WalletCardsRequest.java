package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardsResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fetches the cards on the signed-in guest's resort charge account (folio).
 */
public class WalletCardsRequest extends CommerceRequest<WalletCardsResponse> {

    private WalletCardsRequest(String senderTag, int retries, int priority, BaseRequest params) {
        super(WalletCardsResponse.class, senderTag, retries, priority, params);
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<WalletCardsResponse> call = restAdapter.create(CommerceApi.class)
                .getFolioCards(AccountState.getGuestsId());
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<WalletCardsResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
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

        public WalletCardsRequest build() {
            return new WalletCardsRequest(senderTag, retries, priority, null);
        }
    }
}
