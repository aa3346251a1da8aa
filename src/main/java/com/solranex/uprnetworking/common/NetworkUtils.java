/*
 * Static entry point into the networking layer. It queues requests in RequestQueue2, starts or
 * stops NetworkService, and stores and dispatches responses through ResponseQueueManager. It also
 * offers helpers for auth headers, sender tags, body reading and connectivity. The methods that
 * touch a queue or the service are static synchronized, so those calls run one at a time on the
 * class lock.
 */
package com.solranex.uprnetworking.common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestQueue2;
import com.solranex.uprnetworking.response.ApiResponse;
import com.solranex.uprnetworking.response.ResponseQueueManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import timber.log.Timber;

public class NetworkUtils {
    public static synchronized void clearQueue() {
        RequestQueue2.cancelAll();
    }

    public static String basicAuthHeader(String credential, String secret) {
        // Returns null if either part is null or empty; otherwise it Base64-encodes
        // "credential:secret" without line wraps, so "a" and "b" give "Basic " followed by the
        // encoding of "a:b".
        if (TextUtils.isEmpty(credential) || TextUtils.isEmpty(secret)) {
            return null;
        }

        String base64 = Base64.encodeToString(String.format("%s:%s", credential, secret).getBytes(), Base64.NO_WRAP);
        return "Basic " + base64;
    }

    public static String generateSenderTag(Class<?> sender) {
        // The nanosecond clock suffix sets apart tags made for the same class, e.g. "MyService_"
        // followed by the nanoTime value.
        return sender.getSimpleName() + "_" + System.nanoTime();
    }

    public static String readBody(ResponseBody responseBody) {
        BufferedSource source = responseBody.source();
        String body;
        try {
            // Buffers the whole body, then reads a snapshot of the buffer, which leaves the bytes
            // in place; an IOException yields an empty string.
            source.request(Integer.MAX_VALUE);
            body = source.buffer().snapshot().utf8();
        } catch (IOException e) {
            Timber.e(e);
            body = "";
        }
        return body;
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager, no active network, or a
     * network that is neither connected nor connecting.
     */
    public static synchronized boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static synchronized boolean addRequest(ApiRequest request) {
        return RequestQueue2.enqueue(request);
    }

    /**
     * Enqueues every request and ignores each enqueue result, then starts the service once for the
     * whole batch.
     */
    public static synchronized void addRequests(Context context, ApiRequest... requests) {
        for (ApiRequest request : requests) {
            RequestQueue2.enqueue(request);
        }
        startNetworkService(context);
    }

    public static synchronized boolean storeResponse(Context context, BaseRequest request, ApiResponse response, String senderTag, String requestTag, Long timeOfRequest) {
        return ResponseQueueManager.enqueueResponse(context, request, response, senderTag, requestTag, timeOfRequest);
    }

    public static synchronized void dispatchResponses(ResponseHandler listener) {
        ResponseQueueManager.dispatchResponses(listener);
    }

    public static synchronized void startNetworkService(Context context) {
        // A null context is ignored, and no work is scheduled.
        if (context != null) {
            NetworkService.enqueue(context, new Intent());
        }
    }

    public static synchronized void stopNetworkService() {
        NetworkService.stop();
    }
}
