/*
 * Binds the label layout: it resolves the root ConstraintLayout, icon and text views from the
 * inflated tree and hands them to LabelItemBinding. It has no variables and no observed fields, so
 * its binding cycle only raises and clears one dirty bit. Construction maps the views, tags the
 * root and calls invalidateAll, which requests the first (empty) bind.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.ViewIds;

public class CardLabelBinding extends LabelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill binding slots 1 (icon) and 2 (text); slot 0 is the root view
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.label_icon, 1);
        sViewsWithIds.put(ViewIds.label_text, 2);
    }

    public CardLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots match the indices used below: 0 root layout, 1 icon, 2 label text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, so onFieldChange is
        // never needed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists here, and executeBindings clears it without touching any
                // view.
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
        // Clearing the flags is all a bind does, which makes hasPendingBindings false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // pending binding updates; all bits set until the first invalidateAll()
    private  long dirtyFlags = 0xffffffffffffffffL;
}
