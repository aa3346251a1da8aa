/*
 * Adapts the ticket counter's increment callback to a shared handler and tags each call with the
 * id given at construction.
 */
package com.talbeza.orlandoresort.generated.callback;

public final class TicketIncrementedListener implements com.talbeza.orlandoresort.view.TicketCounterView.OnTicketCounterIncremented {
    final TicketIncrementedHandler handler;
    final int callbackId;

    public TicketIncrementedListener(TicketIncrementedHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void onIncremented(com.talbeza.orlandoresort.view.TicketCounterView v) {
        // Passes along the TicketCounterView that fired, so the handler can read its state.
        handler.handleIncremented(callbackId, v);
    }

    public static interface TicketIncrementedHandler {
        void handleIncremented(int sourceId, com.talbeza.orlandoresort.view.TicketCounterView v);
    }
}
