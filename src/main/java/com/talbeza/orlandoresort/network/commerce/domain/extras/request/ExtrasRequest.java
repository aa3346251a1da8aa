package com.talbeza.orlandoresort.network.commerce.domain.extras.request;

import java.io.IOException;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.ExtrasResponse;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks the commerce server for the extras (add-ons) of a category at a venue, for a guest, at most
 * limit of them; the body is ExtrasRequests.ExtrasRequest, as CommerceApi.getExtras takes it.
 */
public class ExtrasRequest extends CommerceRequest<ExtrasResponse> {

    public ExtrasRequest(String requestName, int concurrencyType, int timeoutInMillis, BaseRequest body) {
        super(ExtrasResponse.class, requestName, concurrencyType, timeoutInMillis, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<ExtrasResponse> extrasCall = commerceApi.getExtras((ExtrasRequests.ExtrasRequest) getBody());
        switch (getPriority()) {
            case 0:
                try {
                    Response<ExtrasResponse> processed = extrasCall.execute();
                    onResponse(extrasCall, processed);
                } catch (IOException e) {
                    onFailure(extrasCall, e);
                }
                break;

            case 1:
                extrasCall.enqueue(this);
                break;

            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private final ExtrasRequests.ExtrasRequest params;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
            this.params = new ExtrasRequests.ExtrasRequest();
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setGuestId(String guestId) {
            params.guestId = guestId;
            return self();
        }

        public Builder setVenueId(String venueId) {
            params.venueId = venueId;
            return self();
        }

        public Builder setCategoryId(String categoryId) {
            params.categoryId = categoryId;
            return self();
        }

        public Builder setLimit(int limit) {
            params.limit = limit;
            return self();
        }

        public ExtrasRequest build() {
            return new ExtrasRequest(senderTag, priority, retries, params);
        }
    }
}
