/*
 * Binds a scan-loading screen by pushing a ScanLoadingViewModel's loading text into the inherited
 * messageText view. This happens whenever the model is replaced or reports a property change.
 * Setters and observable callbacks only OR bits into mDirtyFlags under the object lock and request
 * a rebind. executeBindings later takes a copy of those bits, clears them and touches the text
 * view only when a relevant bit is set. Bit 1 marks a new view model, bit 4 a loading-text change
 * and bit 8 a full refresh.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanLoadingViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class ManualEntitlementScanBinding extends ManualEntitlementStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives the progress bar slot 2 in the array that mapBindings fills, so the constructor
        // can cast bindings[2] even though no expression is bound to that view.
        sViewsWithIds.put(R.id.progressBar_scan_entitlement_loading, 2);
    }

    // views
    private final ConstraintLayout constraintLayout;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ManualEntitlementScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots mapBindings returns: root layout at 0, message text at
        // 1, progress bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ManualEntitlementScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable local fields; local field 0 is the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.messageText.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes the message text even
        // before a view model is supplied; with no model the text is set to null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 8 lies inside the 0xd mask in
            // executeBindings, so the next pass always rewrites the text.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((ScanLoadingViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false, telling the caller that this layout has no such
        // variable.
        if (283 == variableId) {
            setViewModel((ScanLoadingViewModel) variable);
        } else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScanLoadingViewModel mManualEntitlementStatusModel) {
        // Registering before storing moves the property-change listener from the old model to the
        // new one, so later changes on the old model no longer dirty this binding.
        updateRegistration(0, mManualEntitlementStatusModel);
        this.mManualEntitlementStatusModel = mManualEntitlementStatusModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setTridionConfig(@Nullable TridionConfig mTridionConfig) {
        // Only stores the config; it sets no dirty bit and requests no rebind.
        this.mTridionConfig = mTridionConfig;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and zeroing under the lock means bits set by another thread after this point
            // survive for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScanLoadingViewModel mManualEntitlementStatusModel = this.mManualEntitlementStatusModel;

        String viewModelLoadingText = null;

        // 0xd covers bits 1, 4 and 8; for example, a loading-text change sets 4, 4 & 0xd = 4, so
        // the text is rebound.
        long loadingTextDirtyFlags = dirtyFlags & 0xdL;
        if (loadingTextDirtyFlags != 0 && mManualEntitlementStatusModel != null) {

            String loadingText = mManualEntitlementStatusModel.getLoadingText();
            viewModelLoadingText = loadingText;
        }
        // Kept apart from the null check so that a null model still writes a null text over any
        // earlier value.
        if (loadingTextDirtyFlags != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelLoadingText);
        }
    }

    // Instance Methods
    private boolean onViewModelFieldChange(ScanLoadingViewModel object, int fieldId) {
        // Field id 0 means the model signalled that all its properties changed, so it is handled
        // like a new model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 671) {
            // loading text
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
