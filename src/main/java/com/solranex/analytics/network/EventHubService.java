/*
 * Declares one Retrofit call that posts a list of LocationData to an event hub publisher.
 */
package com.solranex.analytics.network;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.POST;

import com.solranex.analytics.model.LocationData;

/**
 * Retrofit service for publishing messages to an event hub.
 */
public interface EventHubService {
    /**
     * Both path segments are filled in from the arguments. Wrapping the body in Response means the
     * Observable emits for any HTTP status and errors only when the call itself fails.
     */
    @POST("/{eventHub}/publishers/{id}/messages")
    Observable<Response<ResponseBody>> publishMessages(@Path("eventHub") String eventHub,
                                              @Path("id") String id,
                                              @Body List<LocationData> userDataList);
}
