/*
 * Adapts the compound-button checked-change callback to a shared handler. It tags each call with
 * the constructor id, so a single handler can serve many bindings.
 */
package com.talbeza.orlandoresort.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler handler;
    final int callbackId;

    public CheckedChangeListener(CheckedChangeHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton holder, boolean arg1) {
        // Forwards the button and its new checked state unchanged.
        handler.handleCheckedChanged(callbackId, holder, arg1);
    }

    public static interface CheckedChangeHandler {
        void handleCheckedChanged(int sourceId, CompoundButton holder, boolean arg1);
    }
}
