package com.talbeza.orlandoresort.network.commerce.domain.checkout.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.checkout.response.RetrieveContract;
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
 * Reads the flexible-payment contract of an order, which the guest agrees to before paying.
 */
public class CheckoutRequest extends CommerceRequest<RetrieveContract> {

    public CheckoutRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(RetrieveContract.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<RetrieveContract> call = commerceApi.retrieveFlexpayContract(AccountState.getWcToken(), AccountState.getWcTrustedToken(),
                (RetrieveContractRequests.RetrieveContractRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<RetrieveContract> response = call.execute();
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

        private final RetrieveContractRequests.RetrieveContractRequest body = new RetrieveContractRequests.RetrieveContractRequest();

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

        public CheckoutRequest build() {
            return new CheckoutRequest(senderTag, retries, priority, body);
        }
    }
}
