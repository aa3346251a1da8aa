/*
 * Step-click listener that also reports a separate step action.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping;

import com.talbeza.orlandoresort.view.progress.StepProgressView;

public interface ShoppingStepListener extends StepProgressView.OnStepClickListener {

    void onStepAction();
}
