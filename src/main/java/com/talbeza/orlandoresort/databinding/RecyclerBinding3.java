/*
 * Drives a RecyclerView grid from an observable list item. It supplies the adapter, the span count
 * and a spacing decoration. Property changes set their own dirty bits, and executeBindings reads
 * under the lock which bits are pending. It then re-reads only the matching list values and
 * applies them, so, for example, a spacing change re-adds the decoration without touching the
 * adapter.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.HorizontalList;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class RecyclerBinding3 extends RecyclerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        // There is one slot: the RecyclerView at index 0, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask executeBindings tests, so a full rebind sets the adapter,
            // span count and decoration.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeListItem((HorizontalList) object, fieldId);
    }

    // Field ids are the generated BR ids; each one marks its own dirty bit.
    private boolean onChangeListItem(HorizontalList ListItem, int fieldId) {
        // Id 0 sets bit 1. Field 13 sets bit 2 for the adapter. Fields 1162, 479 and 557 set bits
        // 4, 8 and 16 for the grid values. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 1162) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 479) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 557) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    public void setListItem(HorizontalList ListItem) {
        // Registering the list as local field 0 moves observation from any previous list to this
        // one.
        updateRegistration(0, ListItem);
        this.mListComponent = ListItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (283 != variableId) {
            return false;
        }
        setListItem((HorizontalList) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiffAdapter adapter = null;
        HorizontalList horizontalList = this.mListComponent;
        int columnCount = 0;
        int itemSpacing;
        boolean usePaddingSpace;
        // 63 is all six bits, and every one of them needs the list.
        if ((dirtyFlags & 63) != 0) {
            // 35 is 32 + 2 + 1, so only field 13 or a new list re-reads the adapter. A null list
            // sets a null adapter.
            if ((dirtyFlags & 35) != 0 && horizontalList != null) {
                adapter = horizontalList.getAdapter();
            }
            // 61 is 32 + 16 + 8 + 4 + 1. Any of fields 1162, 479 or 557 re-reads the include-edge
            // flag, spacing and span count together.
            if ((dirtyFlags & 61) != 0 && horizontalList != null) {
                usePaddingSpace = horizontalList.getIncludeEdge();
                itemSpacing = horizontalList.getGridSpacing();
                columnCount = horizontalList.getSpanCount();
            } else {
                usePaddingSpace = false;
                itemSpacing = 0;
            }
        } else {
            usePaddingSpace = false;
            itemSpacing = 0;
        }
        if ((35 & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // 37 is 32 + 4 + 1, a subset of 61. Whenever this runs, columnCount was read in the same
        // pass, or is 0 for a null list. Field 1162 is the only property that updates the span
        // count here.
        if ((dirtyFlags & 37) != 0) {
            ViewExtensions.setGridSpanCount(this.recyclerView, columnCount);
        }
        if ((dirtyFlags & 61) != 0) {
            // Any of the three grid fields re-adds the decoration with all three current values. A
            // null list passes 0, 0 and false.
            ViewExtensions.addGridDecoration(this.recyclerView, columnCount, itemSpacing, usePaddingSpace);
        }
    }
}
