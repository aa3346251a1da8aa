/*
 * Holds the text of one entry field and its style. Setting the error flag swaps the text color and
 * background between the red error look and the normal look. Each change notifies binding.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;

public class EntryFieldViewModel extends BaseObservable {

    /**
     * Assigning this public field directly skips the notification that setText sends.
     */
    public String text;
    private int backgroundRes;
    private int textColor;
    private boolean error;

    /**
     * After construction the style is normal and error is false. setError(false) applies
     * resetStyle again.
     */
    public EntryFieldViewModel() {
        resetStyle();
        setError(false);
    }

    public String getText() {
        return text;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isError() {
        return error;
    }

    public void resetStyle() {
        setTextColor(R.color.text_black);
        setBackgroundRes(R.drawable.ic_edittext_background);
    }

    public void setError(boolean error) {
        this.error = error;
        // True applies the red text and error background; false falls back to resetStyle.
        if (error) {
            setTextColor(R.color.red);
            setBackgroundRes((R.drawable.ic_edittext_error_background));
        } else {
            resetStyle();
        }

        notifyPropertyChanged(1141);
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(1255);
    }

    private void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        notifyPropertyChanged(1256);
    }

    private void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(1257);
    }
}
