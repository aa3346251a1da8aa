package com.talbeza.orlandoresort.controller.userinterface.account.address;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * State of the address information screen as its layout binds it: the address being edited, the
 * primary-address switch with its info icon, the submit button (add or update) and the loading
 * overlay. The screen answers the icon and switch clicks.
 */
public abstract class AddressCallback extends BaseObservable {

    // the layout's property ids
    static final int PROPERTY_CHECKED = 860;
    static final int PROPERTY_SWITCH_ENABLED = 1212;
    static final int PROPERTY_CREATE_NEW_FLOW = 55;
    static final int PROPERTY_SHOW_LOADING = 1109;

    private final AddressViewModel addressItem;
    private final boolean addNewAddress;
    private final boolean showToggle;
    private boolean checked;
    private boolean switchEnabled;
    private boolean createNewFlow = true;
    private boolean showLoading;

    /**
     * @param addNewAddress whether the address is a new one (the button adds) or a saved one
     *                      (the button updates)
     * @param showToggle    whether the primary-address switch and its icon show
     */
    public AddressCallback(AddressViewModel addressItem, boolean addNewAddress, boolean showToggle) {
        this.addressItem = addressItem;
        this.addNewAddress = addNewAddress;
        this.showToggle = showToggle;
        this.checked = addressItem.isPrimary();
    }

    public abstract void onIconClick();

    public abstract void onToggleClick(View view);

    @Bindable
    public AddressViewModel getAddressItem() {
        return addressItem;
    }

    @Bindable
    public boolean isAddNewAddress() {
        return addNewAddress;
    }

    @Bindable
    public boolean isShowToggle() {
        return showToggle;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(PROPERTY_CHECKED);
    }

    @Bindable
    public boolean isSwitchEnabled() {
        return switchEnabled;
    }

    public void setSwitchEnabled(boolean switchEnabled) {
        this.switchEnabled = switchEnabled;
        notifyPropertyChanged(PROPERTY_SWITCH_ENABLED);
    }

    /**
     * Whether the submit button takes the form (it is off while a request is out).
     */
    @Bindable
    public boolean isCreateNewFlow() {
        return createNewFlow;
    }

    public void setCreateNewFlow(boolean createNewFlow) {
        this.createNewFlow = createNewFlow;
        notifyPropertyChanged(PROPERTY_CREATE_NEW_FLOW);
    }

    @Bindable
    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        notifyPropertyChanged(PROPERTY_SHOW_LOADING);
    }
}
