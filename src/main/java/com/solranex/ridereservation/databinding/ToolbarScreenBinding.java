/*
 * Wraps a screen whose root ConstraintLayout holds an included toolbar layout and a FrameLayout
 * container. A ToolbarViewModel given to setToolbar is observed as local field 0. On the next
 * executeBindings it is passed to the included ToolbarBinding through setToolbarModel, and that
 * child binding is then run from inside this binding's pass. Pending checks and invalidation are
 * extended to cover the child as well.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.LayoutIds;
import com.solranex.ridereservation.ViewIds;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public class ToolbarScreenBinding extends ToolbarScreenBaseBinding {

    /**
     * Three binding slots; slot 0, the root, includes the rr_toolbar layout, whose binding is
     * placed at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0
                , new String[]{"rr_toolbar"}
                , new int[]{1}
                , new int[]{LayoutIds.rr_toolbar}
        );
        viewsWithIds = new SparseIntArray();
        // The container has an id but no expressions, so it is located by id and placed at index
        // 2.
        viewsWithIds.put(ViewIds.container, 2);
    }

    private final ConstraintLayout root;
    /**
     * Bits: 0x1 toolbar model set or fully changed, 0x2 included binding changed, 0x4 full
     * invalidation.
     */
    private long dirtyFlags = -1;

    public ToolbarScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the ToolbarViewModel and slot 1 for the included
        // ToolbarBinding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Links the included binding to this one, so the child's rebind requests are forwarded
        // here.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because that work is executed from
        // this binding's executeBindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidates the child too. Bit 0x4 alone already re-sends the model, because the
        // executeBindings mask 0x5 includes it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarViewModel) object, fieldId);
            case 1:
                return onToolbarBindingChanged((ToolbarBinding) object, fieldId);
        }
        return false;

    }

    private boolean onToolbarChanged(ToolbarViewModel Toolbar, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarBindingChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                // Bit 0x2 is not part of the 0x5 mask, so this only schedules a pass; the child's
                // own bindings then run through executeBindingsOn.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.toolbar == variableId) {
            setToolbar((ToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbar(ToolbarViewModel Toolbar) {
        // Moves the slot-0 observation to the new model before storing it. Passing null stops
        // observing.
        updateRegistration(0, Toolbar);
        this.toolbar = Toolbar;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.toolbar);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarViewModel Toolbar = this.toolbar;
        // Example: after setToolbar the flags are 0x1, 0x1 & 0x5 is nonzero, and the model is
        // pushed. After a child-only change (0x2) this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbarBinding.setToolbarModel(Toolbar);
        }
        // Runs after setToolbarModel so the child's pass sees the model just assigned. It runs on
        // every pass, whatever the flags.
        executeBindingsOn(toolbarBinding);
    }

}
