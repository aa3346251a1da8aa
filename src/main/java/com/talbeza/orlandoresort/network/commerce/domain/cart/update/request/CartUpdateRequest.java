package com.talbeza.orlandoresort.network.commerce.domain.cart.update.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.update.response.CartUpdateResponse;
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
 * Updates order items of the cart: for each, the travel party member (number, id, name, date of
 * birth) it is assigned to, as the item's party member attributes.
 */
public class CartUpdateRequest extends CommerceRequest<CartUpdateResponse> {

    public CartUpdateRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(CartUpdateResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<CartUpdateResponse> call = commerceApi.updateOrderItem(AccountState.getWcToken(), AccountState.getWcTrustedToken(), "shop", "10101",
                (CartUpdateRequests.CartUpdateRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<CartUpdateResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class CartUpdateRequestBuilder extends RequestBuilder<CartUpdateRequestBuilder> {

        private final CartUpdateRequests.CartUpdateRequest body = new CartUpdateRequests.CartUpdateRequest();

        public CartUpdateRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected CartUpdateRequestBuilder self() {
            return this;
        }

        /**
         * An item that is not assigned gets its party member attributes with no values, which
         * clears them.
         */
        public CartUpdateRequestBuilder addItem(String orderItemId, Integer partyMemberNumber, String partyMemberId,
                                                String firstName, String lastName, String suffix, String dateOfBirth) {
            CartUpdateRequests.CartUpdateOrderItem item = new CartUpdateRequests.CartUpdateOrderItem();
            item.orderItemId = orderItemId;
            item.attributes.add(CommerceAttributes.createPartyMemberIdAttribute(partyMemberNumber, partyMemberId));
            item.attributes.add(CommerceAttributes.createPartyMemberFirstNameAttribute(partyMemberNumber, firstName));
            item.attributes.add(CommerceAttributes.createPartyMemberLastNameAttribute(partyMemberNumber, lastName));
            item.attributes.add(CommerceAttributes.createPartyMemberSuffixAttribute(partyMemberNumber, suffix));
            item.attributes.add(CommerceAttributes.createPartyMemberBirthdateAttribute(partyMemberNumber, dateOfBirth));
            body.orderItem.add(item);
            return self();
        }

        public CartUpdateRequest build() {
            return new CartUpdateRequest(senderTag, retries, priority, body);
        }
    }
}
