package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.AccountLookupResponse;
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
 * Reads the names the signed-in guest has assigned tickets to (the travel party's assigned names).
 */
public class AccountLookupRequest extends CommerceRequest<AccountLookupResponse> {

    public AccountLookupRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(AccountLookupResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<AccountLookupResponse> call = commerceApi.getTravelPartyAssignedNames(AccountState.getGuestsId());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<AccountLookupResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class AccountLookupRequestBuilder extends RequestBuilder<AccountLookupRequestBuilder> {


        public AccountLookupRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected AccountLookupRequestBuilder self() {
            return this;
        }

        public AccountLookupRequest build() {
            return new AccountLookupRequest(senderTag, retries, priority, null);
        }
    }
}
