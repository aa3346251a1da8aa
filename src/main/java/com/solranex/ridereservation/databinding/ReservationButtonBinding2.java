package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.reservation.baseobservable.LabelBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationSelectionCallback;

/**
 * Binding of one cell of the time matrix: a button showing an hour or a time range, whose click
 * selects it.
 */
public class ReservationButtonBinding2 extends ButtonActionBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener mCallback;

    /**
     * Dirty bits: 1 the cell was replaced, 2 the callbacks were replaced, 4 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public ReservationButtonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReservationButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (UPRRoundedCornerButton) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptButton.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.callbacks == variableId) {
            setCallbacks((ReservationSelectionCallback) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((LabelBaseObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallbacks(ReservationSelectionCallback callbacks) {
        this.actionCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }

    public void setViewModel(LabelBaseObservable viewModel) {
        updateRegistration(0, viewModel);
        this.buttonViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        ReservationSelectionCallback callbacks = this.actionCallbacks;
        LabelBaseObservable viewModel = this.buttonViewModel;
        if (callbacks != null) {
            callbacks.onSelectionChanged(viewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LabelBaseObservable viewModel = this.buttonViewModel;
        String label = null;
        if ((dirtyFlags & 5L) != 0 && viewModel != null) {
            label = viewModel.getLabel();
        }
        if ((dirtyFlags & 4L) != 0) {
            this.acceptButton.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.acceptButton, label);
        }
    }
}
