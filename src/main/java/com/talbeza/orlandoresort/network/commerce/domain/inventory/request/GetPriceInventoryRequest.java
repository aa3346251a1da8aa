package com.talbeza.orlandoresort.network.commerce.domain.inventory.request;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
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
 * Network request for the prices and availability of a batch of events (part number, quantity
 * and days each); the answer lists each event's days in the order they were added.
 */
public class GetPriceInventoryRequest extends CommerceRequest<GetPriceInventoryResponse> {

    public GetPriceInventoryRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(GetPriceInventoryResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Events events = (Events) getBody();
        Call<GetPriceInventoryResponse> call = commerceApi.getPriceAndInventory("shop", "10101", events.events);
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<GetPriceInventoryResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    private static class Events extends BaseRequest {
        private final List<PriceInventoryRequest> events = new ArrayList<>();
    }

    public static class Builder extends RequestBuilder<Builder> {
        private final Events events = new Events();

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder addRequest(PriceInventoryRequest request) {
            events.events.add(request);
            return this;
        }

        public GetPriceInventoryRequest build() {
            return new GetPriceInventoryRequest(senderTag, retries, priority, events);
        }
    }
}
