/*
 * Binds a layout with an included toolbar and a RecyclerView to a ToolbarViewModel and a
 * WalletDetailObservable. Setters and change listeners OR bits into mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later snapshots and clears those bits, pushes the
 * toolbar model into the included ToolbarBinding and the model's DiffAdapter into the
 * RecyclerView, then runs the toolbar's own pending bindings. The observable slots are 0 for the
 * toolbar model, 1 for the included toolbar and 2 for the wallet model.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.R;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;
import com.solranex.ridereservation.ui.wallet.baseobservable.WalletDetailObservable;

public class MainContentBinding extends ReservationContentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the toolbar model changed, 0x2 the included toolbar, 0x4 the wallet model was
     * replaced or reported BR.all, 0x8 its BR.model property, and 0x10 a full invalidation. The
     * field starts at -1 with every bit set until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-entry array: index 0 is the root ConstraintLayout, 1 the
        // RecyclerView and 2 the included toolbar binding, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ToolbarBinding) bindings[2]
                , (RecyclerView) bindings[1]
        );

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the included toolbar as a child binding, so its rebinds run through this
        // binding's passes.
        setContainedBinding(toolbar);
        recyclerView.setTag(null);

        setRootTag(root);
        // Called last so that the first pass writes every binding, including null values for
        // models that were never set.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view at index 0 includes the rr_toolbar layout, whose binding is
        // stored at bindings[2].
        sIncludes.setIncludes(0, new String[]{"rr_toolbar"}, new int[]{2}, new int[]{R.layout.rr_toolbar});
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside both read masks, 0x1C for the adapter and 0x11 for the toolbar, so
            // the next pass redoes both.
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full refresh also rewrites the toolbar's own
        // views.
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending here, so callers that wait for this binding
        // also wait for the child.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // The index is the slot number given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (index) {
            case 0: { // toolbarModel
                return onChangeToolbarModel(((ToolbarViewModel) observable), fieldId);
            }
            case 1: { // toolbar
                return onChangeToolbar(((ToolbarBinding) observable), fieldId);
            }
            case 2: { // model
                return onChangeModel(((WalletDetailObservable) observable), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbarModel(ToolbarViewModel model, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding model, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(WalletDetailObservable model, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == BR.model) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // BR.viewModel is routed to setModel. Unknown ids leave variableSet false so that the
        // caller can tell the variable does not belong to this layout.
        if (BR.toolbarModel == variableId) {
            setToolbarModel(((ToolbarViewModel) value));
        }
        else if (BR.viewModel == variableId) {
            setModel(((WalletDetailObservable) value));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(WalletDetailObservable model) {
        // Moves the slot 2 listener from the old model to the new one, so later property changes
        // on the new model arrive through onFieldChange.
        updateRegistration(2, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setToolbarModel(ToolbarViewModel model) {
        updateRegistration(0, model);
        this.mToolbarModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ridereservation.ui.toolbar.ToolbarViewModel toolbarModel = this.mToolbarModel;
        DiffAdapter viewModelGetAdapter = null;
        com.solranex.ridereservation.ui.wallet.baseobservable.WalletDetailObservable model = this.mModel;

        // 0x1C is 0x4, 0x8 and 0x10 together. For example, if only the toolbar model changed
        // (0x1), then 0x1 & 0x1C is 0 and the adapter is left alone, while 0x1 & 0x11 is non-zero
        // and the toolbar is updated.
        if (((dirtyFlags & 0x1C) != 0)) {

            if (model != null) {
                // read viewModel.getAdapter()
                viewModelGetAdapter = model.getAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11) != 0) {
            this.toolbar.setToolbarModel(toolbarModel);
        }
        if ((dirtyFlags & 0x1C) != 0) {
            // With a null model the adapter stays null, so any previously attached adapter is
            // removed from the RecyclerView.
            recyclerView.setAdapter(viewModelGetAdapter);
        }
        // Runs the included toolbar's pending bindings in the same pass, so it picks up the model
        // that was just handed to it.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
