package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.OrderTotalModel;

/**
 * Binds the checkout's order total row (mobile_food_ordering_checkout_order_total): the model's
 * amount text in the root text view, refreshed when the model reports a new total (field 1293).
 */
public class CheckoutSummaryBindingImpl extends CheckoutSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mAmountText;
    // 0x1 model replaced, 0x2 amount changed, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public CheckoutSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckoutSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mAmountText = (TextView) bindings[0];
        this.mAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (283 == variableId) {
            setCheckoutModel((OrderTotalModel) variable);
            return true;
        }
        return false;
    }

    public void setCheckoutModel(@Nullable OrderTotalModel checkoutModel) {
        updateRegistration(0, checkoutModel);
        this.mCheckoutModel = checkoutModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            } else if (fieldId == 1293) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderTotalModel checkoutModel = this.mCheckoutModel;
        String amountText = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (checkoutModel != null) {
                amountText = checkoutModel.getAmountText();
            }
            TextViewBindingAdapter.setText(this.mAmountText, amountText);
        }
    }
}
