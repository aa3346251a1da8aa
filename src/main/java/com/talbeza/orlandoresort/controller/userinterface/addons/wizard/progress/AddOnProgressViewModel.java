/*
 * Holds the state the add-on progress bar's layout binds to: the progress value, the subtotal
 * text, the button labels, which of Next or Add to Cart is shown, and whether each button is
 * enabled. Each setter stores its value and calls notifyPropertyChanged with that property's
 * binding id so the bound views refresh; the getters are what the binding reads. @Parcel lets the
 * Parceler wrapper read and write the package-private fields directly, bypassing the setters, so
 * restoring state sends no notifications.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress;

import androidx.databinding.BaseObservable;

import org.parceler.Parcel;

@Parcel
public class AddOnProgressViewModel extends BaseObservable {
    int progress;
    String subtotal;
    String nextLabel;
    String addToCartLabel;
    String subTotalLabel;
    /**
     * A new model starts with Next shown but disabled, Add to Cart hidden and disabled, progress 0
     * and every text null.
     */
    boolean showNext = true;
    boolean showAddToCart = false;
    boolean nextEnabled = false;
    boolean addToCartEnabled = false;
    boolean showAProgress;

    public String getAddToCartLabel() {
        return addToCartLabel;
    }

    public String getNextLabel() {
        return nextLabel;
    }

    public int getProgress() {
        return progress;
    }

    public String getSubTotalLabel() {
        return subTotalLabel;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public boolean isAddToCartEnabled() {
        return addToCartEnabled;
    }

    public boolean isNextEnabled() {
        return nextEnabled;
    }

    public boolean isShowAProgress() {
        return showAProgress;
    }

    public boolean isShowAddToCart() {
        return showAddToCart;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public void setAddToCartEnabled(boolean addToCartEnabled) {
        this.addToCartEnabled = addToCartEnabled;
        // Each setter passes its own property id; a setter notifying another property's id would
        // leave its own bound view stale.
        notifyPropertyChanged(21);
    }

    public void setAddToCartLabel(String addToCartLabel) {
        this.addToCartLabel = addToCartLabel;
        notifyPropertyChanged(22);
    }

    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
        notifyPropertyChanged(733);
    }

    public void setNextLabel(String nextLabel) {
        this.nextLabel = nextLabel;
        notifyPropertyChanged(734);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(891);
    }

    public void setShowAProgress(boolean showAProgress) {
        this.showAProgress = showAProgress;
        notifyPropertyChanged(1066);
    }

    public void setShowAddToCart(boolean showAddToCart) {
        this.showAddToCart = showAddToCart;
        notifyPropertyChanged(1068);
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
        notifyPropertyChanged(1115);
    }

    public void setSubTotalLabel(String subTotalLabel) {
        this.subTotalLabel = subTotalLabel;
        notifyPropertyChanged(1186);
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
        notifyPropertyChanged(1191);
    }
}
