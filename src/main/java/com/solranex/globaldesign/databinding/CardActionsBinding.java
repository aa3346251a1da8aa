/*
 * Binds a layout that holds a container, two image buttons and a title text, and it has no
 * variables. It maps the views once and passes the buttons and the text to its superclass. The
 * container at slot 0 stays local, and the other three views are found through the id table below.
 * Each bind pass only clears the pending flag and changes no view.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.ViewIds;

public class CardActionsBinding extends ImageButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array from mapBindings. Slot 0 is the root container, so
        // the table has three entries and the array has four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.startButton, 1);
        sViewsWithIds.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.endButton, 3);
    }
    private final ConstraintLayout container;

    private long dirtyFlags = -1;
    public CardActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the start button (slot 1), then the end button (slot 3), then the
        // title text (slot 2), so the argument order is not the slot order.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[1],
                (ImageButton) bindings[3],
                (TextView) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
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
     * Accepts every variable id and stores nothing, so setting any variable reports success
     * without touching the views.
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
