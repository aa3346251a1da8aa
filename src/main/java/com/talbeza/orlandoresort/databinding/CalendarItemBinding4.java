/*
 * Binds a calendar day-of-week header cell by writing the text of a DayOfWeekHeaderViewModel into
 * a single TextView. setItem stores and observes the view model, its change events mark flag bits,
 * and executeBindings rereads the text whenever any bit is set.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CalendarItemBinding4 extends com.talbeza.orlandoresort.databinding.CalendarBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView textView;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public CalendarItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CalendarItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 means invalidate all, 0x1 a new or wholly changed item, and 0x2 a text
                // change. All three fall in the 0x7 mask, so each leads to the same single read
                // and write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.talbeza.orlandoresort.controller.userinterface.common.calendar.DayOfWeekHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.talbeza.orlandoresort.controller.userinterface.common.calendar.DayOfWeekHeaderViewModel item, int fieldId) {
        // Field id 0 is a whole-item change and 1234 the text property; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1234) {
            // text
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        com.talbeza.orlandoresort.controller.userinterface.common.calendar.DayOfWeekHeaderViewModel item = mCalendarViewModel;

        // When item is null, itemText stays null and the TextView is given null text.
        if ((dirtyFlags & 0x7L) != 0) {

                        if (item != null) {
                            // read item.text
                            itemText = item.getText();
                        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemText);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 283 is the only variable taken here; its value is stored in mCalendarViewModel.
        if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.common.calendar.DayOfWeekHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.common.calendar.DayOfWeekHeaderViewModel Item) {
        // Registering under slot 0 routes the item's events to onChangeItem and stops observing
        // the previous item.
        updateRegistration(0, Item);
        this.mCalendarViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
