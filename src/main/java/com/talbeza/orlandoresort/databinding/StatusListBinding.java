/*
 * Puts the adapter of an OrderItemsModel into a RecyclerView inside a FrameLayout. setStatus
 * registers the model for observation and marks bit 0x1, a notification for all of the model's
 * properties marks the same bit, and invalidateAll marks 0x2. For either bit, executeBindings
 * calls getDataBoundAdapter and sets the result on the list.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemsModel;
import com.solranex.core.binding.ItemAdapter;

public class StatusListBinding extends BaseStatusListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final RecyclerView recyclerView;

    /**
     * 0x1 model replaced or all properties changed, 0x2 full pass; starts at -1 until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public StatusListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the FrameLayout and index 1 the RecyclerView, as cast in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StatusListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id from the generated BR class
        if (283 == variableId) {
            setStatus((OrderItemsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(@Nullable OrderItemsModel Status) {
        // Moves observation in slot 0 to the new model so its notifications arrive in
        // onFieldChange.
        updateRegistration(0, Status);
        this.statusModel = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusFieldChanged((OrderItemsModel) object, fieldId);
        }
        return false;
    }

    private boolean onStatusFieldChanged(OrderItemsModel statusModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before reading, so a change during this pass sets fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        ItemAdapter statusListContentAdapter = null;
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemsModel statusModel = this.statusModel;
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model gives a null adapter, and setAdapter(null) below empties the list.
            // Example: setStatus(null) sets 0x1, 0x3 matches, and the list loses its adapter.
            if (statusModel != null) {
                statusListContentAdapter = statusModel.getDataBoundAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(statusListContentAdapter);
        }
    }
}
