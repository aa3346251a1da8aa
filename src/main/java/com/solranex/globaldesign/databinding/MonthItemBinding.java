/*
 * Shows the header text of a MonthHeaderViewModel in the TextView inherited from MonthBinding2,
 * inside a ConstraintLayout root. setMonth, or setVariable with BindingIds.viewModel, registers
 * the model in observable slot 0. Its notifications set dirty bits in onChangeMonthModel.
 * executeBindings clears the bits and writes getMonthHeaderText to the TextView whenever any of
 * the three bits was set.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.view.calendar.month.MonthHeaderViewModel;

public class MonthItemBinding extends MonthBinding2 {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    // Pending change bits; 0x4 requests a full rebind
    private long mDirtyFlags = -1;

    public MonthItemBinding(DataBindingComponent bindingComponent,
            View root) {
        // The 2 is the number of tagged views: element 0 is the ConstraintLayout root and element
        // 1 is the TextView handed to MonthBinding2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MonthItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, used only for the month model.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
        );


        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the mapping tags on both views once they have been located.
        this.textView.setTag(null);

        setRootTag(root);
        // Sets bit 0x4 so the first pass writes the header text, which is null if no model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                return onChangeMonthModel((MonthHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthModel(MonthHeaderViewModel MonthModel, int fieldId) {
        // Bit 0x1 stands for _all or a new model, and bit 0x2 for monthHeader. Any other property
        // id returns false and schedules nothing.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.monthHeader) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setMonth((MonthHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMonth(MonthHeaderViewModel Month) {
        // Moves the slot 0 listener to the new model so its notifications arrive here; the
        // previous model stops reporting.
        updateRegistration(0, Month);
        this.monthModel = Month;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means updates that arrive during binding
            // queue a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String monthModelMonthHeaderText = null;
        com.solranex.globaldesign.view.calendar.month.MonthHeaderViewModel monthModel = this.monthModel;

        // 0x7 spans every bit, so a monthHeader notification (0x2), a model swap (0x1) and a full
        // rebind (0x4) all re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (monthModel != null) {
                    // read monthModel.monthHeaderText
                    monthModelMonthHeaderText = monthModel.getMonthHeaderText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null when no model is set.
            TextViewBindingAdapter.setText(this.textView, monthModelMonthHeaderText);
        }
    }
}
