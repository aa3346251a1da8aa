/*
 * Binds a layout whose only mapped view is a FrameLayout and which has no bound expressions. It
 * tracks a single dirty flag so the data-binding runtime knows when a rebind is pending, and
 * executeBindings does nothing but clear that flag.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleFrameBindingImpl2 extends FrameBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags;

    public SingleFrameBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // The count of 1 gives mapBindings a single slot, and with no includes or view-id table,
        // the view in that slot becomes the container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewIds));
    }

    private SingleFrameBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0]);
        // All bits are set before the tag calls; invalidateAll then lowers the value to 1 and
        // requests a rebind, so hasPendingBindings stays true until the first executeBindings.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The local field count passed to the superclass is 0, so no observable is registered and
        // every change notice is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
