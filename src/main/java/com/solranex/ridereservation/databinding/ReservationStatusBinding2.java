/*
 * Binds a title item to a single text view inside a constraint layout. setStatusModel registers
 * the item as local field 0 and marks it dirty, and change events on that item reach
 * onChangeStatusModel through onFieldChange. executeBindings copies the flags and clears them
 * under the lock, and whenever any bit is set it writes the item's title into the text view.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationTitleItem;

/**
 * Shows an item's title in the text view. Dirty bits: 1 item replaced or fully changed, 2
 * statusModel or title changed, 4 full rebind.
 */
public class ReservationStatusBinding2 extends InfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_INCLUDES;
    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags;

    public ReservationStatusBinding2(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped, the root layout at 0 and the text view at 1, while the superclass
        // is given 1 as the number of observed local fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }

    private ReservationStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1]
        );
        mDirtyFlags = -1L;
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        text.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the mask 7 in executeBindings, so a full rebind rewrites the
            // text.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatusModel((ReservationTitleItem) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeStatusModel(ReservationTitleItem StatusModel, int fieldId) {
        if (fieldId == com.solranex.ridereservation.BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == com.solranex.ridereservation.BR.statusModel
                || fieldId == com.solranex.ridereservation.BR.title) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void setStatusModel(ReservationTitleItem StatusModel) {
        // Moves the change listener from any earlier item to this one, so only the current item
        // marks the binding dirty.
        updateRegistration(0, StatusModel);
        this.mViewModel = StatusModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setStatusModel((ReservationTitleItem) variable);
        } else {
            // Any other variable id is rejected with false, so the caller can tell this layout
            // does not declare it.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        ReservationTitleItem StatusModel = mViewModel;
        // Mask 7 covers all three bits, so any change causes the title to be read again, and with
        // a null item the text is set to null.
        if ((dirtyFlags & 7) != 0) {
            if (StatusModel != null) {
                title = StatusModel.getTitle();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(text, title);
        }
    }

    static {
        INCLUDES = null;
        SPARSE_INCLUDES = null;
    }
}
