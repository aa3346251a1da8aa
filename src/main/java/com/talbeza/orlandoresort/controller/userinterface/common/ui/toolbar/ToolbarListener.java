/*
 * Receives presses of a toolbar's left and right actions.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar;

public interface ToolbarListener {

    void onLeftAction();

    void onRightAction();

}
