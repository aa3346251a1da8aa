package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletStatusResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The folio card to make the guest's primary one.
 */
public class SetPrimaryCardRequest extends CommerceRequest<WalletStatusResponse> {

    private final SetPrimaryCardBody body;

    private SetPrimaryCardRequest(String senderTag, int retries, int priority, SetPrimaryCardBody body) {
        super(WalletStatusResponse.class, senderTag, retries, priority, body);
        this.body = body;
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<WalletStatusResponse> call = restAdapter.create(CommerceApi.class).updateFolioCard(body);
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<WalletStatusResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    /**
     * JSON body of the call.
     */
    public static class SetPrimaryCardBody extends BaseRequest {
        @SerializedName("cardId")
        String cardId;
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

        public Builder setCardId(String cardId) {
            this.cardId = cardId;
            return this;
        }

        public SetPrimaryCardRequest build() {
            SetPrimaryCardBody body = new SetPrimaryCardBody();
            body.cardId = cardId;
            return new SetPrimaryCardRequest(senderTag, retries, priority, body);
        }
    }
}
