package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import android.content.Context;

/**
 * Opens wayfinding to a point of interest from screens that only hold its id.
 */
public final class WayfindingLauncher {

    private WayfindingLauncher() {
    }

    public static void launch(Context context, Long poiId) {
        context.startActivity(WayfindingActivity.newIntent(context, poiId));
    }
}
