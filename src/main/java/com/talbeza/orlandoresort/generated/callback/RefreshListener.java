/*
 * Adapts the swipe-refresh callback to a shared handler.
 */
package com.talbeza.orlandoresort.generated.callback;

public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final RefreshHandler handler;
    final int callbackId;

    public RefreshListener(RefreshHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void onRefresh() {
        // A refresh has no arguments, so the id is the only thing the handler receives.
        handler.handleRefresh(callbackId);
    }

    public static interface RefreshHandler {
        void handleRefresh(int sourceId);
    }
}
