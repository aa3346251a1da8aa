/*
 * Builds and sends an add-to-cart call. The Builder collects order items, each carrying commerce
 * attributes, plus an optional gate code that createRequest stamps onto every item; the finished
 * request holds them in a RequestData body. When the networking layer hands over a Retrofit
 * instance, onResponse creates the CommerceApi, sends the items with the account's WC tokens and
 * reports back through this object's own response and failure callbacks.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.add.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemEnvelope;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import com.solranex.uprnetworking.response.GsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

public class AddItemRequest extends CommerceRequest<AddItemEnvelope> {

    private AddItemRequest(final String senderTag, final int requestType, final int concurrencyType, final BaseRequest requestData) {
        super(AddItemEnvelope.class, senderTag, requestType, concurrencyType, requestData);
    }


    @Override
    public void onResponse(final Retrofit retrofit) {
        super.onResponse(retrofit);

        Timber.d("makeNetworkRequest() called with: restAdapter = [" + retrofit + "]");

        final CommerceApi commerceApi = retrofit.create(CommerceApi.class);

        // The cast holds because the constructor is private and createRequest, its only caller
        // here, always passes a RequestData.
        RequestData requestData = (RequestData) getBody();

        final Call<AddItemEnvelope> call = commerceApi.addToCart(AccountState.getWcToken(), AccountState.getWcTrustedToken(), "shop", "10101", requestData.requestBody);
        // 0 runs the call synchronously, 1 enqueues it
        switch (getRetryLimit()) {
            case 0:
                // The synchronous path goes through the same response and failure callbacks that
                // the enqueued path uses, so results are handled the same way in both cases.
                try {
                    final Response<AddItemEnvelope> response = call.execute();
                    onResponse(call, response);
                } catch (IOException exception) {
                    onFailure(call, exception);
                }

                break;
            case 1:
                call.enqueue(this);
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }



    public static class Builder extends RequestBuilder<Builder> {

        private RequestData requestData;
        private String gateCode;


        public Builder(final ResponseHandler responseHandler) {
            super(responseHandler);

            this.requestData = new RequestData();
        }

        /**
         * Appends one item: attributes are copied from the result map for orderItemId, then the
         * standard sales-channel attribute is added, and the quantity is fixed at 1.
         */
        public Builder addOrderItem(String partNumber, String orderItemId, Map<String, Map<String, String>> resultAttrs) {

            AddItemRequestOrderItem orderItem = new AddItemRequestOrderItem();
            orderItem.setPartNumber(partNumber);
            orderItem.copyAttributesFromOrderItem(resultAttrs, orderItemId);

            orderItem.setSalesChannelAttribute();

            orderItem.setQuantity(1);

            requestData.requestBody.orderItems.add(orderItem);

            return self();
        }


        /**
         * The gate code is applied here rather than in setGateCode, so it reaches items added both
         * before and after it was set; an empty or null code adds nothing.
         */
        public AddItemRequest createRequest() {
            final List<AddItemRequestOrderItem> orderItems = requestData.requestBody.orderItems;
            if (!TextUtils.isEmpty(gateCode) && orderItems != null) {
                for (AddItemRequestOrderItem orderItem : orderItems) {
                    if (orderItem != null) {
                        orderItem.setGateCodeAttribute(gateCode);
                    }
                }
            }
            // Passes the builder's retries and priority through to CommerceRequest along with the
            // body.
            return new AddItemRequest(senderTag, retries, priority, requestData);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setGateCode(String gateCode) {
            this.gateCode = gateCode;
            return self();
        }

        /**
         * Replaces the whole item list and drops any items added earlier through addOrderItem. The
         * caller's own list is kept, so its items gain a sales-channel attribute here and later
         * changes to that list reach the request. A null list is stored as null, which
         * createRequest tolerates.
         */
        public Builder setOrderItems(List<AddItemRequestOrderItem> orderItems) {
            if (orderItems != null) {
                for (AddItemRequestOrderItem orderItem : orderItems) {
                    if (orderItem != null) {
                        // Items that already carry a flexpay attribute get the alternate
                        // sales-channel attribute instead of the standard one.
                        if (CommerceAttributes.hasFlexpayAttribute(orderItem.getAttributes())) {
                            orderItem.setSalesChannelFlexpayAttribute();
                        } else {
                            // Rest of orderItems go via normal pathway
                            orderItem.setSalesChannelAttribute();
                        }
                    }
                }
            }
            requestData.requestBody.orderItems = orderItems;
            return self();
        }
    }

    private static class RequestData extends BaseRequest {
        private RequestBody2 requestBody;

        RequestData() {
            requestBody = new RequestBody2();
        }
    }

    public static class RequestBody2 extends GsonObject {

        /**
         * Serialised under the singular JSON key orderItem, even though it holds the whole list.
         */
        @SerializedName("orderItem")
        private List<AddItemRequestOrderItem> orderItems;

        RequestBody2() {
            orderItems = new ArrayList<>();
        }

    }
}
