package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;
import com.solranex.core.binding.BaseBindingItem;

/**
 * One row of the transactions list; tapping it opens the transaction it holds.
 */
public class TransactionItemViewModel extends BaseBindingItem {

    private final Transaction transaction;

    public TransactionItemViewModel(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_transaction;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
