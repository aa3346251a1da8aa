/*
 * Requests content pages for a list of tridion ids and hands the returned nested map to
 * ContentLabelResolver. The builder collects ids into a TridionIdsParams body, and
 * onResponse(Retrofit) reads them back from getBody() to build the getContentPages call. It then
 * runs the call synchronously or enqueues it. Either way the reply lands in onResponse(Call,
 * Response), which stores the results before passing the reply to the superclass.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tridion.request;

import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Tridion request for getting the requested content info based on tridion ids
 */

public class TridionIdsRequest extends CommerceRequest<TridionResultsResponse> {

    public TridionIdsRequest(String senderTag,
                              int retryLimit,
                              int priority,
                              BaseRequest requestBody) {

        super(TridionResultsResponse.class, senderTag, retryLimit, priority, requestBody);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);

        // The ids sent are read by casting the body to TridionIdsParams, which the builder always
        // supplies. A body of any other type would throw ClassCastException when the call is
        // built.
        Timber.d("makeNetworkRequest");

        ///Do network call
        Call<TridionResultsResponse> call = retrofit.create(CommerceApi.class)
                .getContentPages(((TridionIdsParams)getBody()).ids);

        int concurrencyType = getRetryLimit();
        // 0 executes on the calling thread, 1 enqueues, and any other value throws
        // IllegalArgumentException.
        if (concurrencyType == 0){ //sync concurrency

            try {
                Response<TridionResultsResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException exception) {
                onFailure(call, exception);
            }

        } else if (concurrencyType == 1){ //async concurrency

            call.enqueue(TridionIdsRequest.this); //onResponse to be called on success/failure of this request

        } else {
            throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    @Override
    public void onResponse(Call<TridionResultsResponse> call, Response<TridionResultsResponse> response) {

        if (response.isSuccessful()) {
               TridionResultsResponse results = response.body();
            // Results are stored only for a successful reply whose body and "result" map are both
            // non-null; super.onResponse runs in every case.
            if ((results != null) && (results.getResults() != null)){
                ContentLabelResolver.putContentResults(results.getResults());
            }
        }

        super.onResponse(call, response);
    }


    public static class TridionIdsRequestBuilder extends RequestBuilder<TridionIdsRequestBuilder> {

        /**
         * There is one params object per builder, and it is handed to the request without copying,
         * so ids added after build() also change that request.
         */
        private TridionIdsParams params;

        public TridionIdsRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
            params = new TridionIdsParams();
        }

        /**
         * Keeps the caller's list itself in place of the empty one, so later addId calls append to
         * that list, and passing null makes them throw NullPointerException.
         */
        public TridionIdsRequestBuilder setIds(List<String> ids){
            params.ids = ids;
            return self();
        }

        public TridionIdsRequestBuilder addId(String id){
            params.ids.add(id);
            return self();
        }

        @Override
        protected TridionIdsRequestBuilder self() {
            return this;
        }

        public TridionIdsRequest build(){
            return new TridionIdsRequest(senderTag,
                    retries,
                    priority,
                    params);
        }
    }

    private static class TridionIdsParams extends BaseRequest{
        private List<String> ids;

        public TridionIdsParams() {
            ids = new ArrayList<>();
        }
    }
}
