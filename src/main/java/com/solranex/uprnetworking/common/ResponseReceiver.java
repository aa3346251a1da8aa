/*
 * Broadcast receiver that, on each response-added broadcast, asks NetworkUtils to dispatch the
 * queued responses to its handler.
 */
package com.solranex.uprnetworking.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ResponseReceiver extends BroadcastReceiver {
    private static final String tag = ResponseReceiver.class.getSimpleName();
    /**
     * Weak, so the receiver does not keep the handler alive; once the handler is collected,
     * broadcasts are ignored.
     */
    private WeakReference<ResponseHandler> listenerRef;

    public ResponseReceiver(ResponseHandler listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.tag(tag).d("onReceive");
        ResponseHandler listener = listenerRef.get();
        if (listener != null) {
            NetworkUtils.dispatchResponses(listener);
        }
    }
}
