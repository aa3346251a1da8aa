/*
 * Binds a layout with more than one root view to the ImageTextBinding2 fields (two icons, top and
 * bottom text). It defines no variables and observes nothing, so each bind only clears a single
 * dirty bit.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemDetailBinding extends ImageTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemDetailBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The roots array form is used for a layout with several top-level views; mapBindings
        // gathers all four views from them by tag into slots 0 to 3.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDetailBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding root. Slots 2 and 3 become the left and right icons, slot
        // 1 the top text and slot 0 the bottom text.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        // Tags are cleared once a view is mapped, so they are not read as binding markers again.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.topText.setTag(null);
        this.bottomText.setTag(null);
        // Every root is tagged with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 keeps hasPendingBindings true until the next executeBindings
                // clears it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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

    // pending binding updates; all bits set until the first invalidateAll()
    private  long dirtyFlags = 0xffffffffffffffffL;
}
