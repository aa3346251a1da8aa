/*
 * Holds state for a transaction-id entry form: text read once from TridionConfig, the typed entry,
 * a footer, and error styling. The constructor loads the config, setEntryText stores input, and
 * isEntryValid checks it. setError and resetStyle switch the field's background drawable and text
 * colour, and the private setters notify bindings for each change.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class TransactionIdViewModel extends BaseObservable {

    private String title;
    private String header;
    private String closeVoiceOver;
    private String messageVoiceOver;
    private String entryText;
    private String inlineError;
    private String continueButton;
    private int backgroundRes;
    private int textColor;
    private boolean error;
    private WalletFooterViewModel footer;

    /**
     * Reads config through CartInventoryErrors each time a model is created.
     */
    public TransactionIdViewModel() {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        loadConfig(config);
    }

    private void loadConfig(TridionConfig config) {
        this.title = config.getWalletScanTransactionIdTitle();
        this.header = config.getWalletScanTransactionIdHeader();
        this.continueButton = config.getGeneralContinue();
        this.closeVoiceOver = config.getGeneralCloseButtonVoiceOver();
        this.messageVoiceOver = config.getWalletScanTransactionIdMessageVoiceOver();
        this.inlineError = config.getWalletScanTransactionIdInlineError();
        this.footer = new WalletFooterViewModel(
                7,
                R.drawable.right_arrow,
                config.getGeneralContactGuestServices());
        // The starting style matches the non-error branch of setError and of resetStyle.
        this.backgroundRes = R.drawable.ic_edittext_background;
        this.textColor = R.color.text_black;
    }

    /**
     * Valid only when the entry is non-empty and shorter than 10 characters. Null or "" gives
     * false, "12345" gives true, and a 10-character entry gives false.
     */
    public boolean isEntryValid() {
        if (TextUtils.isEmpty(entryText)) {
            return false;
        }
        return entryText.length() < 10;
    }

    public void setEntryText(String entryText) {
        this.entryText = entryText;
        notifyPropertyChanged(1302);
    }

    /**
     * Restyles before notifying the error flag, so the background and colour bindings fire first.
     * True gives the error background and red text, and false restores the defaults.
     */
    public void setError(boolean error) {
        this.error = error;
        if (error) {
            setBackgroundRes(R.drawable.ic_edittext_error_background);
            setTextColor(R.color.red);
        } else {
            setBackgroundRes(R.drawable.ic_edittext_background);
            setTextColor(R.color.text_black);
        }
        notifyPropertyChanged(1099);
    }

    /**
     * Restores the default styling but leaves the error flag as it was, so isError may still
     * return true afterwards.
     */
    public void resetStyle() {
        setTextColor(R.color.text_black);
        setBackgroundRes(R.drawable.ic_edittext_background);
    }

    private void setTextColor(int res) {
        this.textColor = res;
        notifyPropertyChanged(501);
    }

    private void setBackgroundRes(int res) {
        this.backgroundRes = res;
        notifyPropertyChanged(1303);
    }

    public boolean isError() {
        return error;
    }

    public WalletFooterViewModel getFooter() {
        return footer;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public String getContinueButton() {
        return continueButton;
    }

    public String getInlineError() {
        return inlineError;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getHeader() {
        return header;
    }

    public String getEntryText() {
        return entryText;
    }

    public String getCloseVoiceOver() {
        return closeVoiceOver;
    }

    public String getMessageVoiceOver() {
        return messageVoiceOver;
    }
}
