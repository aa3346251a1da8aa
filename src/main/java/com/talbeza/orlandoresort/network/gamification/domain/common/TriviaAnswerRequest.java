/*
 * Sends a trivia answer to the gamification API for scoring and receives a TriviaStatusResponse.
 * The Builder holds the TriviaSubmitRequest body, and build() copies it into a new request along
 * with the tag, retries and priority from RequestBuilder. When onResponse(Retrofit) is called, the
 * request creates the scoreTrivia call with that body and dispatches it based on getRetryLimit().
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaStatusResponse;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaSubmitRequest;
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
 * NetworkRequest for submitting an answer to the gamification backend.
 */
public class TriviaAnswerRequest extends CommerceRequest<TriviaStatusResponse> {

    /*
    Variables
     */
    private TriviaSubmitRequest answer;

    /*
    Constructors
     */
    public TriviaAnswerRequest(String senderTag, int retries, int concurrencyType, BaseRequest rawRequest) {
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
            .scoreTrivia(answer);

        // With 0 the call blocks the current thread, and its outcome goes to onResponse(call,
        // response), or to onFailure on an IOException. With 1 it is enqueued and Retrofit calls
        // this object back later. Other values throw IllegalArgumentException, so the answer is
        // never sent.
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
        private TriviaSubmitRequest answer;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        public TriviaAnswerRequest build() {
            // Priority becomes the concurrencyType argument and rawRequest is null. If setAnswer
            // was never called, scoreTrivia receives null.
            TriviaAnswerRequest request = new TriviaAnswerRequest(senderTag, retries, priority, null);
            request.answer = answer;
            return request;
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setAnswer(TriviaSubmitRequest answer) {
            this.answer = answer;
            return self();
        }
    }
}
