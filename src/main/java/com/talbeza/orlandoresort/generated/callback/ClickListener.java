/*
 * Adapts View click events to a shared handler. It prefixes each call with the id fixed at
 * construction, so a single handler can tell its sources apart.
 */
package com.talbeza.orlandoresort.generated.callback;

public final class ClickListener implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int callbackId;

    public ClickListener(ClickHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void onClick(android.view.View view) {
        handler.handleClick(callbackId, view);
    }

    public static interface ClickHandler {
        void handleClick(int sourceId, android.view.View view);
    }
}
