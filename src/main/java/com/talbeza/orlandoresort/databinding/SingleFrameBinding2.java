/*
 * Binding for a layout whose only view is a FrameLayout root, handed to FrameContainerBinding2 as
 * its container. No fields are observed and no variables are bound, so the only dirty bit is 1,
 * set by invalidateAll. A binding pass just clears that bit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleFrameBinding2 extends FrameContainerBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public SingleFrameBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds
        ));
    }

    private SingleFrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observed local fields are declared, which is why onFieldChange has no cases to
        // handle.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]);
        this.container.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is enough for hasPendingBindings to report false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
