/*
 * Binds a wallet call-to-action button: a SetAlertCtaItem's title fills the inherited titleText,
 * and a tap on that text calls onClose on the WalletTravelPartyMemberCallback. setViewModel and
 * the item's observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes a copy of the bits and clears them, sets the text when a title-related bit is set and
 * attaches the click listener on a full refresh. Bit 1 marks a new item, bit 2 a new callback, bit
 * 4 a title change and bit 8 a full refresh.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SetAlertCtaItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class WalletButtonBinding extends WalletEntitlementsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final View.OnClickListener mCallback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public WalletButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots come back: the frame container at 0 and the title text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WalletButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the item at id 0; both views are passed to the superclass,
        // which exposes them as frameContainer and titleText.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.frameContainer.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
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
            // 8 is tested both by the listener branch and by the 0xd title mask, so a full refresh
            // re-attaches the listener and rewrites the title.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((SetAlertCtaItem) object, fieldId);
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View view) {
        // localize variables for thread safety
        WalletTravelPartyMemberCallback mWalletCallbacks = this.mWalletCallbacks;

        // The callback field is copied into a local once, so the check and the call see the same
        // value; a tap before setCallback does nothing.
        boolean walletCallbacksNotNull = (mWalletCallbacks) != (null);
        if (walletCallbacksNotNull) {

            mWalletCallbacks.onClose();
        }
    }

    // Instance Methods
    private boolean onViewModelFieldChange(SetAlertCtaItem object, int fieldId) {
        // Field id 0 means every property changed and is handled like a new item.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 1057) {
            // title
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 147 is the callback variable and 283 the item; any other id returns false.
        if (147 == variableId) {
            setCallback((WalletTravelPartyMemberCallback) variable);
        } else if (283 == variableId) {
            setViewModel((SetAlertCtaItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable WalletTravelPartyMemberCallback mWalletCallbacks) {
        // Sets bit 2, which no mask in executeBindings tests; the callback is only read when a
        // click arrives.
        this.mWalletCallbacks = mWalletCallbacks;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SetAlertCtaItem mWalletEntitlementsViewModel) {
        // Registering before storing moves observation from the previous item to the new one.
        updateRegistration(0, mWalletEntitlementsViewModel);
        this.mWalletEntitlementsViewModel = mWalletEntitlementsViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String walletEntitlementsViewModelTitle = null;

        SetAlertCtaItem mWalletEntitlementsViewModel = this.mWalletEntitlementsViewModel;

        // 0xd covers bits 1, 4 and 8; for example, a title change sets 4, 4 & 0xd = 4, so the
        // title is reread and rewritten.
        long titleDirtyFlags = dirtyFlags & 0xdL;
        if (titleDirtyFlags != 0 && mWalletEntitlementsViewModel != null) {
            walletEntitlementsViewModelTitle = mWalletEntitlementsViewModel.getTitle();
        }
        if ((dirtyFlags & 8L) != 0) {
            // Only a full refresh attaches the listener, so setViewModel or setCallback alone
            // never re-attach it.
            this.titleText.setOnClickListener(mCallback);
        }
        if (titleDirtyFlags != 0) {
            // With a null item the title is set to null, clearing any earlier text.
            TextViewBindingAdapter.setText(this.titleText, walletEntitlementsViewModelTitle);
        }
    }
}
