/*
 * Holds the title, subtitle and action text for the tickets-and-passes wallet item and binds them
 * to its layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * Tickets and Passes View Model.
 */
public class TicketsAndPassesViewModel extends BaseBindingItem {

    private String title;
    private String subtitle;
    private String actionText;

    /**
     * All three values are fixed here, and there are no setters.
     */
    public TicketsAndPassesViewModel(String title, String subtitle, String actionText) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_tickets_and_passes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionText() {
        return actionText;
    }

}
