/*
 * Adapts the data-binding after-text-changed callback to a shared handler. It tags each call with
 * the id given at construction, so one handler can tell its bindings apart.
 */
package com.talbeza.orlandoresort.generated.callback;

import android.text.Editable;

public final class AfterTextChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final AfterTextChangedHandler handler;
    final int callbackId;

    public AfterTextChangedListener(AfterTextChangedHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.handleAfterTextChanged(callbackId, s);
    }

    /**
     * Implemented by whatever object receives the events of every listener that carries its id.
     */
    public static interface AfterTextChangedHandler {
        void handleAfterTextChanged(int sourceId, Editable s);
    }
}
