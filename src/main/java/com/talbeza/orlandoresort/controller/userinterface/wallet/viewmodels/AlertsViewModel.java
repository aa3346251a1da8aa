package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * The account alerts card: the e-mail address and phone number alerts go to, whether each channel
 * is checked, and whether the card's editor is expanded. The card's checkboxes write back through
 * the setters.
 */
public class AlertsViewModel extends BaseBindingItem {

    private final String emailAddress;
    private final String phoneNumber;
    private boolean emailChecked;
    private boolean textChecked;
    private boolean expanded;

    public AlertsViewModel(String emailAddress, String phoneNumber, boolean emailChecked, boolean textChecked) {
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
        this.emailChecked = emailChecked;
        this.textChecked = textChecked;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_account_alerts;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isEmailChecked() {
        return emailChecked;
    }

    public boolean isTextChecked() {
        return textChecked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setEmailChecked(boolean emailChecked) {
        this.emailChecked = emailChecked;
        notifyPropertyChanged(357);
    }

    public void setTextChecked(boolean textChecked) {
        this.textChecked = textChecked;
        notifyPropertyChanged(819);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(384);
    }
}
