/*
 * Shows one day choice in a filter as a tappable text view and reports taps to a listener. The
 * option is observed: its selection and display-value changes set dirty bits, and executeBindings
 * reapplies only the matching parts. The listener is stored without observation and is read only
 * when the text is tapped, and the text receives the option that was current at that moment.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayFilterOption;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class DayFilterOptionBinding extends IceTicketsDaysFilterBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final TextView daysText;
    private long mDirtyFlags;

    public DayFilterOptionBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot: the root TextView at index 0, which is the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DayFilterOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // This -1 is replaced at once by the 16 set in invalidateAll.
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) bindings[0];
        this.daysText = textView;
        textView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask executeBindings tests, so a full rebind refreshes the
            // selection, the text and the click listener.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the option, registered as local field 0, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeOption((DayFilterOption) object, fieldId);
    }

    // Field ids are the generated BR ids; each one marks its own dirty bit.
    private boolean onChangeOption(DayFilterOption Option, int fieldId) {
        // Id 0 is the all-properties notification. It sets the new-option bit 1, which both masks
        // 21 and 25 contain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 1039) {
            if (fieldId != 327) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    public void setOption(DayFilterOption Option) {
        // Registering the option as local field 0 moves observation from any previous option to
        // this one.
        updateRegistration(0, Option);
        this.mSecondDayOption = Option;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 147 selects the listener and 283 the option. Any other id returns false.
        if (147 == variableId) {
            setListener((DayFilterListener) variable);
        } else if (283 != variableId) {
            return false;
        } else {
            setOption((DayFilterOption) variable);
        }
        return true;
    }

    public void setListener(DayFilterListener Listener) {
        // Bit 2 is left out of mask 29, so a change to the listener alone updates no view.
        this.mFirstDayOption = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String textDay;
        boolean selected;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DayFilterOption dayFilterOption = this.mSecondDayOption;
        boolean z = false;
        String str = null;
        // 29 is 16 + 8 + 4 + 1, every bit except the listener's.
        if ((dirtyFlags & 29) != 0) {
            // 21 is 16 + 4 + 1, so the selection is re-read on a full rebind, a new option or
            // field 1039. With a null option it stays false.
            if ((dirtyFlags & 21) != 0 && dayFilterOption != null) {
                z = dayFilterOption.isSelected();
            }
            // 25 is 16 + 8 + 1, covering field 327. With a null option the text is set to null.
            if ((dirtyFlags & 25) != 0) {
                if (dayFilterOption != null) {
                    str = dayFilterOption.getDisplayValue();
                }
                textDay = str;
                // j is 16 on every branch: the full-rebind bit that attaches the click listener.
                j = 16;
                selected = z;
            } else {
                textDay = null;
                j = 16;
                selected = z;
            }
        } else {
            textDay = null;
            selected = false;
            j = 16;
        }
        if ((dirtyFlags & j) != 0) {
            this.daysText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 21) != 0) {
            // setSelected sets the view's selected state, which state-list drawables and colours
            // can react to.
            this.daysText.setSelected(selected);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.daysText, textDay);
        }
    }

    @Override // com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler
    public final void handleClick(int _internalCallbackNum, View callbackArg_0) {
        // Both fields are read at tap time. A null listener makes the tap do nothing, and a null
        // option is passed on as is.
        DayFilterListener listenerComponent = this.mFirstDayOption;
        DayFilterOption mOptionComponent = this.mSecondDayOption;
        if (listenerComponent != null) {
            listenerComponent.onDayOptionClicked(mOptionComponent);
        }
    }
}
