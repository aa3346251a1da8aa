/*
 * Callback that receives a boolean whenever a visibility state changes.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

public interface VisibilityListener {

    void onVisibilityChanged(boolean isVisible);
}
