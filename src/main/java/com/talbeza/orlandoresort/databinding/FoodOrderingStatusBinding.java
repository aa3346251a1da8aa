/*
 * Shows an order's items in a RecyclerView. Setting an OrderItemsHolder marks bit 0x2 and requests
 * a rebind, and executeBindings then puts the holder's data-bound adapter on the list. The holder
 * is stored without observation, so only the setter or invalidateAll brings it to the list.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemsHolder;
import com.solranex.core.binding.ItemAdapter;

public class FoodOrderingStatusBinding extends MobileFoodOrderingOrderDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RecyclerView mRecyclerView;

    public FoodOrderingStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The layout binds one view: the RecyclerView root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FoodOrderingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mRecyclerView = (RecyclerView) bindings[0];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; bit 0x2 marks a new order status model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 147 carries the callbacks and 283 the model; any other id returns false.
        if (147 == variableId) {
            setOrderStatusCallbacks((OrderStatusListener) variable);
        }
        else if (283 == variableId) {
            setOrderStatusModel((OrderItemsHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderStatusCallbacks(OrderStatusListener OrderStatusCallbacks) {
        // Only stores the listener: it sets no dirty flag and requests no rebind.
        this.mOrderStatusCallbacks = OrderStatusCallbacks;
    }
    @Override
    public void setOrderStatusModel(OrderItemsHolder OrderStatusModel) {
        this.mOrderStatusModel = OrderStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter orderStatusModelRecyclerViewAdapter = null;
        OrderItemsHolder orderStatusModel = mOrderStatusModel;

        // Mask 0x6 covers both a new model and a full rebind. With a null model the list's adapter
        // is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                    orderStatusModelRecyclerViewAdapter = ((orderStatusModel) != null) ? orderStatusModel.getDataBoundAdapter() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mRecyclerView.setAdapter(orderStatusModelRecyclerViewAdapter);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
