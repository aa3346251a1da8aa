package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletMessageResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Bodies of the folio pin call, and the request that sets the pin of the current guest's resort
 * charge account.
 */
public final class FolioPinRequests {

    private FolioPinRequests() {
    }

    /**
     * The new pin of the guest's resort charge account.
     */
    public static class FolioPinRequest extends BaseRequest {
        @SerializedName("pin")
        String pin;

        @SerializedName("resortId")
        String resortId;
    }

    /**
     * Sends the pin body to the folio of the guest signed in when the request runs.
     */
    public static class SetFolioPinRequest extends CommerceRequest<WalletMessageResponse> {

        private SetFolioPinRequest(String senderTag, int retries, int concurrencyType, BaseRequest params) {
            super(WalletMessageResponse.class, senderTag, retries, concurrencyType, params);
        }

        @Override
        public void onResponse(Retrofit restAdapter) {
            super.onResponse(restAdapter);
            Call<WalletMessageResponse> call = restAdapter.create(CommerceApi.class)
                    .setFolioPin(AccountState.getGuestsId(), (FolioPinRequest) getBody());
            switch (getRetryLimit()) {
                case 1:
                    call.enqueue(this);
                    break;
                case 0:
                    try {
                        Response<WalletMessageResponse> response = call.execute();
                        onResponse(call, response);
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
            }
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private final FolioPinRequest params = new FolioPinRequest();

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setPin(String pin) {
            params.pin = pin;
            return self();
        }

        public Builder setResortId(String resortId) {
            params.resortId = resortId;
            return self();
        }

        public SetFolioPinRequest build() {
            return new SetFolioPinRequest(senderTag, retries, priority, params);
        }
    }
}
