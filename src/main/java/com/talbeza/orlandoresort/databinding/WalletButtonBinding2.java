/*
 * Binds a layout with a root ConstraintLayout and one close ImageButton; a click on the button
 * calls onConfirm on whichever WalletConfirmCallback is current at that moment. The constructor's
 * invalidateAll schedules the first executeBindings, which attaches the click listener once.
 * Because the callbacks are read at click time, replacing them needs no view update.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletConfirmCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletSummaryState;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class WalletButtonBinding2 extends WalletEntitlementBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 0x1 is a view-model property change, 0x2 the callbacks and 0x4 a full
     * invalidation. The field starts as all ones until the constructor's invalidateAll overwrites
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener closeClickListener;

    public WalletButtonBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 2 views; index 0 is the root and index 1 is the close
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WalletButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which onFieldChange treats as a
        // WalletSummaryState.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[1]
        );
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((WalletSummaryState)object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(WalletSummaryState viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 is the only bit executeBindings acts
                // on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int __internalId, View callbackArg_0) {
        // localize variables for thread safety
        WalletConfirmCallback callbacks = mCallbacks;

        if (callbacks != null) {
            callbacks.onConfirm();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so bits set meanwhile wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on full invalidation. Later rebinds, such as those from
        // the callbacks setter, leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }
    @Override
    public void setWalletEntitlementCallbacks(WalletConfirmCallback WalletEntitlementCallbacks) {

        // Setting bit 0x2 and notifying id 147 schedules a rebind, though handleClick reads the
        // callbacks at click time anyway.
        this.mCallbacks = WalletEntitlementCallbacks;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setWalletEntitlementViewModel(WalletSummaryState WalletEntitlementViewModel) {
        this.mViewModel = WalletEntitlementViewModel;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setWalletEntitlementCallbacks((WalletConfirmCallback) variable);
        }
        else if (283 == variableId) {
            setWalletEntitlementViewModel((WalletSummaryState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
