/*
 * Binds the change-PIN screen, a constraint layout with two frames that each host an included
 * layout binding, and passes variables down to those includes. It observes a
 * WalletSectionViewModel plus its summary and section objects and records their changes as bits in
 * mDirtyFlags. In executeBindings it hands the current summary and section to the two includes,
 * together with a WalletInputCallback and a WalletConfirmCallback. Invalidation, pending-binding
 * checks and binding execution each cascade into both included bindings, so the whole screen
 * refreshes as one unit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletSectionViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletSummaryState;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel;

/**
 * WalletCardBinding declares the include fields, frame fields and variable fields used below, and
 * this class adds only the root container.
 */
public class ChangePinScreenBinding extends WalletCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The frame at index 1 hosts wallet_add_change_pin_header, whose binding lands in slot 3,
        // and the frame at index 2 hosts activity_change_pin, which lands in slot 4. mapBindings
        // needs these entries to build nested bindings instead of plain views.
        sIncludes.setIncludes(1, new String[]{"wallet_add_change_pin_header"}
            , new int[]{3}, new int[]{R.layout.wallet_add_change_pin_header});
        sIncludes.setIncludes(2, new String[]{"activity_change_pin"}
            , new int[]{4}, new int[]{R.layout.activity_change_pin});
        // No id-only views are mapped, so this table is null.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public ChangePinScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root container, the two frames and the two include bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChangePinScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 covers the two include bindings, the view model, its summary
        // and its section, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (WalletCardBinding3) bindings[4]
            , (WalletEntitlementBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // initialize components
        this.setContainedBinding(headerBinding);
        this.setContainedBinding(toolbarBinding);
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // end initialize components
        this.setRootTag(root);
        // Sets only the 0x80 bit, which every mask in executeBindings includes, so the first pass
        // pushes every variable into both includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while either include has unapplied changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so a full refresh reaches the views owned by the
        // nested layouts.
        toolbarBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedPinChanged((WalletCardBinding3) object, fieldId);
            case 1 :
                return onHeaderChanged((WalletEntitlementBinding) object, fieldId);
            case 2 :
                return onViewModelChanged((WalletSectionViewModel) object, fieldId);
            case 3 :
                return onFieldModelChanged((WalletSummaryState) object, fieldId);
            case 4 :
                return onHeaderViewModelChanged((WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedPinChanged(WalletCardBinding3 IncludedPinChangedModel, int fieldId) {

        // Changes in either include set a bit (0x1 or 0x2) that no mask in executeBindings tests.
        // That bit only marks the screen dirty so a pass runs, and the pass ends by executing both
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(WalletEntitlementBinding HeaderModel, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    // fieldId values are generated BR property ids
    private boolean onViewModelChanged(WalletSectionViewModel ViewModelModel, int fieldId) {

        // fieldId 0 re-reads both the summary and the section through 0x4. Id 1384 sets the
        // summary bit 0x8 and id 188 sets the section bit 0x10, so replacing one child re-reads
        // and re-registers only that child.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 1384) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderViewModelChanged(WalletViewModel HeaderViewModelModel, int fieldId) {

        // The section is observed as local field 4, registered in executeBindings. A whole-object
        // change to it re-pushes the section into headerBinding through bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldModelChanged(WalletSummaryState FieldModelModel, int fieldId) {

        // The summary is observed as local field 3. A whole-object change to it re-pushes the
        // summary into toolbarBinding through bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    // variableId values are generated BR property ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the pin callback, the wallet callback and the view model, and any other id
        // returns false.
        boolean variableSet = true;
        if (834 == variableId) {
            setPinCallback((com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback) variable);
        }
        else if (154 == variableId) {
            setWalletCallback((com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletConfirmCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((WalletSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWalletCallback(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletConfirmCallback WalletCallback) {
        // The confirm callback is not observed, and bit 0x40 makes the next pass forward it to
        // toolbarBinding through mask 0xc0.
        this.mCardHandler = WalletCallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setViewModel(@Nullable WalletSectionViewModel ViewModel) {
        // Re-registering local field 2 moves observation to the new view model. Its summary and
        // section are re-registered later in executeBindings, not here.
        updateRegistration(2, ViewModel);
        this.mCardViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setPinCallback(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback PinCallback) {
        // Bit 0x20 makes the next pass forward this callback to headerBinding through mask 0xa0.
        this.mCardCallback = PinCallback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(834);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes arriving in the middle of a pass
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback handler = this.mCardCallback;
        // handler
        com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletConfirmCallback handler1 = this.mCardHandler;
        // viewModel != null ? viewModel.section : null
        WalletViewModel viewModelSectionJavaLangObjectNullSectionViewModel = null;
        // viewModel.summary
        WalletSummaryState viewModelSummary = null;
        // viewModel
        WalletSectionViewModel viewModel = this.mCardViewModel;
        // viewModel != null ? viewModel.summary : null
        WalletSummaryState viewModelSummaryJavaLangObjectNullSummaryWalletSummarySectionViewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.section
        WalletViewModel viewModelSection = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // For example, setViewModel sets 0x4. Both 0x8c and 0x94 then match, so the summary and
        // the section are re-read, re-registered and pushed, while the callback masks 0xa0 and
        // 0xc0 do not match.
        if ((dirtyFlags & 0x9cL) != 0) {


            if ((dirtyFlags & 0x8cL) != 0) {

                    // read viewModel != null ? viewModel.summary : null
                    viewModelSummaryJavaLangObjectNullSummaryWalletSummarySectionViewModel = ((viewModelJavaLangObjectNull) ? (viewModel.getSummary()) : (null));
                    // read viewModel.summary
                    viewModelSummary = viewModelSummaryJavaLangObjectNullSummaryWalletSummarySectionViewModel;
                    // Registering on every read keeps observation on the current summary. With a
                    // null view model, null is registered and the old summary stops being
                    // observed.
                    updateRegistration(3, viewModelSummary);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    // read viewModel != null ? viewModel.section : null
                    viewModelSectionJavaLangObjectNullSectionViewModel = ((viewModelJavaLangObjectNull) ? (viewModel.getSection()) : (null));
                    // read viewModel.section
                    viewModelSection = viewModelSectionJavaLangObjectNullSectionViewModel;
                    // The section gets the same re-registration, so a section swapped inside the
                    // view model is observed from this pass on.
                    updateRegistration(4, viewModelSection);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            // headerBinding receives the input callback and the section, and toolbarBinding
            // receives the confirm callback and the summary.
            this.headerBinding.setCallback(handler);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.headerBinding.setViewModel(viewModelSection);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbarBinding.setWalletEntitlementCallbacks(handler1);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.toolbarBinding.setWalletEntitlementViewModel(viewModelSummary);
        }
        // Both includes are asked to execute on every pass, even when no bit was set for them, so
        // their own pending changes are applied here as well.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.summary
        flag 4 (0x10L): viewModel.section
        flag 5 (0x20L): callback
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
}
