package com.talbeza.orlandoresort.controller.userinterface.network;

import android.content.IntentFilter;

/**
 * IntentFilter for the broadcast sent when a new network response is added to the queue.
 */
public class ResponseAddedFilter extends IntentFilter {

    /**
     * Must match the action of the broadcast sent when a response is queued.
     */
    private static String responseAddedAction = "ACTION_NEW_RESPONSE_ADDED_TO_QUEUE";

    public ResponseAddedFilter() {
        super(responseAddedAction);
    }
}
