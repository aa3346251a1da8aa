/*
 * Binds a barcode fragment layout that has no data expressions: the view tree is mapped into two
 * slots, with the root ConstraintLayout at slot 0 and the FrameLayout container at slot 1, which
 * goes to SingleFrameBinding. The only state is a dirty flag that invalidateAll sets and
 * executeBindings clears, so a rebind pass does no view work.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class BarcodeFragmentBinding extends SingleFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding reports pending work before its first pass; invalidateAll then
     * narrows it to bit 1.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {

        // The container has no expression, so it is found by its id and placed in slot 1, after
        // the tagged root at slot 0.
        sViewsWithIds.put(R.id.layout_barcode_fragment_container, 1);
    }

    public BarcodeFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private BarcodeFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[1]);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tag that mapBindings used to find the root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
