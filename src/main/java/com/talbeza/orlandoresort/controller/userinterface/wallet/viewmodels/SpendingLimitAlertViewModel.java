/*
 * Holds the text for a spending-limit alert item: title, subtitle, amount, footnote and action
 * label. It also holds an enabled flag, the only field that can change after construction.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class SpendingLimitAlertViewModel extends BaseBindingItem {

    private String title;
    private String subtitle;
    private String amount;
    private String footnote;
    private String actionText;
    private boolean enabled;

    public SpendingLimitAlertViewModel(String title, String subtitle, String amount, String footnote, String actionText, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        // amount is kept as a preformatted string and is not parsed here.
        this.amount = amount;
        this.footnote = footnote;
        this.actionText = actionText;
        this.enabled = enabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_spending_limit_alerts;
    }

    public String getFootnote() {
        return footnote;
    }

    public String getAmount() {
        return amount;
    }

    public String getActionText() {
        return actionText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Raises no change notification, so a bound view shows the new value only when it rebinds.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
