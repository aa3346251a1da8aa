/*
 * Starts one personality quiz by id through GamificationApi.startPersonality and yields a
 * PersonalityQuizResponse. Building happens in two steps: the Builder records the quiz id, and
 * build copies it into a fresh request. When onResponse(Retrofit) runs, it creates the API, makes
 * the call, and either executes it at once or queues it, as chosen by the retry limit.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuizResponse;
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

public class PersonalityQuizRequest extends CommerceRequest<PersonalityQuizResponse> {

    /**
     * Assigned only in Builder.build; it stays null if setPersonalityQuizId was skipped, and that
     * null becomes the path value.
     */
    private String personalityQuizId;

    public PersonalityQuizRequest(String senderTag, int retryLimit, int priorityLevel, BaseRequest listener) {
        super(PersonalityQuizResponse.class, senderTag, retryLimit, priorityLevel, listener);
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

        Call<PersonalityQuizResponse> call = gamificationApi.startPersonality(personalityQuizId);

        // concurrency type: 0 runs the call synchronously, 1 enqueues it
        switch (getRetryLimit()) {
            case 0:
                try {
                    retrofit2.Response<PersonalityQuizResponse> response = call.execute();
                    // Blocking result is routed to the same onResponse(Call, Response) that queued
                    // calls reach, so both modes share handling.
                    onResponse(call, response);
                } catch (IOException e) {
                    // An IOException from the blocking call is handed to onFailure, not rethrown.
                    onFailure(call, e);
                }
                break;
            case 1:
                // This request is the Callback, so the outcome arrives later in onResponse or
                // onFailure.
                call.enqueue(this);
                break;
            default:
                // Rejects every value other than 0 and 1, such as retries of 5, before the call is
                // run.
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {
        private String personalityQuizId;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setPersonalityQuizId(String personalityQuizId) {
            this.personalityQuizId = personalityQuizId;
            return self();
        }

        public PersonalityQuizRequest build() {
            // The local variable name aside, this builds a PersonalityQuizRequest whose retry
            // limit comes from the builder's retries and must be 0 or 1.
            PersonalityQuizRequest RideRequest = new PersonalityQuizRequest(senderTag, retries, priority, null);
            RideRequest.personalityQuizId = personalityQuizId;
            return RideRequest;
        }
    }
}
