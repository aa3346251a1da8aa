/*
 * Base dialog fragment that receives queued api responses sent to it by sender tag. The sender tag
 * and the in-progress flag survive recreation through the saved-state bundle. The receiver listens
 * for queue broadcasts only between onResume and onPause, and each resume also pulls responses
 * that arrived while paused. Subclasses handle responses by overriding handleNetworkResponse; the
 * flag is cleared only if they call super.
 */
package com.talbeza.orlandoresort.controller.userinterface.network;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.common.ResponseReceiver;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Base fragment that receives queued api network responses
 */
public abstract class NetworkResponseActivity extends AppCompatDialogFragment implements ResponseHandler {

    private String senderTag;
    private ResponseReceiver responseReceiver;
    private boolean callInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // A new tag is generated only on first creation; a recreated instance reuses the saved
            // tag, so its identity for queued responses stays the same.
            senderTag = NetworkUtils.generateSenderTag(getClass());
            callInProgress = false;
        } else {
            senderTag = savedInstanceState.getString(KEY_STATE_SENDER_TAG);
            callInProgress = savedInstanceState.getBoolean(KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS);
        }

        // The receiver is built here but registered only in onResume.
        responseReceiver = new ResponseReceiver(this);
    }

    @Override
    public void onPause() {
        // Broadcasts sent while paused are missed here; the dispatchResponses call in onResume
        // delivers them instead.
        super.onPause();

        // cleanup the listener
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext())
                .unregisterReceiver(responseReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // setup the listener
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext())
                .registerReceiver(responseReceiver, new ResponseAddedFilter());

        // deliver any waiting api responses
        NetworkUtils.dispatchResponses(this);
    }

    @Override
    public String getSenderTag() {
        return senderTag;
    }

    /**
     * Marks the call as finished; subclasses override this to handle the response
     * 
     * @param response network response
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        callInProgress = false;
    }

    /**
     * These keys are shared by onSaveInstanceState and onCreate, so renaming one side would make
     * restoration read default values.
     */
    private static final String KEY_STATE_SENDER_TAG = "KEY_STATE_SENDER_TAG";
    private static final String KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS = "KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_STATE_SENDER_TAG, senderTag);
        outState.putBoolean(KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS, callInProgress);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
