/*
 * Creates a quick cart from a list of reservation requests. The Builder stores the list in a
 * RequestBody inside a RequestParams. onResponse(Retrofit) reads it back through getBody() and
 * calls createQuickCart with the fixed "13" argument and the current guest id. It then either
 * enqueues the call with this request as its callback, or executes it inline and feeds the result
 * to onResponse/onFailure. The endpoint already returns QuickCartDetailsResponse, so no
 * translation step sits between Retrofit and the base class.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartDetailsResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import com.solranex.uprnetworking.response.GsonObject;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

public class QuickCartRequest extends CommerceRequest<QuickCartDetailsResponse> {

    private QuickCartRequest(String senderTag,
                             int retries,
                             int concurrencyType,
                             BaseRequest baseRequest) {
        super(QuickCartDetailsResponse.class, senderTag, retries, concurrencyType, baseRequest);
    }

    @Override
    public void onResponse(Call<QuickCartDetailsResponse> call, Response<QuickCartDetailsResponse> response) {
        super.onResponse(call, response);
    }

    /**
     * Only the requestModelList field is sent to the API, not this wrapper object.
     */
    public static class RequestBody extends GsonObject {
        List<QuickCartReservationRequest> requestModelList;
    }

    private static class RequestParams extends BaseRequest {
        private RequestBody bodyParams = new RequestBody();

        /* package */
        RequestParams() {
        }
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);

        Timber.d("makeNetworkRequest() called with: restAdapter = [" + restAdapter + "]");

        Call<QuickCartDetailsResponse> call;
        Response<QuickCartDetailsResponse> response;
        CommerceApi api;
        RequestParams params;

        api = restAdapter.create(CommerceApi.class);
        params = (RequestParams) getBody();
        // The guest id is read from AccountState when the request runs, not when it is built; a
        // list never set on the Builder is passed as null.
        call = api.createQuickCart("13", AccountState.getGuestsId(), params.bodyParams.requestModelList);

        // 1 enqueues with this object as the Callback, 0 runs execute() on the calling thread and
        // routes the result through onResponse/onFailure, and any other value throws.
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;

            case 0: // synchronous
                try {
                    response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    // Only IOException becomes onFailure; runtime exceptions from execute()
                    // propagate to the caller.
                    onFailure(call, e);
                }
                break;

            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private RequestParams params;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);

            params = new RequestParams();
        }

        @Override
        protected Builder self() {
            return this;
        }

        public QuickCartRequest build() {
            return new QuickCartRequest(senderTag, retries, priority, params);
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public Builder setRequestModelList(List<QuickCartReservationRequest> requestModelList) {

            params.bodyParams.requestModelList = requestModelList;
            return self();
        }
    }
}
