/*
 * Binds one filter option row: the text of an observable FilterHeaderViewModel is shown in its
 * single TextView and refreshed when the model or that one property changes. Bits are 0x1 for the
 * whole model, 0x2 for the text field and 0x4 for a full rebind, and any of them causes the text
 * to be reread.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.FilterHeaderViewModel;

public class FilterOptionBinding extends IceTicketsFilterOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views; the 2-slot bindings array holds just the root and the text view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;
    private final TextView mText;
    public FilterOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the option, watched as local field 0.
        super(bindingComponent, root, 1
                );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mText = (TextView) bindings[1];
        this.mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies in the 0x7 mask, so the first pass sets the
                // text.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 283 :
                setOption((FilterHeaderViewModel) variable);
                return true;
        }
        return false;
    }
    /**
     * The option is stored in the inherited filterCallbacks field, which executeBindings reads
     * back.
     */
    public void setOption( FilterHeaderViewModel Option) {
        updateRegistration(0, Option);
        this.filterCallbacks = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOption((FilterHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 1234 sets bit 0x2 and id 0 sets 0x1; both lead to the same text update, and any
     * other id returns false.
     */
    private boolean onChangeOption(FilterHeaderViewModel Option, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1234) {
            synchronized(this) {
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
        java.lang.String optionText = null;
        FilterHeaderViewModel option = filterCallbacks;
        // 0x7 covers all three bits, so every pass rereads and rewrites the text; a null option
        // sets it to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (option != null) {
                optionText = option.getText();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mText, optionText);
        }
    }
}
