/*
 * Supplies a request id and a Retrofit builder; NetworkService caches one built Retrofit per id.
 */
package com.solranex.uprnetworking.common;

import retrofit2.Retrofit;

public interface RequestInfo {
    int getRequestId();

    Retrofit.Builder getRetrofitBuilder();
}
