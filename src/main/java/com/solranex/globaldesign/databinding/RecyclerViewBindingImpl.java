/*
 * Binds an item list model to a layout whose root is the RecyclerView itself, setting its adapter,
 * grid span count and grid spacing decoration. Model property changes set per-property bits in
 * mDirtyFlags, and executeBindings reads the dirty groups from the model and applies them to the
 * list. Bit 0x1 marks the whole model, 0x2 to 0x10 mark single properties, and 0x20 marks a full
 * invalidation included in every group mask.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.cardview.items.ItemActionCardHorizontalListBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.core.binding.DiffAdapter;

public class RecyclerViewBindingImpl extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public RecyclerViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view, which is the RecyclerView, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);

        recyclerView.setTag(null);

        setRootTag(root);
        // invalidateAll sets 0x20, which every group mask contains, so the first pass applies
        // adapter, span count and decoration.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    /**
     * Translates a model property id into its dirty bit. Ids other than the five listed return
     * false, so no rebind is scheduled for them.
     */
    private boolean updateDirtyItem(ItemActionCardHorizontalListBaseObservable observable, final int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 1L; return true; }
        }
        else if (fieldId == BR.adapter) {
            synchronized (this) { mDirtyFlags |= 2L; return true; }
        }
        else if (fieldId == BR.spanCount) {
            synchronized (this) { mDirtyFlags |= 4L; return true; }
        }
        else if (fieldId == BR.gridSpacing) {
            synchronized (this) { mDirtyFlags |= 8L; return true; }
        }
        else if (fieldId == BR.includeEdge) {
            synchronized (this) { mDirtyFlags |= 0x10L; return true; }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {

        switch(localFieldId) {

            case 0:
                return this.updateDirtyItem((ItemActionCardHorizontalListBaseObservable) observable, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;

        if (BR.data == variableId) {
            setItemModel((ItemActionCardHorizontalListBaseObservable) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItemModel(@Nullable final ItemActionCardHorizontalListBaseObservable item) {
        // Moves the observation in slot 0 to the new model, or drops it when item is null. Bit 0x1
        // then makes every group re-run.
        updateRegistration(0, item);
        this.item = item;

        synchronized (this) {mDirtyFlags |= 1L;}
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // A null model leaves the defaults: no adapter, span count 0, spacing 0 and no edge.
        final ItemActionCardHorizontalListBaseObservable model = item;

        DiffAdapter adapter = null;

        boolean includeEdge = false;

        int gridSpacing = 0;
        int spanCount = 0;

        if ((dirtyFlags & 0x3FL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {

                if (model != null) {
                    adapter = model.getAdapter();
                }
            }

            // 0x3D is 0x20 | 0x10 | 0x8 | 0x4 | 0x1. The three layout values are read together
            // because the decoration call needs all of them, while the adapter bit 0x2 is left out
            // so an adapter change does not touch the decoration.
            if ((dirtyFlags & 0x3DL) != 0) {

                if (model != null) {
                    includeEdge = model.getIncludeEdge();
                    gridSpacing = model.getGridSpacing();
                    spanCount = model.getSpanCount();
                }
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            recyclerView.setAdapter(adapter);
        }

        // Trace: a gridSpacing change sets 0x8. 0x8 & 0x25 is zero, so the span count is left
        // alone, while 0x8 & 0x3D is non-zero, so the decoration is re-applied with the current
        // span count and edge flag.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewExtensions.setGridSpanCount(recyclerView, spanCount);
        }

        if ((dirtyFlags & 0x3DL) != 0) {
            ViewExtensions.addGridDecoration(recyclerView, spanCount, gridSpacing, includeEdge);
        }
    }
}
