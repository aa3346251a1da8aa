/*
 * Builds a Retrofit call that fetches one subcategory within a catalog and runs it in the way the
 * request's priority asks for. The builder's setters fill a private params object with both ids.
 * build passes that object to the request as its body. When the networking layer supplies a
 * Retrofit instance, onResponse casts the body back and creates the call. Priority 0 runs the call
 * synchronously and routes its result to onResponse or onFailure, and priority 1 enqueues it with
 * this request as the callback.
 */
package com.talbeza.orlandoresort.network.commerce.domain.extras.request;

import java.io.IOException;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CategoryExtrasResponse;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class CategoryExtrasRequest extends CommerceRequest<CategoryExtrasResponse> {

    public CategoryExtrasRequest(String requestName,
                                 int concurrencyType,
                                 int timeoutInMillis, BaseRequest body) {
        super(CategoryExtrasResponse.class, requestName, concurrencyType, timeoutInMillis, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        // The cast succeeds only when the body came from the builder, because
        // CategoryRequestParams is private to this class.
        CategoryRequestParams requestParams = (CategoryRequestParams) getBody();
        // getCatalogSubcategory takes the category id first and the catalog id second, the reverse
        // of the builder's setter order.
        Call<CategoryExtrasResponse> extrasCall = commerceApi
                .getCatalogSubcategory(requestParams.categoryId, requestParams.catalogId);
        // Priority 0 blocks the current thread until the call completes, priority 1 returns at
        // once, and any other priority throws IllegalArgumentException.
        switch (getPriority()) {
            // synchronous
            case 0:
                try {
                    Response<CategoryExtrasResponse> processed = extrasCall.execute();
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


    private static class CategoryRequestParams extends BaseRequest {

        private String catalogId;

        private String categoryId;

        public CategoryRequestParams() {
            //no-op
        }

    }

    public static class CategoryExtrasRequestBuilder
            extends RequestBuilder<CategoryExtrasRequestBuilder> {

        /**
         * It is final, so every setter mutates the same instance that build later passes to the
         * request.
         */
        private final CategoryRequestParams params;

        public CategoryExtrasRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
            this.params = new CategoryRequestParams();
        }

        @Override
        protected CategoryExtrasRequestBuilder self() {
            return this;
        }

        public CategoryExtrasRequestBuilder setCatalogId(String catalogId) {
            params.catalogId = catalogId;
            return self();
        }

        public CategoryExtrasRequestBuilder setCategoryId(String categoryId) {
            params.categoryId = categoryId;
            return self();
        }

        public CategoryExtrasRequest build() {
            // The builder's priority becomes the request's concurrency type, so it must be 0 or 1
            // by the time onResponse runs.
            return new CategoryExtrasRequest(senderTag, priority, retries, params);
        }
    }

}
