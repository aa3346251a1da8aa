package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreatePartyMemberAccountResponse;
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
 * Adds a member to the signed-in guest's travel party (one a ticket is assigned to); the reply
 * carries the member with its sequence id.
 */
public class CreatePartyMemberAccountRequest extends CommerceRequest<CreatePartyMemberAccountResponse> {

    public CreatePartyMemberAccountRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(CreatePartyMemberAccountResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<CreatePartyMemberAccountResponse> call = commerceApi.createTravelPartyAssignee((CreatePartyMemberAccountRequests.CreatePartyMemberAccountRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<CreatePartyMemberAccountResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class CreatePartyMemberAccountRequestBuilder extends RequestBuilder<CreatePartyMemberAccountRequestBuilder> {

        private final CreatePartyMemberAccountRequests.CreatePartyMemberAccountRequest body = new CreatePartyMemberAccountRequests.CreatePartyMemberAccountRequest();

        public CreatePartyMemberAccountRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected CreatePartyMemberAccountRequestBuilder self() {
            return this;
        }

        public CreatePartyMemberAccountRequestBuilder setFirstName(String firstName) {
            body.firstName = firstName;
            return self();
        }

        public CreatePartyMemberAccountRequestBuilder setLastName(String lastName) {
            body.lastName = lastName;
            return self();
        }

        public CreatePartyMemberAccountRequestBuilder setSuffix(String suffix) {
            body.suffix = suffix;
            return self();
        }

        public CreatePartyMemberAccountRequestBuilder setCode(String code) {
            body.code = code;
            return self();
        }

        private static BaseRequest withGuest(CreatePartyMemberAccountRequests.CreatePartyMemberAccountRequest body) {
            body.guestId = AccountState.getGuestsId();
            return body;
        }

        public CreatePartyMemberAccountRequest build() {
            return new CreatePartyMemberAccountRequest(senderTag, retries, priority, withGuest(body));
        }
    }
}
