/*
 * Binds an explore list view model to an EmptyStateRecyclerView inside a ConstraintLayout, driving
 * its adapter, empty-state display and edge padding decoration. Setter calls and model property
 * events OR bits into a locked dirty mask: 0x1 for a new or wholly changed model, 0x2, 0x4, 0x8
 * and 0x10 for fields 13, 345, 746 and 1098, and 0x20 for full invalidation. executeBindings takes
 * and clears the mask and reruns each binding whose mask overlaps it.
 */
package com.talbeza.orlandoresort.databinding;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel;

public class ExploreListBinding5 extends ExploreListBinding4 {

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // State field when bound views are in flux
    private long mDirtyFlags = -1L;

    public ExploreListBinding5(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ExploreListBinding5(androidx.databinding.DataBindingComponent bindingComponent,
                                android.view.View root,
                                Object[] bindings) {
        // bindings[0] is the root ConstraintLayout and bindings[1] the recycler view. The 1
        // reserves the single observable slot the view model registers into.
        super(bindingComponent, root, 1
                , (com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Narrows the initial -1 to 0x20, which all three masks in executeBindings contain, so the
        // first pass applies every binding.
        invalidateAll();
    }

    private boolean onItemFieldChanged(ExploreListViewModel ItemUpdates, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 345) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 746) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1098) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id returns false and leaves the mask unchanged.
        return false;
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((ExploreListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setListViewModel((ExploreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(ExploreListViewModel ListViewModel) {
        // Moves slot 0's listener to the new model, so its property events reach
        // onItemFieldChanged.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps bits flagged during the pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int nonEdgePadding = 0;
        int edgePadding = 0;
        com.solranex.core.binding.BindingRecyclerAdapter itemsGet = null;
        ExploreListViewModel listViewModel = this.mListViewModel;
        boolean emptyGet = false;

        // Mask 0x2d = 0x20|0x8|0x4|0x1. A field 746 event leaves 0x8, and 0x8 & 0x2d = 0x8, so
        // both paddings are re-read and the decoration applied. Because 0x8 & 0x23 and 0x8 & 0x31
        // are 0, the adapter and empty state stay untouched.
        if ((dirtyFlags & 0x2dL) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.edgePadding
                    edgePadding = listViewModel.getEdgePadding();
                    // read listViewModel.nonEdgePadding
                    nonEdgePadding = listViewModel.getNonEdgePadding();
                }
        }
        // Mask 0x23 = 0x20|0x2|0x1, so the adapter follows field 13. A null model yields a null
        // adapter.
        if ((dirtyFlags & 0x23L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.items
                    itemsGet = listViewModel.getItems();
                }
        }
        // Mask 0x31 = 0x20|0x10|0x1, so the empty flag follows field 1098 and stays false with a
        // null model.
        if ((dirtyFlags & 0x31L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.empty
                    emptyGet = listViewModel.isEmpty();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.recyclerView.setAdapter(itemsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.recyclerView.setShowEmptyState(emptyGet);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Runs on every padding change. Both paddings are 0 when the model is null.
            com.solranex.globaldesign.util.ViewExtensions.addEdgeDecoration(this.recyclerView, edgePadding, nonEdgePadding);
        }
    }
}
