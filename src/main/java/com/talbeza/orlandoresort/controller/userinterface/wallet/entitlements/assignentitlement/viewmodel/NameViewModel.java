/*
 * Holds a single name string; setting it notifies data binding observers so bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel;

import androidx.databinding.BaseObservable;

public class NameViewModel extends BaseObservable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(726);
    }
}
