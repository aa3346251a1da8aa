/*
 * Abstract binding that holds four child bindings (WalletBinding2, ManualEntitlementBinding5,
 * ScanEntitlementBinding5 and ManualEntitlementBinding), together with a RecyclerView, two
 * FrameLayouts and a Guideline. It has nine variables covering config, callbacks, view models and
 * loading state, each with its own abstract setter. The child bindings are public final fields, so
 * callers reach their views through them directly.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.callbacks.EntitlementCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementListViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

/**
 * An abstract binding class.
 */
public abstract class ScanEntitlementBinding4 extends ViewDataBinding {
    // variables
    protected TridionConfig tridionConfig;
    /**
     * Three callback variables (entitlement, scan and wallet slot) sit beside five view-model
     * variables, and each is replaced independently through its own setter.
     */
    protected EntitlementCallbacks entitlementCallbacks;
    protected ScanEntitlementListViewModel scanListViewModel;
    protected EntryFieldViewModel entryFieldViewModel;
    /**
     * Typed as TransactionIdViewModel, while its setter is named setScanViewModel.
     */
    protected TransactionIdViewModel scanViewModel;
    protected ScanEntitlementCallbacks scanCallbacks;
    protected WalletSlotCallback walletCallbacks;
    protected ManualEntryInputViewModel manualEntryViewModel;
    /**
     * Loading state is kept apart from the list and entry view models.
     */
    protected LoadingViewModel loadingViewModel;

    // views with ids)
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final Guideline guideline;
    /**
     * The child bindings are final, so the same instances stay attached to this binding for its
     * whole life.
     */
    @NonNull
    public final WalletBinding2 walletInclude;
    @NonNull
    public final ManualEntitlementBinding5 manualInclude;
    @NonNull
    public final ScanEntitlementBinding5 scanInclude;
    @NonNull
    public final ManualEntitlementBinding manualEntitlementInclude;
    @NonNull
    public final RecyclerView entitlementList;

    /**
     * Stores the eight arguments unchanged, so the child bindings must already exist when this
     * constructor runs.
     */
    protected ScanEntitlementBinding4(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentContainer
        , FrameLayout footerContainer
        , Guideline guideline
        , WalletBinding2 walletInclude
        , ManualEntitlementBinding5 manualInclude
        , ScanEntitlementBinding5 scanInclude
        , ManualEntitlementBinding manualEntitlementInclude
        , RecyclerView entitlementList
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.guideline = guideline;
        this.walletInclude = walletInclude;
        this.manualInclude = manualInclude;
        this.scanInclude = scanInclude;
        this.manualEntitlementInclude = manualEntitlementInclude;
        this.entitlementList = entitlementList;
    }

    /**
     * Every setter here accepts null.
     */
    public abstract void setTridionConfig(@Nullable TridionConfig TridionConfig);

    public abstract void setEntitlementCallbacks(@Nullable EntitlementCallbacks EntitlementCallbacks);

    /**
     * The setter name differs from its field, scanListViewModel.
     */
    public abstract void setScanEntitlementListViewModel(@Nullable ScanEntitlementListViewModel ScanEntitlementListViewModel);

    public abstract void setEntryFieldViewModel(@Nullable EntryFieldViewModel EntryFieldViewModel);

    public abstract void setScanViewModel(@Nullable TransactionIdViewModel ScanViewModel);

    public abstract void setScanCallbacks(@Nullable ScanEntitlementCallbacks ScanCallbacks);

    /**
     * Takes a WalletSlotCallback, the type of the walletCallbacks field.
     */
    public abstract void setWalletCallbacks(@Nullable WalletSlotCallback WalletCallbacks);

    public abstract void setManualEntryViewModel(@Nullable ManualEntryInputViewModel ManualEntryViewModel);

    public abstract void setLoadingViewModel(@Nullable LoadingViewModel LoadingViewModel);

}
