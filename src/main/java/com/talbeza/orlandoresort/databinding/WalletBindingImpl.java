package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;

/**
 * Binds item_view_wallet_failure_card, the wallet's failure card: its item's title and message;
 * tapping the card asks the wallet callback to load again (onScanComplete).
 */
public class WalletBindingImpl extends WalletBinding {

    // dirty flags: 0x1 the item, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private WalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            );
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        cardView.setOnClickListener(view -> {
            WalletScanCallback callbacks = mWalletCallbacks;
            if (callbacks != null) {
                callbacks.onScanComplete();
            }
        });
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
        if (variable instanceof WalletFailureCardItem) {
            setWalletBindingViewModel((WalletFailureCardItem) variable);
        } else if (variable instanceof WalletScanCallback) {
            setWalletCallbacks((WalletScanCallback) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setWalletCallbacks(@Nullable WalletScanCallback walletCallbacks) {
        this.mWalletCallbacks = walletCallbacks;
    }

    @Override
    public void setWalletBindingViewModel(@Nullable WalletFailureCardItem walletBindingViewModel) {
        this.mWalletBindingViewModel = walletBindingViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletFailureCardItem item = mWalletBindingViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleText, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(footerText, item != null ? item.getMessage() : null);
        }
    }
}
