/*
 * Background worker that drains RequestQueue2. Each enqueue schedules work, and onHandleWork polls
 * requests one at a time, handing each one a Retrofit that is built from its listener's builder
 * and cached per request id while the service lives. A static flag lets any caller end the drain
 * loop, and enqueue clears it again. Outside production, onCreate installs the platform trust
 * managers as the default socket factory for HttpsURLConnection.
 */
package com.solranex.uprnetworking.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.request.PrioritizedRequest;
import com.solranex.uprnetworking.request.RequestQueue2;

import java.security.KeyStore;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import retrofit2.Retrofit;
import timber.log.Timber;

public class NetworkService extends androidx.core.app.JobIntentService {

    /**
     * Volatile because stop() and enqueue() can run on threads other than the worker loop that
     * reads it.
     */
    private static volatile boolean stopRequested = false;
    private static final String tag = NetworkService.class.getSimpleName();
    private HashMap<Integer, Retrofit> retrofits;

    public static void enqueue(Context activity, Intent intent) {
//        Observe the queue again
        stopRequested = false;
        // JobIntentService expects the same job id on every enqueue for one service class.
        androidx.core.app.JobIntentService.enqueueWork(activity, NetworkService.class, 102, intent);
    }

    private void attachRetrofit(ApiRequest request){
        RequestInfo requestCaller = request.getListener();
        int callerId = requestCaller.getRequestId();
        // Requests whose listeners share an id also share one Retrofit, which is built from the
        // first such listener's builder.
        Retrofit retrofit = retrofits.get(requestCaller.getRequestId());
        if(retrofit == null) {
            retrofit = requestCaller.getRetrofitBuilder().build();
            retrofits.put(callerId, retrofit);
        }
        request.onResponse(retrofit);
    }

    public static void stop() {
        stopRequested = true;
    }

    private static void trustAllCerts() {
        if (NetworkManager.getInstance().getNetworkDelegate().isTestMode()) {
            Timber.w("trustAllCerts: installing platform trust managers in test mode");
        }
        try {
            // Use the platform's trust managers to validate certificate chains
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            tmf.init((KeyStore) null);
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, tmf.getTrustManagers(), new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            Timber.e(e, "trustAllCerts: exception installing trust managers");
        }
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.i("onCreate");
        if (!NetworkManager.getInstance().getNetworkDelegate().isProduction()) {
            trustAllCerts();
        }
        // Created here because attachRetrofit reads it for every polled request.
        retrofits = new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("Network Service stopped: onDestroy");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Timber.i("onHandleWork");
        // Exits at the next check after stop() is called, and returns as soon as the queue is
        // empty.
        while (stopRequested == false) {
            PrioritizedRequest request = RequestQueue2.pollNext();
            if (request != null) {
                attachRetrofit(request.getRequest());
            } else {
                return;
            }
        }
    }
}
