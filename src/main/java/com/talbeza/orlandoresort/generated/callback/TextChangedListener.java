/*
 * Adapts the data-binding text-changed callback to a shared handler and tags each call with the id
 * given at construction.
 */
package com.talbeza.orlandoresort.generated.callback;

public final class TextChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final TextChangedHandler handler;
    final int callbackId;

    public TextChangedListener(TextChangedHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        // Following TextWatcher, count characters starting at start have just replaced before old
        // characters.
        handler.handleTextChanged(callbackId, s, start, before, count);
    }

    public static interface TextChangedHandler {
        void handleTextChanged(int sourceId, java.lang.CharSequence s, int start, int before, int count);
    }
}
