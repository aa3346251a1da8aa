/*
 * Loads the interactive data of one ride through GamificationApi.getRideIxp and returns it as a
 * LocationConfigResponse. The Builder takes the ride id and copies it into the request.
 * onResponse(Retrofit) then builds the call from that id and, depending on the retry limit, runs
 * it on the current thread or queues it with this object as the callback.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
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

public class IxpRequest extends CommerceRequest<LocationConfigResponse> {

    /**
     * Filled only by Builder.build; a ride id never set stays null and goes into the path as is.
     */
    private String rideId;

    public IxpRequest(String senderTag, int retryLimit, int priorityLevel, BaseRequest listener) {
        super(LocationConfigResponse.class, senderTag, retryLimit, priorityLevel, listener);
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

        Call<LocationConfigResponse> call = gamificationApi.getRideIxp(rideId);

        // concurrency type: 0 runs the call synchronously, 1 enqueues it
        switch (getRetryLimit()) {
            case 0:
                try {
                    retrofit2.Response<LocationConfigResponse> response = call.execute();
                    // Same callback the queued branch reaches, so response handling does not
                    // depend on the branch taken.
                    onResponse(call, response);
                } catch (IOException e) {
                    // Network errors from the blocking call are reported through onFailure rather
                    // than thrown.
                    onFailure(call, e);
                }
                break;
            case 1:
                // Retrofit calls back into this object once the queued call completes or fails.
                call.enqueue(this);
                break;
            default:
                // Only 0 and 1 are accepted; a builder with retries set to 3, for example, throws
                // here.
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {
        private String rideId;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setRideId(String rideId) {
            this.rideId = rideId;
            return self();
        }

        public IxpRequest build() {
            // Null listener and the builder's retries are passed on; that retries value is what
            // the switch in onResponse later reads.
            IxpRequest ixpRequest = new IxpRequest(senderTag, retries, priority, null);
            ixpRequest.rideId = rideId;
            return ixpRequest;
        }
    }
}
