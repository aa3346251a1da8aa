package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletFormCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentMethodViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds item_view_wallet_payment_method, the resort charge account's tile: its icon and title, and
 * once loaded (busy) the card on file and the account's links, each to its callback: the card
 * (onSubmit with the card's id and text), the receipts (onCancel), the spending limits (onSkip),
 * managing the cards (onReset) and adding or changing the PIN (onToggle).
 */
public class WalletCardBinding4Impl extends WalletCardBinding4 {

    // dirty flags: 0x1 the model or one of its fields, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WalletCardBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private WalletCardBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TableLayout) bindings[6]
            , null
            , null
            , null
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , null
            , (TableRow) bindings[7]
            , (TableRow) bindings[10]
            );
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        nameText.setOnClickListener(view -> {
            PaymentMethodViewModel model = mViewModel;
            if (mCallbacks != null && model != null) {
                mCallbacks.onSubmit(model.getType(), model.getCardNumber());
            }
        });
        dateText.setOnClickListener(view -> {
            if (mCallbacks != null) {
                mCallbacks.onCancel();
            }
        });
        timeText.setOnClickListener(view -> {
            if (mCallbacks != null) {
                mCallbacks.onSkip();
            }
        });
        venueText.setOnClickListener(view -> {
            if (mCallbacks != null) {
                mCallbacks.onReset();
            }
        });
        priceText.setOnClickListener(view -> {
            PaymentMethodViewModel model = mViewModel;
            if (mCallbacks != null && model != null) {
                mCallbacks.onToggle(model.hasPin());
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
        if (variable instanceof PaymentMethodViewModel) {
            setViewModel((PaymentMethodViewModel) variable);
        } else if (variable instanceof WalletFormCallback) {
            setCallbacks((WalletFormCallback) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setCallbacks(@Nullable WalletFormCallback callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field of the tile's model shows on the tile, so any change rebinds it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentMethodViewModel model = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            Bindings.srcCompat(iconImage, model != null ? model.getPaymentId() : 0);
            TextViewBindingAdapter.setText(headerText, model != null ? model.getTitle() : null);
            ViewExtensions.setVisible(detailsLayout, model != null && model.isBusy());
            TextViewBindingAdapter.setText(nameText, model != null ? model.getCardNumber() : null);
            TextViewBindingAdapter.setText(dateText, model != null ? model.getExpiration() : null);
            TextViewBindingAdapter.setText(timeText, model != null ? model.getNickname() : null);
            TextViewBindingAdapter.setText(venueText, model != null ? model.getDisplayNumber() : null);
            TextViewBindingAdapter.setText(priceText, model != null ? model.getPinLabel() : null);
        }
    }
}
