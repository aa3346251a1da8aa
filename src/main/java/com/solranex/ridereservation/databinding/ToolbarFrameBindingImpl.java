/*
 * Concrete binding for a frame that includes the toolbar layout; it owns a nested ToolbarBinding
 * and forwards its ToolbarViewModel into it. Setting the model sets bit 1 of mDirtyFlags, a change
 * reported through the nested binding's slot sets bit 2, and bit 4 is a full invalidation.
 * executeBindings pushes the model into the toolbar only for bits 1 or 4, then always runs the
 * nested binding's own pending bindings. The pending-state check and invalidation both cover this
 * binding and the nested one.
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

public class ToolbarFrameBindingImpl extends ToolbarFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Three binding slots: the root (index 0) includes one rr_toolbar layout, bound at index
        // 1, and the frameLayout id is mapped to index 2 so mapBindings can place it.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"rr_toolbar"}, new int[]{1}, new int[]{LayoutIds.rr_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.frameLayout, 2);
    }

    public ToolbarFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the toolbar model and 1 for the nested toolbar binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (FrameLayout) bindings[2],
                (com.solranex.ridereservation.databinding.ToolbarBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Makes the toolbar binding a child of this one; its bindings then run inside
        // executeBindings below.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarViewModel toolbarViewModel, int fieldId) {

        if (fieldId == BindingIds._all) {
            synchronized (this) {

                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding binding, int fieldId) {

        if (fieldId == BindingIds._all) {
            synchronized (this) {

                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts, so callers checking this binding see the
        // toolbar's pending changes too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The nested toolbar is invalidated as well, so the next pass rebinds it fully.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.solranex.ridereservation.ui.toolbar.ToolbarViewModel) object, fieldId);
            case 1:
                return onChangeToolbarBinding((com.solranex.ridereservation.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.toolbar == variableId) {
            setToolbar((ToolbarViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbar(ToolbarViewModel Toolbar) {
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.toolbar);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ToolbarViewModel toolbarModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        toolbarModel = this.mToolbar;
        // Mask 5 is bits 1 and 4. A change under bit 2 alone skips this step and only runs the
        // toolbar's pending bindings. A null model is passed on as null.
        if ((dirtyFlags & 5L) != 0L) {
            this.toolbarBinding.setToolbarModel(toolbarModel);
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
