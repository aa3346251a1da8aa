package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.text.Editable;
import android.text.TextWatcher;

import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.solranex.core.binding.BaseBindingItem;

/**
 * Base of the wallet cards that carry a create-PIN field: the field's watcher keeps the PIN typed
 * so far, and the card's button is enabled only while that PIN is four digits.
 */
public abstract class WalletBaseViewModel extends BaseBindingItem {

    private String newPin;
    private boolean buttonEnabled;

    public final TextWatcher newPinTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            newPin = s.toString();
            setButtonEnabled(WalletUtils2.isFourDigitNumber(newPin));
        }
    };

    public String getNewPin() {
        return newPin;
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        notifyPropertyChanged(369);
    }
}
