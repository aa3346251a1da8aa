/*
 * Binds a title text and a RecyclerView to one observed TableNumberModel2: the title takes
 * getRetrieveOrderSubtitle and the list takes getDataBoundAdapter. setTableNumberModel and
 * property changes set bits in mDirtyFlags and queue a rebind. executeBindings snapshots those
 * bits and resets only what changed. A divider decoration is applied to the list only on a full
 * pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberModel2;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class TableNumbersBinding3 extends TableNumbersBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 whole model, 2 property 948, 4 property 284, 8 full invalidate. The flags start
     * all-ones until the constructor's invalidateAll leaves only bit 8 set.
     */
    private long mDirtyFlags = -1L;

    public TableNumbersBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TableNumbersBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local slot, which matches case 0 in onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child bindings, only this binding's own flags decide whether work is
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object localFieldObj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTableNumberModel((TableNumberModel2) localFieldObj, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property 948 touches only the title, and property 284 touches only the adapter. A
     * whole-object change (fieldId 0) sets bit 1, which both masks include.
     */
    private boolean onChangeTableNumberModel(TableNumberModel2 tableNumberModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 948) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setTableNumberModel((TableNumberModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTableNumberModel(@Nullable TableNumberModel2 tableNumberModel) {
        // Observed at slot 0, so property changes on this model reach onChangeTableNumberModel.
        updateRegistration(0, tableNumberModel);
        this.mTableNumberModel = tableNumberModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        TableNumberModel2 tableNumberModel = this.mTableNumberModel;
        ItemAdapter recyclerViewTableNumbersAdapter = null;
        // Example: property 948 sets bit 2. 2 & 11 is non-zero, so the title is read again and
        // set, while 2 & 13 is zero, so the adapter is left in place. A null model sets a null
        // title and a null adapter.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0 && tableNumberModel != null) {
                recyclerViewTableNumbersAdapter = tableNumberModel.getDataBoundAdapter();
            }
            if ((dirtyFlags & 11) != 0 && tableNumberModel != null) {
                title = tableNumberModel.getRetrieveOrderSubtitle();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 13) != 0) {
            this.recyclerView.setAdapter(recyclerViewTableNumbersAdapter);
        }
        // Only the full-invalidate bit 8 reaches this step, so the decoration is applied on full
        // passes and never on model changes.
        if ((dirtyFlags & 8) != 0) {
            Bindings.setDividerItemDecoration(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_d8d8d8));
        }
    }
}
