/*
 * Binds a layout with several root views, a progress bar and a title text, and it has no
 * variables. It maps the views across all the roots and clears their tags. Each bind pass leaves
 * them unchanged.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressTextBinding extends ProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    public ProgressTextBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks every root, and the resulting array puts the progress bar in slot 0
        // and the title text in slot 1.
        this(bindingComponent, roots, mapBindings(bindingComponent,
                roots, 2, sIncludes, sViewsWithIds));
    }
    private ProgressTextBinding(DataBindingComponent bindingComponent, View[] root_, Object[] bindings) {
        // The first root serves as the binding's root view, while setRootTag below tags every
        // root.
        super(bindingComponent, root_[0], 0,
                (TextView) bindings[1],
                (ProgressBar) bindings[0]);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    /**
     * Any variable id is reported as set, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
