/*
 * Builds a Retrofit call that fetches one catalog by its id and runs it in the way the request's
 * priority asks for. The nested builder collects the catalog id in a private params object and
 * passes it to the request as its body. When the networking layer hands over a Retrofit instance,
 * onResponse reads the id back out of that body. It then either runs the call on the current
 * thread or enqueues it with this request as the callback.
 */
package com.talbeza.orlandoresort.network.commerce.domain.extras.request;

import java.io.IOException;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CatalogExtrasResponse;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Network request for the catalog extras endpoint
 */
public class CatalogExtrasRequest extends CommerceRequest<CatalogExtrasResponse> {

    public CatalogExtrasRequest(String requestName,
                                int concurrencyType,
                                int timeoutInMillis, BaseRequest body) {
        super(CatalogExtrasResponse.class, requestName, concurrencyType, timeoutInMillis, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        // Any other BaseRequest passed to the public constructor fails this cast with a
        // ClassCastException.
        CatalogRequestParams requestParams = (CatalogRequestParams) getBody();
        Call<CatalogExtrasResponse> extrasCall = commerceApi.getCatalogCategory(requestParams.catalogId);
        // Priority 0 blocks the calling thread and reports the result through onResponse or
        // onFailure here. Priority 1 enqueues the call with this object as the Retrofit callback.
        // Any other value throws.
        switch (getPriority()) {
            // synchronous
            case 0:
                try {
                    // An IOException from execute is caught below and sent to onFailure. Other
                    // exceptions propagate to the caller.
                    Response<CatalogExtrasResponse> processed = extrasCall.execute();
                    onResponse(extrasCall, processed);
                } catch (IOException e) {
                    onFailure(extrasCall, e);
                }
                break;

            // asynchronous
            case 1:
                //noinspection unchecked
                extrasCall.enqueue(this);
                break;

            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }


    private static class CatalogRequestParams extends BaseRequest {

        private String catalogId;

        public CatalogRequestParams() {
            //no-op
        }

    }


    public static class CatalogExtrasRequestBuilder extends RequestBuilder<CatalogExtrasRequestBuilder> {

        /**
         * The builder creates one params instance and hands that same object to build, so a later
         * setCatalogId also changes requests already built.
         */
        CatalogRequestParams params;

        public CatalogExtrasRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
            params = new CatalogRequestParams();
        }

        @Override
        protected CatalogExtrasRequestBuilder self() {
            return this;
        }

        public CatalogExtrasRequestBuilder setCatalogId(String catalogId) {
            params.catalogId = catalogId;
            return this;
        }

        public CatalogExtrasRequest build() {
            // The builder's senderTag, priority and retries fill the constructor's name,
            // concurrency type and timeout parameters, in that order.
            return new CatalogExtrasRequest(senderTag, priority, retries, params);
        }

    }

}
