package com.talbeza.orlandoresort.controller.userinterface.network;

import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.common.ResponseReceiver;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * A activity that sends requests through the network layer's queue, one at a time, and receives
 * their responses while resumed, matched to it by its sender tag. The tag and the in-flight flag
 * survive recreation, so a response to a request sent before it still arrives.
 */
public abstract class BaseNetworkActivity extends BaseToolbarActivity implements ResponseHandler {

    private static final String KEY_STATE_SENDER_TAG = "KEY_STATE_SENDER_TAG";
    private static final String KEY_STATE_IS_CALL_IN_PROGRESS = "KEY_STATE_IS_CALL_IN_PROGRESS";

    private String senderTag;
    private ResponseReceiver responseReceiver;
    private boolean callInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null || savedInstanceState.getString(KEY_STATE_SENDER_TAG) == null) {
            senderTag = NetworkUtils.generateSenderTag(getClass());
            callInProgress = false;
        } else {
            senderTag = savedInstanceState.getString(KEY_STATE_SENDER_TAG);
            callInProgress = savedInstanceState.getBoolean(KEY_STATE_IS_CALL_IN_PROGRESS);
        }

        responseReceiver = new ResponseReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(responseReceiver, new ResponseAddedFilter());
        // Responses that arrived while this screen was paused are handed over now.
        NetworkUtils.dispatchResponses(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(responseReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_STATE_SENDER_TAG, senderTag);
        outState.putBoolean(KEY_STATE_IS_CALL_IN_PROGRESS, callInProgress);
    }

    @Override
    public String getSenderTag() {
        return senderTag;
    }

    /**
     * Any response ends the call in progress; subclasses call super before reading it.
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        callInProgress = false;
    }

    /**
     * Queues the request unless an earlier one is still waiting for its response.
     *
     * @return true if the request was queued
     */
    protected boolean sendRequest(ApiRequest<?> request) {
        if (callInProgress) {
            return false;
        }
        callInProgress = true;
        NetworkUtils.addRequests(this, request);
        return true;
    }

    protected boolean isCallInProgress() {
        return callInProgress;
    }
}
