/*
 * Binds a month and year picker layout that has no variables and no observed fields. Its only job
 * is to find the header view, two labels and two number pickers by id and hand them, with the root
 * layout, to the parent binding. executeBindings therefore does no view work and only clears the
 * dirty mask.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MonthYearPickerBinding extends NumberPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root
        // picker layout, reached without an id.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.actionbar, 1);
                sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.view_month_label, 2);
                sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.view_month_picker, 3);
                sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.view_year_day_label, 4);
                sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.view_year_picker, 5);

    }

    public MonthYearPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MonthYearPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange, since nothing here
        // is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.NumberPicker) bindings[5]
            );
        this.pickerLayout.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here; every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a pass does, so hasPendingBindings turns false after the
            // first one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
