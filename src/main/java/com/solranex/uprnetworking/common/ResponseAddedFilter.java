/*
 * Pairs an IntentFilter and an Intent on one shared action string, so a broadcast made from
 * newIntent reaches receivers registered with this filter.
 */
package com.solranex.uprnetworking.common;

import android.content.Intent;
import android.content.IntentFilter;

public class ResponseAddedFilter extends IntentFilter {
    private static String action = "ACTION_NEW_RESPONSE_ADDED_TO_QUEUE";

    public ResponseAddedFilter() {
        super(action);
    }

    public static Intent newIntent() {
        return new Intent(action);
    }
}
