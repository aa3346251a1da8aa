/*
 * Binds a single TextView to a CustomerServiceModel's customer service text and turns a tap on it
 * into a reload call on an OrderStatusListener. The model is observed under local field 0, so a
 * whole-model change or its 279 property change marks the text dirty. executeBindings then
 * rewrites the text, attaching the click listener only on a full pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.CustomerServiceModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class FoodOrderStatusBinding extends MobileOrderStatusBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * bindings[0] is both the layout root and the only bound view.
     */
    private final TextView textView;
    private final View.OnClickListener mCallback5;

    public FoodOrderStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FoodOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in the text mask 0xd and in the listener check, so on its own it
                // refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((CustomerServiceModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-model change sets 0x1 and a property change with id 279 sets 0x4. Both lie inside
     * mask 0xd, so either one rewrites the text; other ids return false.
     */
    private boolean onItemChanged(CustomerServiceModel Item, int fieldId) {
        // 0 marks a change of the whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 279) {
            // customer service text
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source id 1 is the only one created. A tap with no listener set does nothing, and the model
     * plays no part in the click.
     */
    @Override
    public final void handleClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean statusHandlerJavaLangObjectNull = false;
                OrderStatusListener statusHandler = mStatusHandler;
                statusHandlerJavaLangObjectNull = (statusHandler) != (null);
                if (statusHandlerJavaLangObjectNull) {
                    statusHandler.reload();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setActions((OrderStatusListener) variable);
        }
        else if (283 == variableId) {
            setItem((CustomerServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which lies outside mask 0xd, so no view is rewritten; the listener is read at tap
     * time.
     */
    public void setActions(OrderStatusListener Actions) {
        this.mStatusHandler = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(CustomerServiceModel Item) {
        // Registers the model so its property notifications come back through onFieldChange as
        // local field 0.
        updateRegistration(0, Item);
        this.mStatusModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        CustomerServiceModel statusModel = mStatusModel;
        // 0xd is 0x1 (model), 0x4 (text property) and 0x8 (full pass). With a null model the text
        // is passed on as null.
        long modelDirtyFlags = dirtyFlags & 0xdL;
        String statusModelCustomerServiceText = null;

        if (modelDirtyFlags != 0 && statusModel != null) {
            statusModelCustomerServiceText = statusModel.getCustomerServiceText();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.textView.setOnClickListener(mCallback5);
        }
        if (modelDirtyFlags != 0) {
            Bindings.setText(this.textView, statusModelCustomerServiceText);
        }
    }
    /**
     * All ones at construction, narrowed to 0x8 by the constructor's invalidateAll; accessed under
     * the object lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): statusHandler
        flag 2 (0x4L): statusModel.customerServiceText
        flag 3 (0x8L): null
    flag mapping end*/
}
