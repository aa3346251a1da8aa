/*
 * Holds the fixed content for an empty-wallet item: a message and an icon given as resource ids,
 * and a title and button text given as strings. It binds them to the null-wallet layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class NullWalletViewModel extends BaseBindingItem {

    /**
     * The message and icon are resource ids that the layout resolves, while title and buttonText
     * arrive as ready text.
     */
    private int messageResId;
    private int iconResId;
    private String title;
    private String buttonText;

    public NullWalletViewModel(int messageResId, int iconResId, String title, String buttonText) {
        this.messageResId = messageResId;
        this.iconResId = iconResId;
        this.title = title;
        this.buttonText = buttonText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_null_wallet;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getMessageResId() {
        return messageResId;
    }

}
