/*
 * Shows the replacement-ride message of an ItemDetailReplacementRideBaseObservable in a single
 * text view. setLabel registers the model on observable slot 0 and stores it in mModel; a notice
 * for _all or for reservationDetailsReplacementRideMessage sets a dirty bit, and executeBindings
 * copies the message into the text view. Because the one mask, 0x7, covers every bit, any recorded
 * change reapplies the text.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailReplacementRideBaseObservable;

public class WalletLabelBinding extends WalletBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView mboundView1;
    // one bit per observed property, the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public WalletLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 bound views: index 0 the root layout, index 1 the message text view, both kept as
        // private fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private WalletLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // No views are passed up; the 1 is the single observable slot used for the model.
        super(bindingComponent, view, 1
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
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
            // 4 is the full-rebind bit; with bits 1 and 2 it forms the 0x7 mask in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((ItemDetailReplacementRideBaseObservable) object, fieldId);
        }
        return false;
    }

    /**
     * Bits: _all 1, replacement-ride message 2; other properties return false and request no
     * rebind.
     */
    private boolean onLabelChanged(ItemDetailReplacementRideBaseObservable Label, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.reservationDetailsReplacementRideMessage) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setLabel((ItemDetailReplacementRideBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(@Nullable ItemDetailReplacementRideBaseObservable Model) {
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
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelReservationDetailsReplacementRideMessage = null;

        final ItemDetailReplacementRideBaseObservable Model = mModel;

        // Compute values based on status bits
        if ((dirtyFlags & 0x7L) != 0) {
            // The inner mask test repeats the outer one, so only the null check decides whether
            // the message is read.
            if (((dirtyFlags & 0x7L) != 0) && Model != null) {
                labelReservationDetailsReplacementRideMessage = Model.getReservationDetailsReplacementRideMessage();
            }
        }
        // execute binding updates
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or null message passes null to the text view.
            TextViewBindingAdapter.setText(this.mboundView1, labelReservationDetailsReplacementRideMessage);
        }
    }
}
