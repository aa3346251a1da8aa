/*
 * Binds one time-slot row of a virtual-line reservation list. A TimeSlotItemObservable supplies
 * the title text, the checked state of a checkable layout, and whether the slot is enabled. A
 * TimeSlotCallback is told which slot was tapped. The enabled state drives both the layout's alpha
 * and whether the outer frame accepts taps. Setters and item property changes OR bits into
 * dirtyFlags under the lock and request a rebind. executeBindings takes and clears the mask and
 * updates only the views tied to the set bits.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationTimesObservable;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.TimeSlotItemObservable;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.layout.CheckableLinearLayout;

public class VirtualLineItemBinding extends com.talbeza.orlandoresort.databinding.VirtualLineBinding6 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CheckableLinearLayout checkableLayout;
    @NonNull
    private final FrameLayout frameLayout;
    // listeners
    @NonNull
    private final View.OnClickListener onClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x20.
     */
    private long dirtyFlags = -1L;

    public VirtualLineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VirtualLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setItem registers the item in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
        );
        this.checkableLayout = (CheckableLinearLayout) bindings[1];
        this.checkableLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleLabel.setTag(null);

        setRootTag(root);
        // listeners
        onClickListener = new ClickListener(this, 1);
        // 0x20 makes the first pass fill the text, click state, alpha and check mark.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in each mask tested (0x3d, 0x31, 0x29 and 0x25), so it alone refreshes every
            // view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((TimeSlotItemObservable) object, fieldId);
        }
        return false;
    }


    /**
     * Id 365 sets 0x4, which drives enabled, alpha and clickability. Id 190 sets 0x8, which drives
     * the check mark. Id 74 sets 0x10, which drives the text. Id 0 sets 0x1 and refreshes all
     * three. Other ids return false.
     */
    private boolean markDirty(TimeSlotItemObservable item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 365) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg0) {
        // localize variables for thread safety
        ReservationTimesObservable.TimeSlotCallback observableCallback = this.mObservableCallback;
        boolean observableCallbackNotNull = false;
        // The slot is passed without a null check, so the callback may receive null when no item
        // has been set.
        TimeSlotItemObservable observableViewModel = this.mObservableViewModel;

        observableCallbackNotNull = (observableCallback) != (null);
        if (observableCallbackNotNull) {
            observableCallback.onTimeSlotSelected(observableViewModel);
        }
    }

    /**
     * The listener is read only in handleClick, so replacing it changes no view.
     */
    public void setListener(@Nullable ReservationTimesObservable.TimeSlotCallback listener) {
        this.mObservableCallback = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setItem(@Nullable TimeSlotItemObservable item) {
        // Registers the item in slot 0 so its notifications reach onFieldChange, replacing the
        // observer on any previous item.
        updateRegistration(0, item);
        this.mObservableViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 147 routes to setListener and 283 to setItem; other ids return false.
        if (147 == variableId) {
            setListener((ReservationTimesObservable.TimeSlotCallback) variable);
        } else if (283 == variableId) {
            setItem((TimeSlotItemObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean observableViewModelChecked = false;
        TimeSlotItemObservable observableViewModel = this.mObservableViewModel;
        boolean observableViewModelEnabled = false;
        float dynamicCheckableLayoutAlpha = 0;
        SpannableString observableViewModelDisplayText = null;

        // 0x3d holds every bit except the listener bit 0x2, so a listener change alone reads
        // nothing.
        if ((dirtyFlags & 0x3dL) != 0) {
            // With a null item the defaults stay: null text, unchecked and disabled, giving a
            // half-transparent row whose frame does not take taps.
            if ((dirtyFlags & 0x31L) != 0 && observableViewModel != null) {
                observableViewModelDisplayText = observableViewModel.getDisplayText();
            }
            if ((dirtyFlags & 0x29L) != 0 && observableViewModel != null) {
                observableViewModelChecked = observableViewModel.isChecked();
            }
            // Example: a change to field 365 sets 0x4; 0x4 & 0x25 is non-zero while 0x4 & 0x31 and
            // 0x4 & 0x29 are zero, so only enabled, clickability and alpha are updated.
            if ((dirtyFlags & 0x25L) != 0) {
                if (observableViewModel != null) {
                    observableViewModelEnabled = observableViewModel.isEnabled();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (observableViewModelEnabled) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // disabled slots are shown half transparent
                dynamicCheckableLayoutAlpha = ((observableViewModelEnabled) ? (1.0f) : (0.5f));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, observableViewModelDisplayText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The listener is set again on each enabled change, and the last argument makes the
            // frame clickable only while the slot is enabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.frameLayout, this.onClickListener, observableViewModelEnabled);
            // View.setAlpha exists from API level 11, hence the check against the build SDK level.
            if (getBuildSdkInt() >= 11) {
                this.checkableLayout.setAlpha(dynamicCheckableLayoutAlpha);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.checkableLayout.setChecked(observableViewModelChecked);
        }
    }
}
