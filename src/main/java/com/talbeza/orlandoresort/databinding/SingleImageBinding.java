/*
 * Binds a layout whose only mapped view is an ImageView and which has no variables and no observed
 * fields. Construction locates the image, clears its lookup tag and marks one dirty bit.
 * executeBindings only clears that bit, so a rebind pass changes no view and just ends the pending
 * state that hasPendingBindings reports.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleImageBinding extends ImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;

    public SingleImageBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleImageBinding(final DataBindingComponent bindingComponent,
                               final View root,
                               final Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases and always returns false.
        super(bindingComponent, root, 0,
            (ImageView) bindings[0]);

        this.imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int index,
                                    final Object object, final int field) {
        switch(index) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this class uses, and executeBindings just clears it.
            dirtyFlags = 1L<<0;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        // Accepts every variable id, ignores the value and reports it as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
