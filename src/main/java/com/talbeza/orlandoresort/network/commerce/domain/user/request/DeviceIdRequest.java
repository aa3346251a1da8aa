/*
 * Creates a commerce guest id by sending the advertising and marketing cloud ids, plus the
 * platform name and SDK level, through CommerceApi.createInstanceId. The builder fills a
 * DeviceIdBody inside DeviceIdParams, and onResponse(Retrofit) sends it. onResponse(Call,
 * Response) rewrites the reply before the superclass sees it. A success carrying a Location header
 * becomes a GuestIdResponse body holding that header value. A 409 becomes an error whose body is
 * an AdvertisingIdResponse holding the advertising id that was sent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.request;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.user.response.AdvertisingIdResponse;
import com.talbeza.orlandoresort.network.commerce.domain.user.response.GuestIdResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import com.solranex.uprnetworking.response.GsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Request for the creating a commerce guest id
 */

public class DeviceIdRequest extends CommerceRequest<GuestIdResponse> {

    public DeviceIdRequest(String senderTag, int retryLimit, int priority, BaseRequest body) {
        super(GuestIdResponse.class, senderTag, retryLimit, priority, body);
    }

    @Override
    public void onResponse(Call<GuestIdResponse> call, Response<GuestIdResponse> response) {

        if (response.isSuccessful()){
            // On success the guest id arrives in the Location header, not in the body; without
            // that header the reply is passed on unchanged.
            String guestID = response.headers().get("Location");
            if (guestID != null){
                //wrap the guest id from the Location header in a response body
                GuestIdResponse idResponse = new GuestIdResponse();
                idResponse.setGuestID(guestID);

                // The rebuilt response keeps the status code, but the original headers are not
                // carried over.
                response = Response.success(response.code(), idResponse);
            }
        } else {
            //a 409 is returned as an error response carrying the advertising id
            if (response.code() == 409){
                DeviceIdParams params = (DeviceIdParams)getBody();
                AdvertisingIdResponse idResponse = new AdvertisingIdResponse();
                // The id comes from this request's own body, so the 409 error body repeats what
                // was sent, under the same "aa_id" key.
                idResponse.setAdvertisingID(params.mGetInstanceIDBodyParams.advertisingID);
                // A null media type is passed, so the error body has no content type. Other error
                // codes reach super.onResponse untouched.
                response = Response.error(response.code(), ResponseBody.create(null, idResponse.toJson()));
            }
        }

        super.onResponse(call, response);

    }


    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);

        Timber.d("makeNetworkRequest");

        ///Do network call
        CommerceApi commerceService = retrofit.create(CommerceApi.class);

        DeviceIdParams params = (DeviceIdParams)getBody();
        // The platform is always "Android" and the version is the SDK level as text, for example
        // "30" on API level 30. Only the inner DeviceIdBody is sent, not the params wrapper.
        Call<GuestIdResponse> call = commerceService.createInstanceId("Android", String.valueOf(Build.VERSION.SDK_INT), params.mGetInstanceIDBodyParams);

        int concurrencyType = getRetryLimit();
        // 0 executes synchronously with any IOException sent to onFailure, 1 enqueues, and
        // anything else throws IllegalArgumentException.
        if (concurrencyType == 0){ //sync concurrency

            try {
                Response<GuestIdResponse> response = call.execute();
                onResponse(call, response);
            } catch (IOException exception) {
                onFailure(call, exception);
            }

        } else if (concurrencyType == 1){ //async concurrency

            call.enqueue(DeviceIdRequest.this); //onResponse to be called on success/failure of this request

        } else {
            throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class DeviceIdRequestBuilder extends RequestBuilder<DeviceIdRequestBuilder> {

        private DeviceIdParams params;

        public DeviceIdRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
            params = new DeviceIdParams();
        }


        /**
         * Both setters write into the same body, and a field that is never set stays null.
         */
        public DeviceIdRequestBuilder setAdvertisingID(String advertisingID) {
            params.mGetInstanceIDBodyParams.advertisingID = advertisingID;
            return this;
        }

        public DeviceIdRequestBuilder setAdobeMarketingCloudID(String adobeMarketingCloudID) {
            params.mGetInstanceIDBodyParams.adobeMarketingCloudID = adobeMarketingCloudID;
            return this;
        }

        @Override
        protected DeviceIdRequestBuilder self() {
            return this;
        }

        public DeviceIdRequest build(){
            return new DeviceIdRequest(senderTag,
                    retries,
                    priority,
                    params); //no query for this request
        }
    }

    private static class DeviceIdParams extends BaseRequest{
        private DeviceIdBody mGetInstanceIDBodyParams;

        public DeviceIdParams() {
            this.mGetInstanceIDBodyParams = new DeviceIdBody();
        }
    }

    public static class DeviceIdBody extends GsonObject {

        @SerializedName("aa_id")
        String advertisingID;
        @SerializedName("marketing_cloud_id")
        String adobeMarketingCloudID;
    }
}
