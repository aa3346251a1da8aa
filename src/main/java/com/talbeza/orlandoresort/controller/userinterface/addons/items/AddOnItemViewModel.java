package com.talbeza.orlandoresort.controller.userinterface.addons.items;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * The footer row of the add-ons list, with its back and continue buttons.
 */
public class AddOnItemViewModel extends BaseBindingItem {

    private final String backLabel;
    private final String continueLabel;

    public AddOnItemViewModel(String backLabel, String continueLabel) {
        this.backLabel = backLabel;
        this.continueLabel = continueLabel;
    }

    public String getBackLabel() {
        return backLabel;
    }

    public String getContinueLabel() {
        return continueLabel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_ons_footer;
    }
}
