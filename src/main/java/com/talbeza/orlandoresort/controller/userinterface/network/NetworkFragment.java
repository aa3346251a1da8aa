package com.talbeza.orlandoresort.controller.userinterface.network;

import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.common.ResponseReceiver;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * A fragment that sends requests through the network layer's queue and receives their responses
 * while resumed, matched to it by its sender tag. The tag and the in-flight flag
 * survive recreation, so a response to a request sent before it still arrives.
 */
public abstract class NetworkFragment extends BaseFragment implements ResponseHandler {

    private static final String KEY_STATE_SENDER_TAG = "KEY_STATE_SENDER_TAG";
    private static final String KEY_STATE_IS_CALL_IN_PROGRESS = "KEY_STATE_IS_CALL_IN_PROGRESS";

    private String senderTag;
    private ResponseReceiver responseReceiver;
    private boolean callInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(responseReceiver, new ResponseAddedFilter());
        // Responses that arrived while this screen was paused are handed over now.
        NetworkUtils.dispatchResponses(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(responseReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
     * Queues the request, also while an earlier one is still waiting for its response (the
     * shopping list asks for the cart and then for the content of the cards its filter answers).
     *
     * @return true if the request was queued
     */
    protected boolean sendRequest(ApiRequest<?> request) {
        callInProgress = true;
        NetworkUtils.addRequests(getContext(), request);
        return true;
    }

    protected boolean isCallInProgress() {
        return callInProgress;
    }
}
