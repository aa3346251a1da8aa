/*
 * Binds an assignments list footer: a frame holding one button whose label and enabled state come
 * from an AssignmentsListFooterViewModel, and whose click goes to an AssignmentsListCallback.
 * Setters and observed property changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and touches only the button properties whose
 * masks match. The view model is observed through slot 0, while the listener is only stored and is
 * read when a click arrives.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListCallback;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListFooterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class AssignmentsFooterBinding extends AssignmentsListFooterBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for a view model that was replaced or wholly changed, 0x2 for a listener
     * set, 0x4 and 0x8 for the two watched view model fields, and 0x10 for a full invalidate; the
     * constructor's invalidateAll narrows the initial all-ones value to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout footerContainer;
    private final View.OnClickListener clickListener;

    public AssignmentsFooterBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views: index 0 is the root frame and index 1 the button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private AssignmentsFooterBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 gives the base class one observable slot, the one setViewModel registers as slot
        // 0.
        super(bindingComponent, view, 1
            , (Button) objects[1]
        );
        this.footerContainer = (FrameLayout) objects[0];
        this.footerContainer.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Source id 1 is the only one used, and handleClick does not look at it.
        clickListener = new ClickListener(this, 1);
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
            // Assigns rather than ORs, since 0x10 is part of every mask checked in
            // executeBindings, so the next pass attaches the click listener and reads both label
            // and enabled state.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AssignmentsListFooterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true marks the change as needing a rebind; unknown field ids return false and are
     * ignored. Example: a change to field 247 sets 0x4, which matches the label mask 0x15 but not
     * the enabled mask 0x19, so only the label is re-read.
     */
    private boolean onChangeViewModel(AssignmentsListFooterViewModel AssignmentsListFooterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The listener is read at click time, so one set after binding takes effect without a
        // rebind; with none set the click does nothing.
        AssignmentsListCallback androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickAssignmentsListener = mAssignmentsListener;

        boolean assignmentsListenerNonNull1 = false;

        assignmentsListenerNonNull1 = (androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickAssignmentsListener) != (null);
        if (assignmentsListenerNonNull1) {
            androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickAssignmentsListener.onPaymentRequested();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((AssignmentsListFooterViewModel) variable);
        }
        else if (147 == variableId) {
            setFooterListener((AssignmentsListCallback) variable);
        }
        else {
            // Unknown variable ids leave the binding untouched and are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AssignmentsListFooterViewModel ViewModel) {
        // Registering on slot 0 replaces any previously observed model, so only this model's
        // property changes reach onFieldChange from now on.
        updateRegistration(0, ViewModel);
        this.mFooterViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setFooterListener(AssignmentsListCallback AssignmentsListener) {
        // The listener is not registered for change events, and its 0x2 bit matches none of the
        // masks in executeBindings, so no view changes here.
        this.mAssignmentsListener = AssignmentsListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a change that arrives during this
            // pass as fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String footerViewModelContinueLabel = null;
        boolean footerViewModelContinueEnabled = false;
        com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListFooterViewModel footerViewModel = this.mFooterViewModel;

        // 0x1d is the union of the label mask 0x15 and the enabled mask 0x19, so the model is
        // consulted only when one of them is dirty.
        long footerViewModelContinueLabelFooterViewModelContinueEnabled = (dirtyFlags & 0x1dL);
        if (footerViewModelContinueLabelFooterViewModelContinueEnabled != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // With no view model the label stays null and the button ends up disabled.
                if (footerViewModel != null) {
                    footerViewModelContinueLabel = footerViewModel.getContinueLabel();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (footerViewModel != null) {
                    footerViewModelContinueEnabled = footerViewModel.isContinueEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidate.
            actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, footerViewModelContinueLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.actionButton.setEnabled(footerViewModelContinueEnabled);
        }
    }
}
