/*
 * Concrete binding for the call-to-action button layout. The setters store the view model or
 * callback, set dirty bits and request a rebind, and executeBindings later applies the collected
 * changes to the button. All changes go through mDirtyFlags, a bit set guarded by
 * synchronized(this): bit 1 means the view model was replaced, bit 2 the callbacks, bit 4 a change
 * to the accessibilityCta property, and bit 8 a full invalidation. A click goes through a
 * ClickCallback into handleClick, which reads the callbacks at that moment, so replacing the
 * callbacks needs no view update.
 */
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
import com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationDismissCallback;

public class ReservationButtonBindingImpl extends ReservationButtonBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback;

    /**
     * Pending-change bits, read and cleared together by executeBindings; the masks there decide
     * which view updates run.
     */
    private long mDirtyFlags;


    public ReservationButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views into the array: index 0 is the root ConstraintLayout and
        // index 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReservationButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (UPRRoundedCornerButton) bindings[1]);
        // All bits stay set until invalidateAll below replaces them with bit 8, which every mask
        // in executeBindings includes.
        this.mDirtyFlags = -1L;
        this.button.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Click listener that forwards to handleClick with id 1. It is attached to the button only
        // during a full rebind (bit 8).
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Handles property-change reports from the registered view model. An all-properties report
     * sets bit 1 and an accessibilityCta change sets bit 4; both make executeBindings read the
     * text again. Any other field returns false and triggers nothing.
     */
    private boolean onChangeViewModel(AccessibilityCtaItem participantBaseObservable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BindingIds.accessibilityCta) {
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem) object, fieldId);
        }
        return false;
    }

    /**
     * The click id and the view are ignored, and a null callbacks value makes the click do
     * nothing.
     */
    @Override
    public final void handleClick(int i, View view) {
        ReservationDismissCallback dismissCallback = this.mCallbacks;

        if ((dismissCallback != null ? true : false)) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.callbacks == variableId) {
            setCallbacks((ReservationDismissCallback) value);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((AccessibilityCtaItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbacks(ReservationDismissCallback Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AccessibilityCtaItem ViewModel) {
        // Slot 0 starts observing the new view model, so its property changes reach onFieldChange.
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
        long dirtyFlags;
        String accessibilityCta = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccessibilityCtaItem itemViewModel = this.mViewModel;
        // Mask 13 is bits 1, 4 and 8. Bit 2 (callbacks) is left out because handleClick reads the
        // callbacks directly. With a null view model the button text is set to null.
        if ((dirtyFlags & 13L) != 0 && itemViewModel != null) {

            accessibilityCta = itemViewModel.getAccessibilityCta();

        }
        if ((dirtyFlags & 8L) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.button, accessibilityCta);
        }
    }
}
