/*
 * Binds a TravelPartyMemberSelectViewModel and a WalletTicketSelectCallback to a row with a label
 * and a radio button. A 4-bit dirty mask (view model, callbacks, one property, invalidate-all)
 * limits each executeBindings pass to the views whose inputs changed. One click listener on the
 * radio button sends the selected model's member to the callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTicketSelectCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TravelPartyMemberSelectViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class SelectableItemBinding extends WalletPaymentOptionBinding  implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0 means the view model was replaced, bit 1 the callbacks changed, bit 2 (4) property
     * 1039 changed, and bit 3 (8) invalidateAll. The field starts at -1 until the constructor's
     * invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so mapBindings finds all three slots by tag: the root, the radio
        // button and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            );
        this.labelText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionRadio.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Sets bit 3, which attaches the click listener and binds both views on the first pass.
        invalidateAll();
    }
    /**
     * fieldId 0 sets bit 0, and 1039 sets bit 2. Any other id returns false, so no rebind is
     * requested.
     */
    private boolean onViewModelChanged(TravelPartyMemberSelectViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TravelPartyMemberSelectViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Ignores viewId because only one listener exists. It does nothing unless both the callbacks
     * and the view model are non-null, and then passes getMember, not the view model itself.
     */
    @Override
    public final void handleClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mWalletCallbacks
        WalletTicketSelectCallback mWalletCallbacks = this.mWalletCallbacks;
        // mWalletViewModel
        TravelPartyMemberSelectViewModel mWalletViewModel = this.mWalletViewModel;
        // mWalletCallbacks != null
        boolean walletCallbacksJavaLangObjectNull = false;
        // mWalletViewModel != null
        boolean walletViewModelJavaLangObjectNull = false;

        walletCallbacksJavaLangObjectNull = (mWalletCallbacks) != (null);
        if (walletCallbacksJavaLangObjectNull) {

            walletViewModelJavaLangObjectNull = (mWalletViewModel) != (null);
            if (walletViewModelJavaLangObjectNull) {

                mWalletCallbacks.onTicketSelected(mWalletViewModel.getMember());
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setCallbacks((WalletTicketSelectCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((TravelPartyMemberSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(WalletTicketSelectCallback Callbacks) {
        // Bit 1 is in none of the executeBindings masks, so the rebind changes no view. The
        // callbacks are read only inside handleClick.
        this.mWalletCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(TravelPartyMemberSelectViewModel ViewModel) {
        // Registers the new model as local slot 0 so its notifications reach onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mWalletViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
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
        // guestId
        java.lang.String guestId = null;
        // viewModel != null ? viewModel.isSelected() : false
        boolean viewModelIsSelected = false;
        TravelPartyMemberSelectViewModel viewModel = this.mWalletViewModel;
        // 0xd joins bits 0, 2 and 3. The checked state follows view model replacement, property
        // 1039 and invalidateAll.
        long viewModelFlags = dirtyFlags & 0xdL;

        if (viewModelFlags != 0) {
            // Worked example: a 1039 notification leaves dirtyFlags at 4. Then 4 & 0x9 is 0, so
            // the guest id is neither read nor reset, and only setChecked runs.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                guestId = viewModel.getFormattedGuestId();
            }
            if (viewModel != null) {
                viewModelIsSelected = viewModel.isSelected();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, guestId);
        }
        if (viewModelFlags != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionRadio, viewModelIsSelected);
        }
        // The listener is attached only on bit 3, since handleClick reads both fields at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.optionRadio.setOnClickListener(clickListener);
        }
    }
}
