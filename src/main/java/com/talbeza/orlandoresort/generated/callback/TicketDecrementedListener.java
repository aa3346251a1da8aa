/*
 * Adapts the ticket counter's decrement callback to a shared handler and tags each call with the
 * id given at construction.
 */
package com.talbeza.orlandoresort.generated.callback;

public final class TicketDecrementedListener implements com.talbeza.orlandoresort.view.TicketCounterView.OnTicketCounterDecremented {
    final TicketDecrementedHandler handler;
    final int callbackId;

    public TicketDecrementedListener(TicketDecrementedHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void onDecremented(com.talbeza.orlandoresort.view.TicketCounterView v) {
        // Passes along the TicketCounterView that fired, so the handler can read its state.
        handler.handleDecremented(callbackId, v);
    }

    public static interface TicketDecrementedHandler {
        void handleDecremented(int sourceId, com.talbeza.orlandoresort.view.TicketCounterView v);
    }
}
