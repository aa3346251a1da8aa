package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.talbeza.orlandoresort.network.commerce.domain.account.response.GetAccountStatusResponse;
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
 * Asks whether an account exists for an e-mail (the account-availability check).
 */
public class AccountStatusRequest extends CommerceRequest<GetAccountStatusResponse> {

    public AccountStatusRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(GetAccountStatusResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<GetAccountStatusResponse> call = commerceApi.checkAccountAvailable(((EmailParam) getBody()).email);
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<GetAccountStatusResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    private static class EmailParam extends BaseRequest {
        private String email;
    }

    public static class AccountStatusRequestBuilder extends RequestBuilder<AccountStatusRequestBuilder> {

        private final EmailParam body = new EmailParam();

        public AccountStatusRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected AccountStatusRequestBuilder self() {
            return this;
        }

        public AccountStatusRequestBuilder setEmail(String email) {
            body.email = email;
            return self();
        }

        public AccountStatusRequest build() {
            return new AccountStatusRequest(senderTag, retries, priority, body);
        }
    }
}
