package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex;

import com.talbeza.hollywoodresort.R;

/**
 * Bullet point in the flex view that displays a single line of text
 */
public class FlexTextItem extends com.solranex.core.binding.BaseBindingItem {

    private String text;

    /**
     * Constructor method used when creating {@link FlexTextItem} instances
     * @param text - The bullet point text
     */
    FlexTextItem(String text) {
        // The text is shown as given, and null is stored unchanged.
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        // Binds each item to the single-line bullet layout.
        return R.layout.mdvp_flex_text_item;
    }

    public String getText() {
        return text;
    }
}
