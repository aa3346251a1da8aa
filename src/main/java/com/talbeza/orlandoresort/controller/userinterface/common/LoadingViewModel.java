/*
 * Holds one observable loading flag; setLoading stores it and raises a data-binding property
 * change so bound views can update.
 */
package com.talbeza.orlandoresort.controller.userinterface.common;

import androidx.databinding.BaseObservable;

public class LoadingViewModel extends BaseObservable {

    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(666);
    }
}
