/*
 * Adapts Android's View.OnClickListener to a shared Listener, tagging each click with the integer
 * id fixed at construction so that one listener can tell many callbacks apart.
 */
package com.solranex.ridereservation.generated.callback;

import android.view.View;

public final class ClickCallback implements android.view.View.OnClickListener{
    final int callbackId;
    final Listener listener;
    public ClickCallback(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    public interface Listener{
        void handleClick(int callbackId, View view);
    }
    @Override
    public void onClick(View view) {
        listener.handleClick(callbackId, view);
    }
}
