/*
 * Retrofit interface that fetches the App content labels for one resort area as an RxJava
 * Observable.
 */
package com.solranex.uprlocalization.network;

import com.solranex.uprlocalization.network.response.GetRemoteTextConfigsResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface LocalizationApi {
  
  /**
   * Because the result is wrapped in Response, non-2xx replies arrive as values with status and
   * headers readable, rather than as errors.
   */
  @GET("resort-areas/{resortArea}/content-labels/App")
  Observable<Response<GetRemoteTextConfigsResponse>> fetchAppLabels( @Header("Accept-Language") String acceptLanguage,
                                                            @Path("resortArea") String resortArea );
}
