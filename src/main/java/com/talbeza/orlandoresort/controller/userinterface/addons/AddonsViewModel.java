package com.talbeza.orlandoresort.controller.userinterface.addons;

import androidx.databinding.BaseObservable;

/**
 * State of one add-ons list: loading while the products are fetched, empty when none came back.
 */
public class AddonsViewModel extends BaseObservable {

    private boolean loading;
    private boolean empty;

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(666);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(358);
    }
}
