/*
 * Binds a list row that shows two text views inside a ConstraintLayout root. It passes the texts
 * to TextPairBinding and keeps the root itself. It has no variables and no observed fields, so a
 * bind only clears its one dirty bit.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.ViewIds;

public class ListItemTextBinding extends TextPairBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id lookups fill slot 1 (title) and slot 2 (subtitle); slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title_text, 1);
        sViewsWithIds.put(ViewIds.subtitle_text, 2);
    }
    private final ConstraintLayout rootLayout;

    public ListItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 title text, 2 subtitle text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (subtitle_text) is passed before slot 1 (title_text), following TextPairBinding's
        // constructor order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is kept in a private field here because the parent type has no slot for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Builds the flags so the first frame runs executeBindings, which resets them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; executeBindings just zeroes it.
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
        // No view is updated; clearing the flags ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // pending binding updates; all bits set until the first invalidateAll()
    private  long dirtyFlags = 0xffffffffffffffffL;
}
