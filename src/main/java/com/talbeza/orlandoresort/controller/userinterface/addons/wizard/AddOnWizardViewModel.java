package com.talbeza.orlandoresort.controller.userinterface.addons.wizard;

import androidx.databinding.BaseObservable;

/**
 * State of the add-ons wizard screen: its progress bar shows while a step waits on the server.
 */
public class AddOnWizardViewModel extends BaseObservable {

    private boolean loading;

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(666);
    }
}
