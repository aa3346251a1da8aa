/*
 * Builds the Retrofit setup used for the token calls. It takes the base URL from the network
 * delegate's gateway host and uses an RxJava 2 call adapter. Its OkHttp client has fixed timeouts
 * and three interceptors. Each call to getRetrofitBuilder creates a new OkHttp client.
 */
package com.solranex.uprnetworking.oauth.common;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.commerce.HeaderInterceptor;
import com.solranex.uprnetworking.commerce.NetworkInterceptor;
import com.solranex.uprnetworking.common.NullSafeConverterFactory;
import com.solranex.uprnetworking.common.RequestInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OAuthRetrofitConfig implements RequestInfo {

    @Override
    public int getRequestId() {
        return 3;
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        // Retrofit asks converter factories in the order they were added, so
        // NullSafeConverterFactory gets each body before Gson does. The create() call adapter runs
        // each call synchronously on the thread that subscribes.
        return new Retrofit.Builder()
                .baseUrl(getGatewayHost())
                .addConverterFactory(new NullSafeConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClientBuilder().build());
    }

    public String getGatewayHost() {
        return NetworkManager.getInstance().getNetworkDelegate().getGatewayHost();
    }

    public OkHttpClient.Builder createHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS);

        // Application interceptors run in the order added, so OAuthInterceptor sees a request
        // first and NetworkInterceptor sees it last.
        builder.addInterceptor(new OAuthInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new NetworkInterceptor());

        return builder;
    }
}
