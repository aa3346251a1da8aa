package com.solranex.uprnetworking.oauth.common;

import com.solranex.uprnetworking.NetworkDelegate;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Authenticates the app to the token endpoint: the client id and secret go as a Basic
 * Authorization header, since the token requests carry no credentials in their fields.
 */
public class OAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        NetworkDelegate delegate = NetworkManager.getInstance().getNetworkDelegate();
        Request.Builder builder = chain.request().newBuilder();

        // Left out when either part is missing.
        String basicAuth = NetworkUtils.basicAuthHeader(delegate.getClientId(), delegate.getClientSecret());
        if (basicAuth != null) {
            builder.header("Authorization", basicAuth);
        }
        return chain.proceed(builder.build());
    }
}
