/*
 * Binds a screen whose CoordinatorLayout root holds a CardView with an included footer binding,
 * plus a FrameLayout found by id. Setting the assign view model registers it for change events.
 * Each rebind reads its entitlement, registers that object as local field 1 and passes it to the
 * footer, and then the footer's own bindings run. Change callbacks only set bits in mDirtyFlags,
 * and executeBindings consumes those bits under the object lock, so both layers redraw together.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AssignEntitlementBindingImpl extends AssignEntitlementScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view at bindings index 1 includes the item_scan_success_view layout, whose binding
        // lands at index 2 and is cast to ManualEntitlementBinding4 in the constructor.
        sIncludes.setIncludes(1, new String[]{"item_scan_success_view"}, new int[]{2}, new int[]{com.talbeza.hollywoodresort.R.layout.item_scan_success_view});

        sViewsWithIds = new SparseIntArray();
        // Index 3 is located by its id rather than by a binding tag.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.new_guest_form_fragment, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10, a bit that
     * the 0x16 rebind mask includes.
     */
    private long mDirtyFlags = -1L;

    public AssignEntitlementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AssignEntitlementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (com.talbeza.orlandoresort.databinding.ManualEntitlementBinding4) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.coordinator.setTag(null);
        setContainedBinding(this.footerBinding);
        this.cardView.setTag(null);
        setRootTag(root);
        // Invalidate through the binding in order to set the display for the root
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included footer also counts, since its bindings run from this
        // binding's executeBindings.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 rather than ORing it in; that single bit is in the 0x16 mask, so the
            // next rebind reloads the entitlement and pushes it to the footer.
            mDirtyFlags = 0x10L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onScanSuccessChanged((com.talbeza.orlandoresort.databinding.ManualEntitlementBinding4) object, fieldId);
            case 1:
                return onManualViewModelChanged((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel) object, fieldId);
            case 2:
                return onAssignViewModelChanged((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onScanSuccessChanged(com.talbeza.orlandoresort.databinding.ManualEntitlementBinding4 ScanSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onManualViewModelChanged(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel ManualViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAssignViewModelChanged(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel AssignViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 601) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 283 routes to setViewModel and id 1309 to setConfig; any other id returns false, so
        // the caller knows this layout has no such variable.
        if (283 == variableId) {

            setViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel) variable);
        } else if (1309 == variableId) {

            setConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel AssignViewModel) {
        // Registers the model as local field 2 before storing it, so its later changes arrive in
        // onAssignViewModelChanged.
        updateRegistration(2, AssignViewModel);
        this.mViewModel = AssignViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig Config) {
        // Only stores the config: no dirty bit is set and no rebind is requested.
        this.mConfig = Config;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel currentItem = mViewModel;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel currentItemEntitlement = null;


        // 0x16 is 0x10 (invalidate all), 0x4 (view model set or changed) and 0x2 (entitlement
        // changed or property 601). After setViewModel, for example, dirtyFlags is 0x4, so the
        // test passes: the entitlement is read and registered as local field 1, and the footer
        // receives it. A bare 0x1 from the footer matches nothing here.
        if ((dirtyFlags & 0x16L) != 0) {


            if (currentItem != null) {
                // read currentItem.entitlement
                currentItemEntitlement = currentItem.getEntitlement();
            }
            // Runs even when the model is null, so local field 1 always follows the current
            // entitlement, null included.
            updateRegistration(1, currentItemEntitlement);
        }

        if ((dirtyFlags & 0x16L) != 0) {

            this.footerBinding.setManualEntitlementViewModel(currentItemEntitlement);
        }
        // Runs the footer's pending bindings every time, whether or not any of this binding's bits
        // changed.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

}
