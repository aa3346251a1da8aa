/*
 * Retrieves the trivia menu from the gamification API for a content id and a location id, together
 * with the current guest id. The Builder collects both ids, and build() copies them into a new
 * request with the tag, retries and priority from RequestBuilder. onResponse(Retrofit) creates the
 * getTriviaMenu call and then, depending on getRetryLimit(), blocks on it, enqueues it or throws.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.solranex.uprnetworking.commerce.CommerceConfig;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import java.io.IOException;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * NetworkRequest for retrieving trivia content.
 */
public class TriviaContentRequest extends CommerceRequest<TriviaContentResponse> {

    /*
    Variables
     */
    private String contentId;
    private String locationId;

    /*
    Constructors
     */
    public TriviaContentRequest(String senderTag, int retries, int concurrencyType, BaseRequest rawRequest) {
        // Passes the response class, retries and concurrency type to the parent;
        // getRetryLimit() reads the concurrency type back when the call is made.
        super(TriviaContentResponse.class, senderTag, retries, concurrencyType, rawRequest);
    }

    /*
    Parent overrides
     */
    @Override
    public RequestInfo getListener() {
        return new CommerceConfig(true);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        // The guest id is read from AccountState when this method runs, not when the request is
        // built, so it reflects the account state at send time.
        Call<TriviaContentResponse> call = retrofit.create(GamificationApi.class)
            .getTriviaMenu(contentId, locationId, AccountState.getGuestId());

        // With 0 the call executes on the calling thread, and the response, or an IOException via
        // onFailure, goes to this object's callback methods. With 1 it is enqueued with this
        // object as the callback. Any other value throws IllegalArgumentException.
        switch (getRetryLimit()) {
            case 0: // blocking
                try {
                    Response<TriviaContentResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            case 1: // asynchronous
                call.enqueue(this);
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    /*
    Builder
     */
    public static class Builder extends RequestBuilder<Builder> {
        private String contentId;
        private String locationId;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        public TriviaContentRequest build() {
            // Ids that were never set stay null and are sent as null; rawRequest is always null
            // here.
            TriviaContentRequest request = new TriviaContentRequest(senderTag, retries, priority, null);
            request.contentId = contentId;
            request.locationId = locationId;
            return request;
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return self();
        }

        public Builder setLocationId(String locationId) {
            this.locationId = locationId;
            return self();
        }
    }
}
