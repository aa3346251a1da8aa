/*
 * Binds a single CardView to a WalletLoadingCardItem, toggling a skeleton state and a minimum
 * height. The setter and change notifications set bits in dirtyFlags under a lock. executeBindings
 * snapshots and clears those bits, rereads only the values whose masks match, and applies them to
 * the card.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletCardBindingImpl extends WalletCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public WalletCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot; slot 0 is the CardView root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private WalletCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            );
        this.cardView.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit 0x8 so that the first pass reads both values.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks 0xd and 0xb, so both skeleton and minimum height are
                // reapplied.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((WalletLoadingCardItem) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(WalletLoadingCardItem viewModel, int fieldId) {
        // A whole-object change (id 0) sets 0x1. Id 672 sets 0x2, which affects only the skeleton.
        // Id 716 sets 0x4, which affects only the minimum height.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 672) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 716) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 283 is accepted; other ids return false.
            if (283 == variableId) {
                setWalletBindingViewModel((WalletLoadingCardItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setWalletBindingViewModel(WalletLoadingCardItem mWalletBindingViewModel) {
        // Re-registers slot 0 so that change notifications come from the new item and no longer
        // from the old one.
        updateRegistration(0, mWalletBindingViewModel);
        this.mWalletBindingViewModel = mWalletBindingViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelSkeletonMinHeight = 0;
        com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem viewModel = mWalletBindingViewModel;
        boolean viewModelShouldShowSkeleton = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8. Example: a change to id 716 sets 0x4, so the count is
            // reread, while the skeleton is left alone because 0x4 & 0xb is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null item the height stays 0 and the skeleton flag stays false.
                if (viewModel != null) {
                    viewModelSkeletonMinHeight = viewModel.getCount();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    viewModelShouldShowSkeleton = viewModel.isLoading();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensions.showSkeleton(this.cardView, viewModelShouldShowSkeleton);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The minimum height comes from getCount, not from a separate height property.
            Bindings.setMinHeight(this.cardView, viewModelSkeletonMinHeight);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
