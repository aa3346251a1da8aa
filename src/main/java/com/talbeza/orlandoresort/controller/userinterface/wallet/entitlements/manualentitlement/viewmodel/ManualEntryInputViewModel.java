/*
 * Holds the manually typed entry text and a loading flag. Each setter stores its value and then
 * notifies binding, so views bound to it refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel;

import androidx.databinding.BaseObservable;

public class ManualEntryInputViewModel extends BaseObservable {

    private String entryText;
    private boolean loading;

    public String getEntryText() {
        return entryText;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setEntryText(String entryText) {
        this.entryText = entryText;
        notifyPropertyChanged(375);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(1112);
    }
}
