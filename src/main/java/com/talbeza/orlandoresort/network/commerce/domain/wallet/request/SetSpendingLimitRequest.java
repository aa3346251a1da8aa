package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.SpendingLimitRequests.SpendingLimitRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SetSpendingLimitResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;
import java.math.BigInteger;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sets one travel party member's spending limit on the signed-in guest's folio (or lifts it);
 * the reply carries the updated folio.
 */
public class SetSpendingLimitRequest extends CommerceRequest<SetSpendingLimitResponse> {

    private final SpendingLimitRequest body;

    private SetSpendingLimitRequest(String senderTag, int retries, int priority, SpendingLimitRequest body) {
        super(SetSpendingLimitResponse.class, senderTag, retries, priority, body);
        this.body = body;
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);
        Call<SetSpendingLimitResponse> call = restAdapter.create(CommerceApi.class)
                .setSpendingLimit(AccountState.getGuestsId(), body);
        // 0 runs on the calling thread; any other value is sent asynchronously.
        if (getRetryLimit() == 0) {
            try {
                Response<SetSpendingLimitResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private BigInteger spendingLimit;
        private String sequenceId;
        private boolean noLimit;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setSpendingLimit(BigInteger spendingLimit) {
            this.spendingLimit = spendingLimit;
            return this;
        }

        public Builder setSequenceId(String sequenceId) {
            this.sequenceId = sequenceId;
            return this;
        }

        public Builder setNoLimit(boolean noLimit) {
            this.noLimit = noLimit;
            return this;
        }

        public SetSpendingLimitRequest build() {
            return new SetSpendingLimitRequest(senderTag, retries, priority,
                    new SpendingLimitRequest(sequenceId, spendingLimit, noLimit));
        }
    }
}
