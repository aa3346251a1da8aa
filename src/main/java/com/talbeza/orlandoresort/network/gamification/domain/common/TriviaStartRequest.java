/*
 * Starts a trivia game for a title, trivia id and guest, optionally under a display name, through
 * GamificationApi. The Builder takes the three ids in its constructor and the display name through
 * a setter, then build copies all four into a new request. onResponse(Retrofit) picks the endpoint
 * from whether a display name is present and then runs the call inline or queued according to the
 * retry limit.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import android.text.TextUtils;

import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaResponse;
import com.solranex.uprnetworking.commerce.CommerceConfig;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Retrofit;
import timber.log.Timber;

public class TriviaStartRequest extends CommerceRequest<TriviaResponse> {

    private String titleId;
    private String triviaId;
    private String externalGuestId;
    private String displayName;

    /**
     * Private, so requests come only from Builder, which always assigns all four fields.
     */
    private TriviaStartRequest(String senderTag, int retryLimit, int priorityLevel, BaseRequest listener) {
        super(TriviaResponse.class, senderTag, retryLimit, priorityLevel, listener);
    }

    @Override
    public RequestInfo getListener() {
        return new CommerceConfig(true);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);

        Timber.d("makeNetworkRequest");

        GamificationApi gamificationApi = retrofit.create(GamificationApi.class);

        Call<TriviaResponse> call;
        // TextUtils.isEmpty treats null and "" alike, so either sends the three-id startTrivia
        // call; a name such as "Sam" selects startTriviaWithDisplayName, which adds it as a path
        // segment.
        if (!TextUtils.isEmpty(displayName)) {
            call = gamificationApi.startTriviaWithDisplayName(titleId, triviaId,
                    externalGuestId, displayName);
        } else {
            call = gamificationApi.startTrivia(titleId, triviaId, externalGuestId);
        }


        // concurrency type: 0 runs the call synchronously, 1 enqueues it
        switch (getRetryLimit()) {
            case 0:
                try {
                    retrofit2.Response<TriviaResponse> response = call.execute();
                    // Both endpoint choices reach the same handler, whether executed here or
                    // queued.
                    onResponse(call, response);
                } catch (IOException e) {
                    // Failures of the blocking call are delivered to onFailure instead of
                    // escaping.
                    onFailure(call, e);
                }
                break;
            case 1:
                // Queues the call with this request as its callback for the later result.
                call.enqueue(this);
                break;
            default:
                // Only 0 and 1 are valid; any other retries value set on the builder throws before
                // the call runs.
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private String titleId;
        private String triviaId;
        private String externalGuestId;
        private String displayName;

        /**
         * Title, trivia and guest ids are required constructor arguments; only the display name is
         * optional.
         */
        public Builder(ResponseHandler responseHandler, String titleId, String triviaId,
                       String externalGuestId) {
            super(responseHandler);
            this.titleId = titleId;
            this.triviaId = triviaId;
            this.externalGuestId = externalGuestId;
        }

        @Override
        protected Builder self() {
            return this;
        }


        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            // Returns this directly, which is the same object self() returns.
            return this;
        }

        public TriviaStartRequest build() {
            // Retries from the builder become the retry limit read by the switch in onResponse, so
            // it must be 0 or 1.
            TriviaStartRequest triviaRequest =
                    new TriviaStartRequest(senderTag, retries, priority, null);
            triviaRequest.titleId = titleId;
            triviaRequest.triviaId = triviaId;
            triviaRequest.externalGuestId = externalGuestId;
            triviaRequest.displayName = displayName;
            return triviaRequest;
        }
    }
}
