/*
 * Base for services that send API requests and get their responses back through a local broadcast.
 * On creation it takes a sender tag and registers a ResponseReceiver for the response-added
 * action. When that broadcast arrives, queued responses are dispatched to this service's
 * handleNetworkResponse, and onDestroy unregisters the receiver.
 */
package com.solranex.uprnetworking.common;

import android.app.Service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solranex.uprnetworking.request.ApiRequest;

public abstract class BaseNetworkService extends Service implements ResponseHandler {
    private ResponseReceiver responseReceiver;
    private String senderTag;

    /**
     * Returns false and starts nothing for a null array; otherwise queues each request, then
     * starts NetworkService once for the batch.
     */
    protected boolean enqueueRequests(ApiRequest... requests) {
        if (requests == null) {
            return false;
        }
        for (ApiRequest request : requests) {
            NetworkUtils.addRequest(request);
        }
        NetworkUtils.startNetworkService(this);
        return true;
    }

    @Override
    public String getSenderTag() {
        return senderTag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        senderTag = NetworkUtils.generateSenderTag(getClass());
        responseReceiver = new ResponseReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(responseReceiver, new ResponseAddedFilter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(responseReceiver);
    }
}
