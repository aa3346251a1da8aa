/*
 * Drives a wallet card list from a WalletCardListViewModel: its DiffAdapter is set on a
 * RecyclerView and its emptyStateShown flag sets the visibility of a FrameLayout. setModel
 * registers the model on observable slot 0; notices for items and emptyStateShown each set their
 * own bit, and executeBindings updates only the matching view, so a change to the empty-state flag
 * alone does not replace the adapter.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.wallet.baseobservable.WalletCardListViewModel;

public class WalletListBinding2 extends WalletListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView1;
    // one bit per observed property, the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public WalletListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 bound views: 0 rootLayout, 1 recyclerView, 2 the FrameLayout stored as mboundView1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private WalletListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // rootLayout and recyclerView are fields of the superclass; only the FrameLayout is kept
        // here.
        super(bindingComponent, view, 1
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, included in both masks of executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWalletChanged((WalletCardListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bits: _all 1, items 2, emptyStateShown 4; any other property returns false and leaves the
     * views unchanged.
     */
    private boolean onWalletChanged(WalletCardListViewModel Wallet, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.items) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.emptyStateShown) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setModel((WalletCardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable WalletCardListViewModel Model) {
        // Moves the change listener to the new model, or removes it when null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during this pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final WalletCardListViewModel Model = mModel;
        boolean EmptyStateShown = false;
        DiffAdapter itemsValue = null;

        // Compute values based on status bits
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is full rebind, items and whole model; 0xd is full rebind, emptyStateShown and
            // whole model. Example: emptyStateShown alone sets 4; 4 & 0xd is nonzero and 4 & 0xb
            // is 0, so only the FrameLayout's visibility is set.
            if (((dirtyFlags & 0xbL) != 0) && Model != null) {
                itemsValue = Model.getItems();
            }
            if (((dirtyFlags & 0xdL) != 0) && Model != null) {
                EmptyStateShown = Model.getEmptyStateShown();
            }
        }
        // execute binding updates
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model the flag stays false, and false is passed to setVisible for the
            // FrameLayout.
            BindingAdapters.setVisible(this.mboundView1, EmptyStateShown);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null model or null items leaves the RecyclerView with no adapter.
            this.recyclerView.setAdapter(itemsValue);
        }
    }
}
