/*
 * Fetches tridion data from CommerceApi.getTridionIceData. On a successful reply with a non-null
 * result, it stores that result in the TridionContentProvider singleton and signals the update.
 * onResponse(Retrofit) builds the call and either runs it on the calling thread or enqueues it
 * with this object as the callback, so both paths end in the same onResponse(Call, Response). The
 * nested builder sends no body.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tridion.request;

import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.Tridion2011Response;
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

public class TridionDataRequest extends CommerceRequest<Tridion2011Response> {


    @Override
    public RequestInfo getListener() {
        return new CommerceConfig(true);
    }

    @Override
    public void onResponse(Call<Tridion2011Response> call, Response<Tridion2011Response> response) {
        // The result is stored before onTridionUpdated so that anything reacting to the signal
        // reads the new result. An unsuccessful reply, an empty body or a missing result skips
        // both steps, but the reply still reaches super.onResponse.
        if (response.isSuccessful()) {
            Tridion2011Response tridion2011Response = response.body();
            if ((tridion2011Response != null) && (tridion2011Response.getResult() != null)) {
                TridionContentProvider.getInstance().setTridion2011(tridion2011Response.getResult());
                TridionContentProvider.onTridionUpdated();
            }
        }
        super.onResponse(call, response);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);

        Timber.d("makeNetworkRequest");

        ///Do network call
        Call<Tridion2011Response> call = retrofit.create(CommerceApi.class)
                .getTridionIceData();

        int concurrencyType = getRetryLimit();
        // 0 runs the call synchronously, 1 enqueues it, and any other value throws
        // IllegalArgumentException before a request is sent.
        if (concurrencyType == 0){ //sync concurrency

            try {
                Response<Tridion2011Response> response = call.execute();
                onResponse(call, response);
            } catch (IOException exception) {
                // An IOException from execute is routed to onFailure, which is where Retrofit also
                // reports a network failure for an enqueued call.
                onFailure(call, exception);
            }

        } else if (concurrencyType == 1){ //async concurrency

            call.enqueue(TridionDataRequest.this); //onResponse to be called on success/failure of this request

        } else {
            throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public TridionDataRequest(String senderTag,
                              int retryLimit,
                              int priority,
                              BaseRequest requestBody) {

        super(Tridion2011Response.class, senderTag, retryLimit, priority, requestBody);
    }

    public static class TridionDataRequestBuilder extends RequestBuilder<TridionDataRequestBuilder> {

        public TridionDataRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected TridionDataRequestBuilder self() {
            return this;
        }

        public TridionDataRequest build(){
            // The body is null because getTridionIceData takes no arguments.
            return new TridionDataRequest(senderTag,
                    retries,
                    priority,
                    null); //no query or body for this request
        }
    }
}
