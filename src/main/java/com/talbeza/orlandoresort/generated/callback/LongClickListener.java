/*
 * Adapts View long-click events to a shared handler and tags each call with its fixed id.
 */
package com.talbeza.orlandoresort.generated.callback;

public final class LongClickListener implements android.view.View.OnLongClickListener {
    final LongClickHandler handler;
    final int callbackId;

    public LongClickListener(LongClickHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        // The handler's boolean goes back to Android, where true marks the long click as consumed.
        return handler.handleLongClick(callbackId, view);
    }

    public static interface LongClickHandler {
        boolean handleLongClick(int sourceId, android.view.View view);
    }
}
