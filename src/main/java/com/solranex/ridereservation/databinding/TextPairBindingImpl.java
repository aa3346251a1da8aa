/*
 * Concrete binding that fills firstText with a rider's name and secondText with the reason, both
 * from an ItemUnavailableRidersBaseObservable. Setting the model, or a change report from it, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the text views whose bits are set. Bit 1 is the view model, bit 2
 * riderName, bit 4 reason and bit 8 a full invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemUnavailableRidersBaseObservable;

public class TextPairBindingImpl extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three bound views: index 0 is the root layout, 1 is firstText and 2 is secondText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // All bits stay set until invalidateAll below replaces them with bit 8, which both text
        // masks include.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a bit and returns true only for the all-properties id, riderName or reason; other ids
     * leave the views untouched.
     */
    private boolean onChangeViewModel(ItemUnavailableRidersBaseObservable uiRider, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BindingIds.riderName) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == BindingIds.reason) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 11, 13 and 15, so a full invalidation rewrites both texts.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.ItemUnavailableRidersBaseObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ItemUnavailableRidersBaseObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ItemUnavailableRidersBaseObservable ViewModel) {
        // Slot 0 now observes the new model, replacing the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String reasonString;
        long dirtyFlags;
        String riderNameString;
        synchronized (this) {
            // Copying and clearing under the lock keeps reports that arrive during binding for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemUnavailableRidersBaseObservable uiRider = this.mViewModel;
        // Mask 15 covers all four bits. For example, a reason change sets bit 4, which matches 13
        // = 8+4+1 but not 11 = 8+2+1, so only secondText is rewritten and getRiderName is not
        // called.
        if ((dirtyFlags & 15L) != 0) {

            if ((dirtyFlags & 11L) != 0) {
                if (uiRider != null) {

                    riderNameString = uiRider.getRiderName();

                } else {
                    riderNameString = null;
                }
            } else {
                riderNameString = null;
            }
            if ((dirtyFlags & 13L) != 0) {
                if (uiRider != null) {

                    reasonString = uiRider.getReason();

                } else {
                    reasonString = null;
                }
            } else {
                reasonString = null;
            }
        } else {
            reasonString = null;
            riderNameString = null;
        }
        // With a null view model, each dirty text view is set to null text.
        if ((dirtyFlags & 11L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, riderNameString);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, reasonString);
        }
    }
}
