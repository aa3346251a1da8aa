/*
 * Binds one selectable date/time option row: a SkuItem supplies the title text and the enabled and
 * selected states of a clickable content view, and a DateSelectionView is told about taps. Setters
 * and option property changes only OR bits into a shared dirtyFlags mask under the object lock and
 * then request a rebind. executeBindings later takes and clears the mask, and it touches only the
 * views whose bits are set. Bit 0x1 means the whole option changed, 0x4 and 0x8 single option
 * properties, 0x2 the listener, and 0x10 a full invalidation, which is also the only time the
 * click listener is attached.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateSelectionView;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.SkuItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class DateTimeOptionBinding extends com.talbeza.orlandoresort.databinding.DateTimeWizardBinding implements ClickListener.ClickHandler {

    /**
     * Both are null, so mapBindings works without included layouts or extra views looked up only
     * by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private final View.OnClickListener onClickListener;

    /**
     * Starts with every bit set so a binding is pending from the start; the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public DateTimeOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected from root; the private constructor casts indexes 0, 2 and 1
        // into the inherited rootView, titleMessage and contentView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DateTimeOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register, matching the single
        // local field id 0 used by setOption.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        this.rootView.setTag(null);
        this.titleMessage.setTag(null);
        this.contentView.setTag(null);

        // Links root to this binding; the ClickListener built next routes taps back to handleClick
        // with callback id 1.
        setRootTag(root);
        // listeners
        onClickListener = new ClickListener(this, 1);
        // The full-invalidation bit makes the first executeBindings attach the click listener and
        // fill every view.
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
            // Overwrites rather than ORs: 0x10 alone passes every mask test in executeBindings,
            // e.g. 0x10 & 0x15 is non-zero.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the option registered in setOption, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return markDirty((SkuItem) object, fieldId);
        }
        return false;
    }


    /**
     * Returning true makes the library request a rebind. Field id 0 sets 0x1 and refreshes
     * everything read from the option, 1039 sets 0x4, which only the selected-state masks contain,
     * and 326 sets 0x8, which only the text masks contain. Any other id returns false and leaves
     * the views alone.
     */
    private boolean markDirty(SkuItem option, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1039) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 326) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg0) {
        // localize variables for thread safety
        DateSelectionView dateTimeCallback = this.mDateTimeCallback;
        // The option is passed on without a null check, so the callback receives null if no option
        // has been set.
        SkuItem dateTimeViewModel = this.mDateTimeViewModel;
        boolean dateTimeCallbackNotNull = false;

        dateTimeCallbackNotNull = (dateTimeCallback) != (null);
        if (dateTimeCallbackNotNull) {
            dateTimeCallback.onAvailabilityChanged(dateTimeViewModel);
        }
    }

    /**
     * The listener is read only in handleClick at tap time, so replacing it changes no view.
     */
    public void setListener(@Nullable DateSelectionView listener) {
        this.mDateTimeCallback = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setOption(@Nullable SkuItem option) {
        // Registers the new option as local field 0 so its property changes reach onFieldChange,
        // dropping the observer on the previous option.
        updateRegistration(0, option);
        this.mDateTimeViewModel = option;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 147 goes to setListener and 283 to setOption; any other id returns false so
        // the caller knows this layout has no such variable.
        if (147 == variableId) {
            setListener((DateSelectionView) variable);
        } else if (283 == variableId) {
            setOption((SkuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dateTimeViewModelBuyable = false;
        boolean dateTimeViewModelSelected = false;
        String dateTimeViewModelDisplayText = null;
        SkuItem dateTimeViewModel = this.mDateTimeViewModel;

        // 0x1d is the union of 0x1, 0x4, 0x8 and 0x10; a listener change alone (0x2) reads nothing
        // from the option.
        if ((dirtyFlags & 0x1dL) != 0) {
            // With a null option every value keeps its default, giving null text, disabled and
            // unselected. Example: a change of field 1039 sets 0x4, which passes 0x15 but not 0x11
            // or 0x19, so only isSelected is read.
            if ((dirtyFlags & 0x15L) != 0 && dateTimeViewModel != null) {
                dateTimeViewModelSelected = dateTimeViewModel.isSelected();
            }
            if ((dirtyFlags & 0x11L) != 0 && dateTimeViewModel != null) {
                dateTimeViewModelBuyable = dateTimeViewModel.getBuyable();
            }
            if ((dirtyFlags & 0x19L) != 0 && dateTimeViewModel != null) {
                dateTimeViewModelDisplayText = dateTimeViewModel.getDisplayText();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleMessage, dateTimeViewModelDisplayText);
        }
        // Attached only on full invalidation, since the listener object is created once and never
        // replaced.
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentView.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.contentView.setEnabled(dateTimeViewModelBuyable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.contentView.setSelected(dateTimeViewModelSelected);
        }
    }
}
