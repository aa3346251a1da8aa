/*
 * Holds the scan entitlement screen's submit button, icon, title and subtitle texts and scroll
 * container. It binds a ScanEntitlementCallbacks2 and a ScanEntitlementViewModel through two
 * abstract setters that a subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel;

public abstract class ScanEntitlementBinding3 extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScrollView scrollView;

    @Bindable
    protected ScanEntitlementCallbacks2 mCallbacks;

    @Bindable
    protected ScanEntitlementViewModel mViewModel;

    /**
     * The order differs from the fields: button, title, subtitle, icon, scroll view. Title and
     * subtitle are both TextViews, so exchanging them compiles and each field refers to the
     * other's view.
     */
    protected ScanEntitlementBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton,
                                      TextView titleText, TextView subtitleText, ImageView iconImage,
                                      ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.scrollView = scrollView;
    }

    /**
     * Both setter names carry a ScanEntitlement prefix that the fields mCallbacks and mViewModel
     * lack.
     */
    public abstract void setScanEntitlementCallbacks(@Nullable ScanEntitlementCallbacks2 callbacks);
    public abstract void setScanEntitlementViewModel(@Nullable ScanEntitlementViewModel viewModel);
}
