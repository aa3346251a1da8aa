package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.text.InputType;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

/**
 * The PIN form: its texts come from the Tridion config; the entered PIN, its validity (which
 * enables the confirm button), the eye icon and the input type (digits shown or masked) change as
 * the guest types and taps the eye.
 */
public class WalletViewModel extends BaseObservable {

    private final TridionConfig tridionConfig;
    private String pin;
    private boolean pinValid;
    private int eyeIcon = R.drawable.ic_wallet_pin_eye_off;
    private int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;

    public WalletViewModel(TridionConfig tridionConfig) {
        this.tridionConfig = tridionConfig;
    }

    public String getTitle() {
        return tridionConfig.getPinHeaderLabel();
    }

    public String getSubtitle() {
        return tridionConfig.getPinHeaderCopy();
    }

    public String getHintText() {
        return tridionConfig.getCreatePinPlaceholderText();
    }

    public String getConfirmButtonText() {
        return tridionConfig.getSaveLabel();
    }

    public String getText() {
        return pin;
    }

    public boolean isEnabled() {
        return pinValid;
    }

    public int getIconResId() {
        return eyeIcon;
    }

    public int getInputType() {
        return inputType;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPinValid(boolean pinValid) {
        this.pinValid = pinValid;
        notifyPropertyChanged(227);
    }

    public void setEyeIcon(int eyeIcon) {
        this.eyeIcon = eyeIcon;
        notifyPropertyChanged(828);
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        notifyPropertyChanged(832);
    }
}
