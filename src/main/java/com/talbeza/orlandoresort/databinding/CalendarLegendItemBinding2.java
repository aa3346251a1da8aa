/*
 * Binds a calendar legend row, a swatch view plus a title text, to a legend view model.
 * setViewModel and observed property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and updates the swatch background, the title, or
 * both, depending on which bits are set. invalidateAll, run by the constructor, forces both to be
 * written.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarLegendItemViewModel;

public class CalendarLegendItemBinding2 extends CalendarLegendItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits: 1 means the view model was replaced or wholly changed, 2 property 648 changed, 4
     * property 1274 changed, and 8 a full refresh.
     */
    private long mDirtyFlags;
    private final View mboundView1;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private static final SparseIntArray sViewsWithIds = null;

    public CalendarLegendItemBinding2(DataBindingComponent bindingComponent, View root2) {
        // The 3 bound views arrive as index 0 the root LinearLayout (mboundView2), 1 the swatch
        // View (mboundView1) and 2 the title TextView (mboundView3).
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 3, sIncludes, sViewsWithIds));
    }

    private CalendarLegendItemBinding2(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 1);
        this.mDirtyFlags = -1L;
        this.mboundView2 = (LinearLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    @Override // com.talbeza.orlandoresort.databinding.CalendarLegendItemBinding
    public void setViewModel(CalendarLegendItemViewModel viewModel) {
        // Observes the new model in slot 0 in place of the old one, so its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mLegendViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String viewModelTitle;
        Drawable viewModelLegendDrawable;
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set during the update for the next
        // rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable drawable = null;
        String str = null;
        CalendarLegendItemViewModel viewModel = this.mLegendViewModel;
        // Mask 11 (8|2|1) refreshes the background of mboundView1 and 13 (8|4|1) the text of
        // mboundView3. For example, property 648 sets bit 2: 2 & 11 is nonzero and 2 & 13 is 0, so
        // only the drawable is reread and reapplied. With no view model both views receive null,
        // which removes the background and empties the text.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) == 0 || viewModel == null) {
                viewModelLegendDrawable = null;
            } else {
                viewModelLegendDrawable = viewModel.getLegendDrawable();
            }
            if ((dirtyFlags & 13) != 0) {
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                str = viewModelTitle;
            }
            drawable = viewModelLegendDrawable;
        }
        if ((dirtyFlags & 11) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, drawable);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 283 is handled, the same id setViewModel announces through
        // notifyPropertyChanged.
        if (283 != variableId) {
            return false;
        }
        setViewModel((CalendarLegendItemViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone meets masks 11 and 13, so both views are rewritten.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CalendarLegendItemViewModel) object, i);
            default:
                return false;
        }
    }

    /**
     * Whole-object changes (fieldId 0) set bit 1, property 648 sets bit 2 (background only) and
     * property 1274 sets bit 4 (title only). Anything else returns false and requests no rebind.
     */
    private boolean onChangeViewModel(CalendarLegendItemViewModel calendarLegendItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 648) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 1274) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }
}
