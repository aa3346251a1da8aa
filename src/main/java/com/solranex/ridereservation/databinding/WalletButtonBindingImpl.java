/*
 * Binds a wallet error row: the item's error message goes to the info text and its call-to-action
 * text to the action button. A click on the button sends the item to the wallet callbacks. Setters
 * and observable callbacks set bits in mDirtyFlags and request a rebind, and executeBindings
 * clears the bits and updates only the views whose masks match. Callbacks are read when the click
 * happens, so replacing them needs no rebind.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletNetworkError;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks;

public class WalletButtonBindingImpl extends WalletActionBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts ROOT_VIEW_HOLDER_HINT = null;
    private static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        // No views are located by id and no layouts are included; slots 1 and 2 of the three-slot
        // array hold the info text and the action button.
        SPARSE_VIEW_IDS = null;
    }
    private final ConstraintLayout mRootLayout;
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public WalletButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ROOT_VIEW_HOLDER_HINT, SPARSE_VIEW_IDS));
    }
    private WalletButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.solranex.globaldesign.view.button.UPRRoundedCornerButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // initialize components
        this.actionButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 1);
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
                // Replaces all bits with 0x10, which every mask below includes, so the next pass
                // reads both texts and attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeWalletItem(ItemWalletNetworkError WalletItemModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.ctaText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWalletItem((ItemWalletNetworkError) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.callbacks == variableId) {
            setCallbacks((com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setWalletItem((com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletNetworkError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observer is registered for the callbacks. Their bit 0x2 lies in no mask, since
     * handleClick reads the field when clicked.
     */
    public void setCallbacks(WalletCallbacks Callbacks) {
        this.callbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }
    public void setWalletItem(ItemWalletNetworkError WalletItemModel) {
        // Slot 0 is moved to the new item so its change notifications reach onChangeWalletItem,
        // and the previous item stops being observed.
        updateRegistration(0, WalletItemModel);
        this.actionViewModel = WalletItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes reported during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletNetworkError walletItem = actionViewModel;
        java.lang.String walletItemCtaText = null;
        java.lang.String walletItemErrorMessage = null;

        // Example: an errorMessage change sets 0x4. 0x4 & 0x15 is nonzero, so the message is read
        // and set on the info text. 0x4 & 0x19 is zero, so the button text is left alone.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    // With a null item both texts stay null and are still applied when their masks
                    // match.
                    if (walletItem != null) {
                        // read walletItem.errorMessage
                        walletItemErrorMessage = walletItem.getErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (walletItem != null) {
                        // read walletItem.ctaText
                        walletItemCtaText = walletItem.getCtaText();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, walletItemCtaText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.infoText, walletItemErrorMessage);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId and the clicked view are not used. With null callbacks the click is dropped,
        // and a null item is passed on as is.
        com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletNetworkError WalletItemModel = actionViewModel;
        boolean callbacksJavaLangObjectNull = false;
        com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks Callbacks = callbacks;

        callbacksJavaLangObjectNull = (Callbacks) != (null);
        if (callbacksJavaLangObjectNull) {

            Callbacks.onItemSelected(WalletItemModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.ctaText
        flag 4 (0x10L): null
    flag mapping end*/
}
