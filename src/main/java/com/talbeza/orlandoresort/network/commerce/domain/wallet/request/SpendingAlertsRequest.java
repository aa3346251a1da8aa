package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.AlertPreferencesRequests.AlertPreferencesRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.AlertPreferencesResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Turns the spending-limit alerts of the signed-in guest's folio on or off.
 */
public class SpendingAlertsRequest extends CommerceRequest<AlertPreferencesResponse> {

    private final AlertPreferencesRequest body;

    private SpendingAlertsRequest(String senderTag, int retries, int priority, AlertPreferencesRequest body) {
        super(AlertPreferencesResponse.class, senderTag, retries, priority, body);
        this.body = body;
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<AlertPreferencesResponse> call = restAdapter.create(CommerceApi.class)
                .setAlertPreferences(AccountState.getGuestsId(), body);
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<AlertPreferencesResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    public static class SpendingAlertsRequestBuilder extends RequestBuilder<SpendingAlertsRequestBuilder> {

        private boolean enabled;
        private boolean reload;

        public SpendingAlertsRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected SpendingAlertsRequestBuilder self() {
            return this;
        }

        public SpendingAlertsRequestBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SpendingAlertsRequestBuilder setReload(boolean reload) {
            this.reload = reload;
            return this;
        }

        public SpendingAlertsRequest build() {
            return new SpendingAlertsRequest(senderTag, retries, priority,
                    new AlertPreferencesRequest(enabled, reload));
        }
    }
}
