/*
 * Asks the commerce API whether this app version is valid for commerce and stores the answer in
 * CommerceState. The builder captures the version name in a VersionedRequestOptions body. When
 * given a Retrofit instance, onResponse(Retrofit) builds the call from that body and either runs
 * it or enqueues it. Both paths end in onResponse(Call, Response), which records the result before
 * passing it to the superclass.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.control.request;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.model.state.commerce.CommerceState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.parkservices.domain.control.response.CommerceEnabledResponse;
import com.solranex.uprnetworking.commerce.CommerceConfig;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Request that fetches whether the app is valid for commerce
 */
public class ParkControlRequest extends CommerceRequest<CommerceEnabledResponse> {

    /**
     * The concurrencyType argument goes only to the superclass; the send mode in
     * onResponse(Retrofit) is chosen from the retry limit.
     */
    public ParkControlRequest(String senderTag, int retryLimit, int concurrencyType, BaseRequest apiRequestOptions) {
        super(CommerceEnabledResponse.class, senderTag, retryLimit, concurrencyType, apiRequestOptions);
    }

    @Override
    public void onResponse(Call<CommerceEnabledResponse> call,
                           Response<CommerceEnabledResponse> response) {
        // Only a successful response with a body updates CommerceState, storing the validity flag
        // and the current time in epoch milliseconds. The superclass is called for every response.
        if (response.isSuccessful()) {
            CommerceEnabledResponse parkControlResponse = response.body();
            if (parkControlResponse != null) {
                CommerceState.setAppValidForCommerce(parkControlResponse.getCommerceEnabledProperties()
                        .getAppValidForCommerce());

                CommerceState.setLastUpdatedTime(new Date().getTime());
            }
        }
        super.onResponse(call, response);
    }

    @Override
    public RequestInfo getListener() {
        return new CommerceConfig(true);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        // The cast holds because the builder always supplies a VersionedRequestOptions body. Its
        // version name and the fixed string "Android" are the two arguments of getAppActiveStatus.
        VersionedRequestOptions apiRequestOptions = (VersionedRequestOptions) this.getBody();
        Call<CommerceEnabledResponse> getStartScreenDataCall = retrofit.create(CommerceApi.class)
                .getAppActiveStatus(apiRequestOptions.versionName, "Android");

        // A value of 0 executes the call on this thread and routes an IOException to onFailure. A
        // value of 1 enqueues it with this request as the Retrofit callback. Any other value
        // throws.
        int concurrencyType = getRetryLimit();
        switch (concurrencyType) {
            case 0:
                try {
                    Response<CommerceEnabledResponse> singleResponse = getStartScreenDataCall.execute();
                    onResponse(getStartScreenDataCall, singleResponse);
                } catch (IOException exception) {
                    onFailure(getStartScreenDataCall, exception);
                }
                break;
            case 1:
                getStartScreenDataCall.enqueue(this);
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    /**
     * A Builder to create a {@link ParkControlRequest}.
     *
     */
    public static class ParkControlRequestBuilder extends RequestBuilder<ParkControlRequestBuilder> {

        /**
         * Created along with the builder, so the version name is read from AppConfig when the
         * builder is constructed, not when build runs.
         */
        private VersionedRequestOptions options = new VersionedRequestOptions();

        public ParkControlRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        /**
         * Builds a {@link ParkControlRequest} from the builder's state.
         *
         * @return A {@link ParkControlRequest} instance.
         */
        public ParkControlRequest build() {
            // The inherited retries become the retry limit, and priority becomes the concurrency
            // type.
            return new ParkControlRequest(senderTag, retries, priority, options);
        }

        @Override
        protected ParkControlRequestBuilder self() {
            return this;
        }
    }

    private static class VersionedRequestOptions extends BaseRequest {

        private String versionName;

        public VersionedRequestOptions() {
            versionName = AppConfig.getVersionName();
        }

    }


}
