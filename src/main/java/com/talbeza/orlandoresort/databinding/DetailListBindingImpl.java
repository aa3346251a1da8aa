/*
 * Binds a RecyclerView's adapter to a DetailListModel and rebinds whenever the model object or its
 * adapter property changes. The model is observed as local field 0. Its notifications and
 * setDiningMenuLinksModel set bits in mDirtyFlags and request a rebind, and executeBindings
 * applies them.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.detail.models.DetailListModel;
import com.solranex.core.binding.ItemAdapter;

public class DetailListBindingImpl extends DiningMenuLinksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public DetailListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, used by setDiningMenuLinksModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // 0x4 is the full-rebind bit and is covered by mask 0x7 in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DetailListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DetailListModel Model, int fieldId) {
        // Field id 0 means the whole model changed, and 0x2 marks the adapter property; any other
        // id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (283 == variableId) {
            setDiningMenuLinksModel((DetailListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiningMenuLinksModel(@Nullable DetailListModel DiningMenuLinksModel) {
        // Moves observation from the previous model to the new one in slot 0, so later changes
        // reach onChangeModel.
        updateRegistration(0, DiningMenuLinksModel);
        this.mDiningMenuLinksModel = DiningMenuLinksModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change made during the pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter diningMenuLinksModelAdapter = null;
        DetailListModel DiningMenuLinksModel = mDiningMenuLinksModel;

        // Mask 0x7 covers all three bits, so any change rereads the adapter; a null model passes a
        // null adapter, and the list shows nothing.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (DiningMenuLinksModel != null) {
                        // read diningMenuLinksModel.adapter
                        diningMenuLinksModelAdapter = DiningMenuLinksModel.getAdapter();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setAdapter(diningMenuLinksModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diningMenuLinksModel
        flag 1 (0x2L): diningMenuLinksModel.adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
