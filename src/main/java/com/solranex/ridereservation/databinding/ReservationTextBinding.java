/*
 * Binds an item's headerTimeMatrix string to the text view held in title, inside a constraint
 * layout root. setTextModel registers the item as local field 0, and its change events reach
 * onChangeTextModel, which sets dirty bits. executeBindings copies the flags, clears them and
 * writes the string whenever any bit is set.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderTimeMatrixBaseObservable;

public class ReservationTextBinding extends TextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_INCLUDES;
    private final ConstraintLayout constraintLayout;
    /**
     * Dirty bits: 1 item replaced or fully changed, 2 headerTimeMatrix changed, 4 full rebind.
     */
    private long mDirtyFlags;

    public ReservationTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped, the root at 0 and the text view at 1, and the superclass is given
        // 1 as the number of observed local fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }

    private ReservationTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1L;
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        title.setTag((Object) null);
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
                return onChangeTextModel((ItemHeaderTimeMatrixBaseObservable) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeTextModel(ItemHeaderTimeMatrixBaseObservable TextModel, int fieldId) {
        if (fieldId == com.solranex.ridereservation.BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == com.solranex.ridereservation.BR.headerTimeMatrix) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        // Any other property id returns false, so unrelated changes on the item cause no rebind.
        return false;
    }

    public void setTextModel(ItemHeaderTimeMatrixBaseObservable TextModel) {
        // Moves the change listener to the new item, so an item that has been replaced no longer
        // triggers rebinds.
        updateRegistration(0, TextModel);
        this.mViewModel = TextModel;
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
            setTextModel((ItemHeaderTimeMatrixBaseObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets new bits and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerTimeMatrix = null;
        ItemHeaderTimeMatrixBaseObservable TextModel = mViewModel;
        // Mask 7 is every bit, so each pass reads the value again, and a null item writes null to
        // the text view.
        if ((dirtyFlags & 7) != 0) {
            if (TextModel != null) {
                headerTimeMatrix = TextModel.getHeaderTimeMatrix();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(title, headerTimeMatrix);
        }
    }

    static {
        INCLUDES = null;
        SPARSE_INCLUDES = null;
    }
}
