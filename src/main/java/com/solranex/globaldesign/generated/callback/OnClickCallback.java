/*
 * Turns a View click into a call on a ClickHandler, passing the position fixed at construction
 * together with the clicked view.
 */
package com.solranex.globaldesign.generated.callback;

public final class OnClickCallback implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int position;

    public OnClickCallback(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }
    @Override
    public void onClick(android.view.View view) {
        handler.onItemClick(position, view);
    }

    public interface ClickHandler {
        void onItemClick(int position, android.view.View view);
    }
}
