package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

/**
 * The screen that hosts wayfinding, told to end it.
 */
public interface WayfindingNavigator {

    /**
     * Stops the guidance; finishes the host too when asked.
     */
    void closeWayfinding(boolean shouldFinishActivity);
}
