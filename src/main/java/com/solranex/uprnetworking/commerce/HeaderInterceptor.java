/*
 * Rewrites each request with identification headers taken from the host, the delegate, Build
 * constants and ParkServiceConfig, then proceeds down the chain with the rebuilt request.
 */
package com.solranex.uprnetworking.commerce;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.parkservices.ParkServiceConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the instance, app and device headers to each request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();

        final String instanceId = NetworkManager.getInstance().getAppHost().getInstanceId();
        // TextUtils.isEmpty covers both null and "", so the instance header is never sent with a
        // blank value.
        if (!TextUtils.isEmpty(instanceId)) {
            // header() replaces any value of the same name already on the request rather than
            // adding a second one; the same holds for every header set below.
            requestBuilder.header("X-Instance-ID", instanceId);
        }

        PackageInfo info = NetworkManager.getInstance().getNetworkDelegate().getPackageInfo();
        // Without package info the app version header is omitted and the request proceeds anyway.
        if (null != info) {
            requestBuilder.header("X-UNIWebService-AppVersion", info.versionName);
        }

        requestBuilder.header("X-UNIWebService-Platform", "Android")
                .header("X-UNIWebService-PlatformVersion", Build.VERSION.RELEASE)
                .header("X-UNIWebService-Device", Build.MANUFACTURER + " " + Build.MODEL)
                .header("X-UNIWebService-ApiKey", ParkServiceConfig.apiBaseUrl);

        requestBuilder.method(request.method(), request.body());
        request = requestBuilder.build();
        return chain.proceed(request);

    }
}
