/*
 * Holds the wallet screen's view state as five independent boolean flags that data-bound views
 * observe. Each setter stores its flag and then calls notifyPropertyChanged with that flag's own
 * fixed id, so bound views re-read it. The getters only return stored values. Nothing keeps the
 * flags exclusive, so callers must clear one state when they set another.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

public class WalletViewModel extends androidx.databinding.BaseObservable {

    private boolean refreshing;
    private boolean failed;
    private boolean empty;
    private boolean loaded;
    private boolean paging;

    /**
     * Goes through setEmpty rather than the field, so a change notification fires even though the
     * value stays false.
     */
    WalletViewModel() {

        setEmpty(false);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPaging() { return paging; }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(16);
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
        notifyPropertyChanged(377);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(931);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(691);
    }

    public void setPaging(boolean paging) {
        this.paging = paging;
        notifyPropertyChanged(1098);
    }
}
