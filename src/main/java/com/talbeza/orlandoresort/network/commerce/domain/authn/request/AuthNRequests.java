package com.talbeza.orlandoresort.network.commerce.domain.authn.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResponse;
import com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Bodies of the commerce session (authN) call.
 */
public final class AuthNRequests {

    private AuthNRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class AuthNRequest extends BaseRequest {
    }

    /**
     * Opens the commerce session of the guest this app instance is (the platform knows the guest
     * by the instance id the client sends): the session's tokens are kept for the cart and
     * checkout calls before the handler hears of the response.
     */
    public static class GuestAuthNRequest extends RequestBuilder<GuestAuthNRequest> {

        public GuestAuthNRequest(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected GuestAuthNRequest self() {
            return this;
        }

        public Request build() {
            return new Request(senderTag, retries, priority, new AuthNRequest());
        }
    }

    public static class Request extends CommerceRequest<GetAuthNResponse> {

        Request(String senderTag, int retryLimit, int priority, BaseRequest body) {
            super(GetAuthNResponse.class, senderTag, retryLimit, priority, body);
        }

        @Override
        public void onResponse(Retrofit retrofit) {
            super.onResponse(retrofit);
            Call<GetAuthNResponse> call = retrofit.create(CommerceApi.class)
                    .authenticateCommerce((AuthNRequest) getBody());
            // 0 runs on the calling thread, 1 enqueues; any other value throws.
            int concurrencyType = getRetryLimit();
            if (concurrencyType == 0) {
                try {
                    onResponse(call, call.execute());
                } catch (IOException exception) {
                    onFailure(call, exception);
                }
            } else if (concurrencyType == 1) {
                call.enqueue(this);
            } else {
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
            }
        }

        @Override
        public void onResponse(Call<GetAuthNResponse> call, Response<GetAuthNResponse> response) {
            GetAuthNResult result = response.isSuccessful() && response.body() != null
                    ? response.body().getResult() : null;
            if (result != null && result.getWCToken() != null && result.getWCTrustedToken() != null) {
                AccountState.saveWcTokens(result.getWCToken(), result.getWCTrustedToken());
            }
            super.onResponse(call, response);
        }
    }
}
