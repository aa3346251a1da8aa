package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TransactionItemViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;

/**
 * Binds item_view_wallet_transaction, one row of the transactions list: where the charge was made
 * (title), who charged it (subtitle, the config's party member line) and its total (value); a tap
 * on the row hands its view model to the handler.
 */
public class WalletBalanceBindingImpl extends WalletBalanceBinding {

    // dirty flags: 0x1 view model, 0x2 config, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WalletBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private WalletBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        root.setOnClickListener(view -> {
            if (mHandler != null && mViewModel != null) {
                mHandler.onDateClicked(mViewModel);
            }
        });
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
            mViewModel = (TransactionItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (1309 == variableId) {
            mTridionConfig = (TridionConfig) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (1305 == variableId) {
            // read at tap time only
            mHandler = (OnFilterListener) variable;
            return true;
        } else {
            return false;
        }
        super.requestRebind();
        return true;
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
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        Transaction transaction = mViewModel != null ? mViewModel.getTransaction() : null;
        TridionConfig config = mTridionConfig;
        String merchantName = null;
        String partyMember = null;
        String total = null;
        if (transaction != null) {
            merchantName = transaction.getMerchant() != null ? transaction.getMerchant().getMerchantName() : null;
            if (config != null) {
                partyMember = config.getTransactionPartyMemberLabelMobile(transaction);
                total = transaction.getReceipt() != null ? config.getFormattedPrice(transaction.getReceipt().getAmountTotal()) : null;
            }
        }
        TextViewBindingAdapter.setText(titleText, merchantName);
        TextViewBindingAdapter.setText(subtitleText, partyMember);
        TextViewBindingAdapter.setText(valueText, total);
    }
}
