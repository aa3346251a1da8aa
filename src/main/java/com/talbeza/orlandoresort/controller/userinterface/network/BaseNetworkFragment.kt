/*
 * Base for bottom-sheet fragments that queue API requests through NetworkUtils and get responses
 * back through a ResponseReceiver that wraps this handler. onCreate creates or restores a sender
 * tag and a busy flag. onSaveInstanceState writes both back, so a recreated fragment reports the
 * same tag from getSenderTag. The receiver is registered with LocalBroadcastManager only between
 * onResume and onPause, and onResume also asks NetworkUtils to dispatch responses to this handler.
 * sendRequest allows one call in flight at a time, and only handleNetworkResponse clears the flag,
 * so an override that skips super blocks every later request.
 */
package com.talbeza.orlandoresort.controller.userinterface.network

import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talbeza.orlandoresort.controller.userinterface.global.BaseBottomSheetFragment
import com.solranex.uprnetworking.common.NetworkUtils
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.common.ResponseReceiver
import com.solranex.uprnetworking.request.ApiRequest
import com.solranex.uprnetworking.response.ApiResponse

abstract class BaseNetworkFragment : BaseBottomSheetFragment(), ResponseHandler {
    companion object {
        private const val KEY_STATE_SENDER_TAG = "KEY_STATE_SENDER_TAG"
        private const val KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS = "KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS"
    }

    /**
     * Assigned in onCreate; reading it through getSenderTag before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSenderTag: String

    private lateinit var mResponseQueueBroadcastReceiver: ResponseReceiver
    private var isCallInProgress = false

    override fun getSenderTag(): String {
        return mSenderTag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            mSenderTag = NetworkUtils.generateSenderTag(javaClass)
            isCallInProgress = false
        } else {
            // A saved state without the tag gets a fresh tag instead of failing.
            mSenderTag = savedInstanceState.getString(KEY_STATE_SENDER_TAG) ?: NetworkUtils.generateSenderTag(javaClass)
            isCallInProgress = savedInstanceState.getBoolean(KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS)
        }

        // A new receiver is built on each creation; it only hears broadcasts once onResume
        // registers it.
        mResponseQueueBroadcastReceiver = ResponseReceiver(this);

    }

    override fun onPause() {
        super.onPause()

        // Stop listening for responses for this ResponseHandler instance
        context?.let {
            LocalBroadcastManager.getInstance(it)
                    .unregisterReceiver(mResponseQueueBroadcastReceiver)
        }

    }

    override fun onResume() {
        super.onResume()

        // Start listening for responses for this ResponseHandler instance
        context?.let {
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(mResponseQueueBroadcastReceiver, ResponseAddedFilter())
        }

        // Register this handler with the response queue
        NetworkUtils.dispatchResponses(this)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(KEY_STATE_SENDER_TAG, mSenderTag)
        outState.putBoolean(KEY_STATE_FRAGMENT_IS_CALL_IN_PROGRESS, isCallInProgress)

    }

    override fun handleNetworkResponse(response: ApiResponse?) {
        // Any response, null included, frees the fragment for the next sendRequest.
        isCallInProgress = false
    }

    protected fun sendRequest(request: ApiRequest<*>?): Boolean {
        // A second request made while one is pending is dropped, not queued; the false return
        // tells the caller.
        if (isCallInProgress) {
            return false
        }
        isCallInProgress = true

        NetworkUtils.addRequests(context, request)

        return true
    }
}
