/*
 * Fetches a leaderboard from the gamification API for a content id and a leaderboard id. The
 * Builder collects both ids along with the tag, retries and priority held by RequestBuilder, and
 * build() creates the request and copies the ids in. When onResponse(Retrofit) is called, the
 * request creates a getLeaderboard call with those ids. Based on getRetryLimit(), it either runs
 * the call on the calling thread or enqueues it with itself as the callback.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardResponse;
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

public class LeaderboardRequest extends CommerceRequest<LeaderboardResponse> {

    private String contentId;
    private String leaderboardId;

    public LeaderboardRequest(String senderTag, int retries, int concurrencyType, BaseRequest rawRequest) {
        super(LeaderboardResponse.class, senderTag, retries, concurrencyType, rawRequest);
    }

    @Override
    public RequestInfo getListener() {
        return new CommerceConfig(true);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);

        Timber.d("makeNetworkRequest");
        Call<LeaderboardResponse> call = retrofit.create(GamificationApi.class)
            .getLeaderboard(contentId, leaderboardId);

        // With 0 the call runs synchronously: success goes to onResponse(call, response) and an
        // IOException goes to onFailure. With 1 it is enqueued with this object as the Retrofit
        // callback. Any other value throws IllegalArgumentException before the call is executed.
        switch (getRetryLimit()) {
            case 0: // blocking
                try {
                    Response<LeaderboardResponse> response = call.execute();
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


    public static class Builder extends RequestBuilder<Builder> {
        private String leaderboardId;
        private String contentId;
        private ResponseHandler listener;


        public Builder(ResponseHandler listener) {
            super(listener);
            this.listener = listener;
        }

        public LeaderboardRequest build() {
            // The builder's priority becomes the constructor's concurrencyType argument, and
            // rawRequest is null. Ids that were never set stay null and are passed to
            // getLeaderboard as null.
            LeaderboardRequest request = new LeaderboardRequest(senderTag, retries, priority, null);
            request.contentId = contentId;
            request.leaderboardId = leaderboardId;
            return request;
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setLeaderboardId(String id) {
            this.leaderboardId = id;
            return self();
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return self();
        }

    }
}
