/*
 * Click callbacks the progress layout calls through data binding, each passed the bar's view
 * model.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress;

import com.solranex.core.binding.ItemAdapter;

public interface AddOnProgressListener extends ItemAdapter.Listener {
    void onNextClicked(AddOnProgressViewModel viewModel);
    void onAddToCartClicked(AddOnProgressViewModel viewModel);
}
