/*
 * Binds an offer screen made of a ConstraintLayout root and one RecyclerView whose adapter is
 * taken from an ErrorStateItemsModel. setOfferViewModel and property changes from that model only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits
 * and, if any is set, reassigns the adapter.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.ErrorStateItemsModel;
import com.solranex.core.binding.DiffAdapter;

public class OfferListBinding2 extends ShoppingOfferBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView offerRecyclerView;
    private long mDirtyFlags = -1L;

    public OfferListBinding2(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two views are mapped: the root at index 0 and the RecyclerView at index 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private OfferListBinding2(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // One observable slot is reserved; slot 0 holds the view model set in setOfferViewModel.
        super(dataBindingComponent, view, 1);
        this.rootLayout = (ConstraintLayout) array[0];
        (this.rootLayout).setTag((Object) null);
        this.offerRecyclerView = (RecyclerView) array[1];
        (this.offerRecyclerView).setTag((Object) null);
        this.setRootTag(view);
        // Overwrites the -1 initial flags with bit 0x4, the full-invalidation bit, so the first
        // pass assigns the adapter.
        this.invalidateAll();
    }

    /**
     * Change id 0 (the whole object) sets 0x1 and id 13 sets 0x2; any other id returns false, so
     * no rebind is scheduled.
     */
    private boolean onChangeViewModel(final ErrorStateItemsModel errorStateItemsModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((ErrorStateItemsModel) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only id 283 is accepted; any other id returns false so the caller can tell the variable
        // was not consumed.
        if (283 == n) {
            this.setOfferViewModel((ErrorStateItemsModel) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setOfferViewModel(@Nullable final ErrorStateItemsModel offerViewModel) {
        // Re-points slot 0 at the new model, dropping observation of the old one, or observing
        // nothing when null.
        this.updateRegistration(0, offerViewModel);
        super.mOfferViewModel = offerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so a change arriving mid-pass is kept for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ErrorStateItemsModel offerViewModel = super.mOfferViewModel;
        // 0x7 covers all three bits this class sets, so any pending change re-reads the adapter; a
        // null model leaves adapter null and detaches the RecyclerView's adapter.
        final boolean b = (mDirtyFlags & 0x7L) != 0x0L;
        DiffAdapter adapter = null;
        if (b && offerViewModel != null) {
            adapter = offerViewModel.getAdapter();
        }
        if (b) {
            this.offerRecyclerView.setAdapter(adapter);
        }
    }
}
