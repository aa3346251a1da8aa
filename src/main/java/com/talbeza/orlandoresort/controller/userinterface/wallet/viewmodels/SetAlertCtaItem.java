package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * The "set alerts" button closing the spending limits list.
 */
public class SetAlertCtaItem extends BaseBindingItem {

    private final String title;

    public SetAlertCtaItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_set_alert_cta;
    }

    public String getTitle() {
        return title;
    }
}
