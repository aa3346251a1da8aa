/*
 * Delivers login result broadcasts to a listener held only through a weak reference, so
 * registering the receiver does not keep the listener alive. A broadcast without the result extra
 * arrives as -1. Once markForUnregister has been called, the receiver unregisters itself after its
 * first delivered result. If the listener has already been collected, the broadcast is ignored and
 * the receiver stays registered even when marked.
 */
package com.talbeza.orlandoresort.model.state.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

import java.lang.ref.WeakReference;

public class LoginResultReceiver extends BroadcastReceiver {

    @SuppressWarnings("PublicInnerClass")
    public interface LoginResultListener {

        /**
         * Callback invoked when a login result broadcast is received
         *
         * @param resultCode the login result code carried by the broadcast
         */
        void onLoginResult(int resultCode);
    }

    WeakReference<LoginResultListener> listenerRef;

    private boolean unregisterAfterReceive = false;

    public LoginResultReceiver(@Nullable final LoginResultListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public void markForUnregister() {
        this.unregisterAfterReceive = true;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final LoginResultListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            int loginResult = intent.getIntExtra(LoginResultFilter.loginResultExtra, -1);
            listener.onLoginResult(loginResult);

            if (unregisterAfterReceive) {
                LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).unregisterReceiver(this);
            }
        }
    }
}
