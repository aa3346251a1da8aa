/*
 * Shows an order's number, stand name and formatted date from an OrderPaymentInfoModel in three
 * TextViews. setStatus observes the model in slot 0, and its property changes set bits through
 * onStatusChanged. executeBindings takes the bits under the lock and rewrites only the affected
 * texts. The pickup location label is mapped by id only and handed to the base class; nothing here
 * writes to it.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderPaymentInfoModel;

public class OrderStatusBinding extends FoodOrderStatusBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The label has no binding expression, so it is found by its resource id and lands at
        // index 4 of the bindings array.
        sViewsWithIds.put(R.id.pickup_location_label, 4);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView statusDateText;

    public OrderStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 counts bound views 0 to 3 plus the id-only label at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the status model.
        super(bindingComponent, root, 1,
                (TextView) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusDateText = (TextView) bindings[3];
        this.statusDateText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, which lies inside all three text masks, so the first pass
        // writes every field.
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole object changed, and each of the other three ids maps to one text's
     * bit. An unknown id returns false and causes no rebind.
     */
    private boolean onStatusChanged(OrderPaymentInfoModel localStatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 825) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged((OrderPaymentInfoModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 283 is the id setStatus announces and the only variable this layout accepts; any other
        // id returns false.
        if (283 == variableId) {
            setStatus((OrderPaymentInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(OrderPaymentInfoModel statusModel) {
        // Registers the new model in slot 0 before storing it, which replaces any earlier model's
        // observer. With null, every getter is skipped and each TextView receives null.
        updateRegistration(0, statusModel);
        this.statusModel = statusModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during binding schedules a new pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String statusModelOrderNumber2 = null;
        String statusModelFormattedDate = null;
        String statusModelStandName = null;
        OrderPaymentInfoModel statusModel = this.statusModel;

        // 0x1f covers all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0 && statusModel != null) {
                statusModelFormattedDate = statusModel.getFormattedDate();
            }
            if ((dirtyFlags & 0x15L) != 0 && statusModel != null) {
                statusModelStandName = statusModel.getStandName();
            }
            // For example, 0x13 is 0x10, 0x2 and 0x1, so an order-number change (0x2) refreshes
            // only mboundView1.
            if ((dirtyFlags & 0x13L) != 0 && statusModel != null) {
                statusModelOrderNumber2 = statusModel.getOrderNumber();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, statusModelOrderNumber2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, statusModelStandName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.statusDateText, statusModelFormattedDate);
        }
    }

    /* flag mapping
        flag 0 (0x1L): statusModel
        flag 1 (0x2L): statusModel.orderNumber2
        flag 2 (0x4L): statusModel.standName
        flag 3 (0x8L): statusModel.formattedDate
        flag 4 (0x10L): null
    flag mapping end*/
}
