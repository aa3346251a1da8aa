/*
 * Fetches the menu of one component through GamificationApi and returns the parsed
 * IxpComponentResponse via the request base class. The Builder stores the component id and copies
 * it into the request it builds. Once onResponse(Retrofit) receives a Retrofit instance, it
 * creates the API proxy, builds the call, and runs it inline or queued according to the retry
 * limit given at construction.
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

public class ComponentMenuRequest extends CommerceRequest<IxpComponentResponse> {

    /**
     * Set only by Builder.build; null if setComponentId was never called, and then passed
     * unchanged as the path value.
     */
    private String componentId;

    public ComponentMenuRequest(String senderTag, int retryLimit, int priorityLevel, BaseRequest listener) {
        super(IxpComponentResponse.class, senderTag, retryLimit, priorityLevel, listener);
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

        Call<IxpComponentResponse> call = gamificationApi.getComponentMenu(componentId);

        // concurrency type: 0 runs the call synchronously, 1 enqueues it
        switch (getRetryLimit()) {
            case 0:
                try {
                    retrofit2.Response<IxpComponentResponse> response = call.execute();
                    // The synchronous path feeds its result through the same onResponse(Call,
                    // Response) callback the queued path uses, so both routes end in one handler.
                    onResponse(call, response);
                } catch (IOException e) {
                    // An IOException from execute goes to onFailure instead of propagating to the
                    // caller.
                    onFailure(call, e);
                }
                break;
            case 1:
                // Passes this request as the Callback, so Retrofit later calls onResponse or
                // onFailure on it.
                call.enqueue(this);
                break;
            default:
                // Any other value, e.g. retries of 2 set on the builder, fails here before any
                // request is sent.
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {
        private String componentId;

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setComponentId(String componentId) {
            this.componentId = componentId;
            return self();
        }

        public ComponentMenuRequest build() {
            // The builder's retries value becomes the retry limit that later picks synchronous or
            // queued execution, so it must be 0 or 1.
            ComponentMenuRequest componentMenuRequest =
                    new ComponentMenuRequest(senderTag, retries, priority, null);
            componentMenuRequest.componentId = componentId;
            return componentMenuRequest;
        }
    }
}
