/*
 * Fetches inventory entries for a SKU and date range and reshapes them into the
 * InventoryDetailsResponse type that the base CommerceRequest works with. The Builder fills a
 * private RequestParams, which is passed to the base constructor and read back through getBody().
 * onResponse(Retrofit) uses those values to call getInventoryEntries, then either enqueues the
 * call or runs it inline. Because that call yields a List<InventoryDetails> rather than the
 * declared response type, an adapter callback wraps the list and adds the ticket type and status
 * code. It then forwards the result to the outer onResponse or onFailure together with a
 * placeholder call.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.inventory;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.InventoryDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.InventoryDetailsResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

public class InventoryRequest extends CommerceRequest<InventoryDetailsResponse> {

    /**
     * The request call.
     */
    private final Call<InventoryDetailsResponse> call = ApiRequest.createEmptyCall();

    /**
     * The call response handler.
     */
    private final Callback<List<InventoryDetails>> callback = new Callback<List<InventoryDetails>>() {
        @Override
        public void onResponse(Call<List<InventoryDetails>> c, Response<List<InventoryDetails>> response) {
            InventoryDetailsResponse inventoryDetailsResponse;
            RequestParams params;

            if (response.isSuccessful()) {
                if (response.body() != null) {
                    // Reads the same params used to build the call, so the ticket type from the
                    // Builder travels with the result even though getInventoryEntries is never
                    // given it.
                    params = (RequestParams) getBody();

                    inventoryDetailsResponse = new InventoryDetailsResponse();
                    inventoryDetailsResponse.setInventoryDetailsList(response.body());
                    // If setTicketType was never called, this is the int default 0.
                    inventoryDetailsResponse.setTicketType(params.ticketType);
                    inventoryDetailsResponse.setHttpStatusCode(response.code());
                } else {
                    // A successful status with no body is still reported as a success, but with a
                    // null body, so handlers must check for null.
                    inventoryDetailsResponse = null;
                }

                InventoryRequest.this.onResponse(call, Response.success(response.code(), inventoryDetailsResponse));
            } else {
                ResponseBody errorBody = response.errorBody();
                if (errorBody == null) {
                    // Retrofit's Response.error rejects a null body, so an empty body with no
                    // media type is substituted.
                    errorBody = ResponseBody.create(null, "");
                }

                InventoryRequest.this.onResponse(call, Response.error(response.code(), errorBody));
            }
        }

        @Override
        public void onFailure(Call<List<InventoryDetails>> c, Throwable t) {
            // Failures are forwarded with the placeholder call, not with the list call c.
            InventoryRequest.this.onFailure(call, t);
        }
    };

    private InventoryRequest(String senderTag,
                         int retries,
                         int concurrencyType,
                         BaseRequest baseRequest) {


        super(InventoryDetailsResponse.class, senderTag, retries, concurrencyType, baseRequest);
    }

    @Override
    public void onResponse(Retrofit restAdapter) {
        super.onResponse(restAdapter);

        Timber.d("makeNetworkRequest");

        Call<List<InventoryDetails>> call;
        Response<List<InventoryDetails>> response;
        CommerceApi api;
        RequestParams params;

        api = restAdapter.create(CommerceApi.class);
        params = (RequestParams) getBody();

        call = api.getInventoryEntries(
                params.count,
                params.dateRangeFrom,
                params.dateRangeThru,
                params.skuCode
        );

        // getRetryLimit() selects the dispatch mode: 1 enqueues and returns at once, 0 blocks this
        // thread on execute() and feeds the callback directly, and any other value throws before
        // the call is executed.
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(callback);
                break;

            case 0: // synchronous
                try {
                    response = call.execute();
                    callback.onResponse(call, response);
                } catch (IOException e) {
                    // Only IOException becomes onFailure here; a RuntimeException from execute()
                    // or from the callback propagates to the caller.
                    callback.onFailure(call, e);
                }
                break;

            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private final RequestParams params;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);

            params = new RequestParams();
        }

        @Override
        protected Builder self() {
            return this;
        }

        public InventoryRequest build() {
            // The builder's priority is passed into the constructor's concurrencyType parameter.
            return new InventoryRequest(senderTag, retries, priority, params);
        }

        public Builder setCount(Integer count) {
            params.count = count;
            return self();
        }

        public Builder setDateRangeFrom(String dateRangeFrom) {
            params.dateRangeFrom = dateRangeFrom;
            return self();
        }

        public Builder setDateRangeThru(String dateRangeThru) {
            params.dateRangeThru = dateRangeThru;
            return self();
        }

        public Builder setSkuCode(String skuCode) {
            params.skuCode = skuCode;
            return self();
        }

        public Builder setTicketType(int ticketType) {
            params.ticketType = ticketType;
            return self();
        }
    }

    /**
     * count is a boxed Integer and the strings are references, so any that are left unset reach
     * getInventoryEntries as null. ticketType is a primitive that defaults to 0 and is only copied
     * into the response.
     */
    private static class RequestParams extends BaseRequest {

        private Integer count;
        private String dateRangeFrom;
        private String dateRangeThru;
        private String skuCode;
        private int ticketType;

        /* package */
        RequestParams() {}
    }
}
