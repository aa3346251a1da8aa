package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fetches the signed-in guest's resort charge account (folio): travel party, cards and PIN state.
 */
public class WalletFolioRequest extends CommerceRequest<WalletFolioResponse> {

    private WalletFolioRequest(String senderTag, int retries, int priority, BaseRequest params) {
        super(WalletFolioResponse.class, senderTag, retries, priority, params);
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<WalletFolioResponse> call = restAdapter.create(CommerceApi.class)
                .getFolio(AccountState.getGuestsId());
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<WalletFolioResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    public static class WalletFolioRequestBuilder extends RequestBuilder<WalletFolioRequestBuilder> {

        public WalletFolioRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected WalletFolioRequestBuilder self() {
            return this;
        }

        public WalletFolioRequest build() {
            return new WalletFolioRequest(senderTag, retries, priority, null);
        }
    }
}
