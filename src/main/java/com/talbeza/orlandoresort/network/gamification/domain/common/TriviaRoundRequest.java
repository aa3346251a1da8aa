/*
 * Asks the gamification API to replay a trivia round, sending a TriviaLeaderboardRequest body and
 * receiving a TriviaStatusResponse. The Builder holds that body, and build() copies it into a new
 * request with the tag, retries and priority from RequestBuilder. onResponse(Retrofit) creates the
 * replayTrivia call and, according to getRetryLimit(), runs it synchronously, queues it, or throws
 * an exception without sending it.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaLeaderboardRequest;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaStatusResponse;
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
 * NetworkRequest for replaying trivia content.
 */
public class TriviaRoundRequest extends CommerceRequest<TriviaStatusResponse> {

    /*
    Variables
     */
    private TriviaLeaderboardRequest roundConfig;

    /*
    Constructors
     */
    public TriviaRoundRequest(String senderTag, int retries, int concurrencyType, BaseRequest rawRequest) {
        super(TriviaStatusResponse.class, senderTag, retries, concurrencyType, rawRequest);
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
        Call<TriviaStatusResponse> call = retrofit.create(GamificationApi.class)
            .replayTrivia(roundConfig);

        // With 0 the current thread waits on execute(), and the result goes to onResponse(call,
        // response), or to onFailure on an IOException. With 1 Retrofit runs the call
        // asynchronously and reports back to this object. With anything else
        // IllegalArgumentException is thrown and nothing is sent.
        switch (getRetryLimit()) {
            case 0: // blocking
                try {
                    Response<TriviaStatusResponse> response = call.execute();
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
        private TriviaLeaderboardRequest roundConfig;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        public TriviaRoundRequest build() {
            // Priority is passed as concurrencyType and rawRequest as null. Without a call to
            // setRoundConfig, replayTrivia receives null.
            TriviaRoundRequest request = new TriviaRoundRequest(senderTag, retries, priority, null);
            request.roundConfig = roundConfig;
            return request;
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setRoundConfig(TriviaLeaderboardRequest roundConfig) {
            this.roundConfig = roundConfig;
            return self();
        }
    }
}
