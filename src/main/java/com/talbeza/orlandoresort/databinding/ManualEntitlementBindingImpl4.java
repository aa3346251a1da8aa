package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel;

/**
 * Binding of item_scan_success_view, the scanned ticket's card: the scan's message as its title,
 * the ticket's type as its description and its code on the last line; the check mark shows only
 * once the scan succeeded. The model is observed, so a message or outcome set later shows too.
 */
public class ManualEntitlementBindingImpl4 extends ManualEntitlementBinding4 {

    private long mDirtyFlags = -1L;

    public ManualEntitlementBindingImpl4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ManualEntitlementBindingImpl4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (283 == variableId) {
            setManualEntitlementViewModel((ScanSuccessViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setManualEntitlementViewModel(@Nullable ScanSuccessViewModel manualEntitlementViewModel) {
        updateRegistration(0, manualEntitlementViewModel);
        this.mManualEntitlementViewModel = manualEntitlementViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        ScanSuccessViewModel model = this.mManualEntitlementViewModel;
        TextViewBindingAdapter.setText(this.titleText, model != null ? model.getSuccessMessage() : null);
        TextViewBindingAdapter.setText(this.descriptionText, model != null ? model.getEntitlementType() : null);
        TextViewBindingAdapter.setText(this.actionText, model != null ? model.getEntitlementCode() : null);
        this.iconView.setVisibility(model != null && model.isSuccessful() ? View.VISIBLE : View.GONE);
    }
}
