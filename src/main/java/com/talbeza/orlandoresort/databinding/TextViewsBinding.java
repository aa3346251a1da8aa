/*
 * Holds a layout with several top-level views, two TextViews and a plain spacer View, that
 * declares no variables and observes nothing. The views are only looked up and untagged.
 * executeBindings just clears the dirty word, so nothing is ever written to them.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextViewsBinding extends TwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.view.View mSpacer;

    public TextViewsBinding(
            @NonNull final DataBindingComponent bindingComponent, @NonNull final View[] roots) {
        // The roots array lists every top-level view; mapBindings fills three slots from across
        // them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private TextViewsBinding(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
        // roots[0] becomes the binding's root, and 0 observable slots are requested because no
        // model is bound.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[1]
                , (TextView) bindings[0]
        );
        this.mSpacer = (android.view.View) bindings[2];
        this.mSpacer.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Each root is tagged so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This only keeps hasPendingBindings true until the first executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
