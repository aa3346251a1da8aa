/*
 * Binds an entitlement-scan summary: a detail view model supplies text, icons and one tint for
 * four labels, and a config object supplies their accessibility descriptions. Setting either
 * object, or a property change on the view model, ORs a bit into the dirty mask. executeBindings
 * takes a snapshot of that mask, clears it, and rewrites only the labels whose bits are set. Three
 * entitlement labels take their visibility from whether their text is non-empty, and the fourth
 * shows the title. Only the view model is observed, in slot 0; the config is read only at rebind
 * time.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementDetailViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class EntitlementScanBinding extends ScanEntitlementDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private final FrameLayout frameLayout;
    /**
     * Dirty mask: bit 1 means the view model was replaced or wholly changed and 2 that the config
     * was set. Bits 4 through 0x200 each track one view-model property (ids 371, 786, 784, 1317,
     * 1316, 68, 343, 67), and 0x400 means a full invalidation.
     */
    private long dirtyFlags;

    public EntitlementScanBinding(DataBindingComponent bindingComponent, View view) {
        // Five views: index 0 is the root frame and indices 1 to 4 are the labels.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private EntitlementScanBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The base class takes bindings 4, 3, 2, 1 as labelOne, labelTwo,
        // labelThree and labelFour. Index 0 is the root frame.
        super(bindingComponent, view, 1, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // This start value is overwritten by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(view);
        // Sets 0x400, which every mask in executeBindings includes, so the first pass writes all
        // labels and descriptions.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the view model registered in setScanDetailViewModel.
                return onViewModelChanged((ScanEntitlementDetailViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bits belonging to the changed property of the view model.
    private boolean onViewModelChanged(ScanEntitlementDetailViewModel detailViewModel, int fieldId) {
        // Field id 0 signals that every property changed and shares bit 1 with replacing the view
        // model.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        if (fieldId == 371) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        if (fieldId == 786) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        }
        if (fieldId == 784) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        }
        if (fieldId == 1317) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        if (fieldId == 1316) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        if (fieldId == 68) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            return true;
        }
        // Ids 343 and 67 both feed the annual-pass icon and tint through mask 0x701, which holds
        // bits 0x100 and 0x200.
        if (fieldId == 343) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x100L;
            }
            return true;
        }
        if (fieldId == 67) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x200L;
            }
            return true;
        }
        // Unknown ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 283 is the view model and 1309 the config; any other id returns false.
        if (283 == variableId) {
            setScanDetailViewModel((ScanEntitlementDetailViewModel) variable);
        } else
        if (1309 == variableId) {
            setConfig((TridionConfig) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setScanDetailViewModel(ScanEntitlementDetailViewModel detailViewModel) {
        // Moves slot 0's observation to the new view model so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, detailViewModel);
        scanDetailViewModel = detailViewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    
    public void setConfig(TridionConfig tridionConfig) {
        // Not observed: changes made inside the config object are applied only after another
        // setConfig or invalidateAll, the only sources of bits 2 and 0x400.
        this.tridionConfig = tridionConfig;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so bits set during this pass schedule
            // a new rebind.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ScanEntitlementDetailViewModel detailViewModel = scanDetailViewModel;
        TridionConfig tridionConfig = this.tridionConfig;
        int uepsIcon = 0;
        int parkTicketsIcon = 0;
        String annualPassesText = null;
        boolean hasAnnualPassesText = false;
        String uepsText = null;
        boolean hasUepsText = false;
        int annualPassesIcon = 0;
        int annualPassesIconTint = 0;
        String title = null;
        String parkTicketsText = null;
        boolean hasParkTicketsText = false;
        String entitlementsUepsVoiceOver = null;
        String entitlementsParkTicketsVoiceOver = null;
        String entitlementsAnnualSeasonalPassesVoiceOver = null;
        String walletScanEntitlementsTitleVoiceOver = null;
        // 0x7fd is every bit except 2, because bit 2 drives only the config values.
        if ((0x7fdL & flags) != 0L) {
            if ((0x441L & flags) != 0L && detailViewModel != null)
                uepsIcon = detailViewModel.getExpressPassesIconRes();
            if ((0x411L & flags) != 0L && detailViewModel != null)
                parkTicketsIcon = detailViewModel.getParkTicketsIconRes();
            // TextUtils.isEmpty treats null as empty, so a null view model leaves the
            // annual-passes text null and the flag false.
            if ((0x481L & flags) != 0L) {
                if (detailViewModel != null)
                    annualPassesText = detailViewModel.getAnnualPasses();
                hasAnnualPassesText = !TextUtils.isEmpty(annualPassesText);
            }
            if ((0x421L & flags) != 0L) {
                if (detailViewModel != null)
                    uepsText = detailViewModel.getUeps();
                hasUepsText = !TextUtils.isEmpty(uepsText);
            }
            // Icon and tint share one mask, so a change to either property 343 or 67 refreshes
            // both.
            if ((0x701L & flags) != 0L && detailViewModel != null) {
                annualPassesIcon = detailViewModel.getAnnualPassIconRes();
                annualPassesIconTint = detailViewModel.getTextColor();
            }
            if ((0x405L & flags) != 0L && detailViewModel != null)
                title = detailViewModel.getTitle();
            if ((0x409L & flags) != 0L) {
                if (detailViewModel != null)
                    parkTicketsText = detailViewModel.getParkTickets();
                hasParkTicketsText = !TextUtils.isEmpty(parkTicketsText);
            }
        }
        // The descriptions change only on bits 2 or 0x400; a null config sets all four to null.
        if ((0x402L & flags) != 0L && tridionConfig != null) {
            entitlementsUepsVoiceOver = tridionConfig.getEntitlementsUepsVoiceOver();
            entitlementsParkTicketsVoiceOver = tridionConfig.getEntitlementsParkTicketsVoiceOver();
            entitlementsAnnualSeasonalPassesVoiceOver = tridionConfig.getEntitlementsAnnualSeasonalPassesVoiceOver();
            walletScanEntitlementsTitleVoiceOver = tridionConfig.getWalletScanEntitlementsTitleVoiceOver();
        }
        // View.setContentDescription needs API 4, hence the build check.
        if ((0x402L & flags) != 0L && getBuildSdkInt() >= 4) {
            labelOne.setContentDescription(entitlementsAnnualSeasonalPassesVoiceOver);
            labelTwo.setContentDescription(entitlementsUepsVoiceOver);
            labelThree.setContentDescription(entitlementsParkTicketsVoiceOver);
            labelFour.setContentDescription(walletScanEntitlementsTitleVoiceOver);
        }
        if ((0x481L & flags) != 0L) {
            TextViewBindingAdapter.setText(labelOne, annualPassesText);
            // Example: a view model that returns null for annual passes makes hasAnnualPassesText
            // false, and labelOne's visibility becomes convertToViewVisibility(false).
            labelOne.setVisibility(Bindings.convertToViewVisibility(hasAnnualPassesText));
        }
        // Only the annual-pass icon gets a tint from the view model; the ueps and park-ticket
        // icons pass 0 as their tint.
        if ((0x701L & flags) != 0L)
            Bindings.setTextViewDrawableStart(labelOne, annualPassesIcon, annualPassesIconTint);
        if ((0x421L & flags) != 0L) {
            TextViewBindingAdapter.setText(labelTwo, uepsText);
            labelTwo.setVisibility(Bindings.convertToViewVisibility(hasUepsText));
        }
        if ((0x441L & flags) != 0L)
            Bindings.setTextViewDrawableStart(labelTwo, uepsIcon, 0);
        if ((0x409L & flags) != 0L) {
            TextViewBindingAdapter.setText(labelThree, parkTicketsText);
            labelThree.setVisibility(Bindings.convertToViewVisibility(hasParkTicketsText));
        }
        if ((0x411L & flags) != 0L)
            Bindings.setTextViewDrawableStart(labelThree, parkTicketsIcon, 0);
        // The title is written on bits 1, 4 or 0x400; this method never changes labelFour's
        // visibility.
        if ((flags & 0x405L) != 0L)
            TextViewBindingAdapter.setText(labelFour, title);
    }
}
