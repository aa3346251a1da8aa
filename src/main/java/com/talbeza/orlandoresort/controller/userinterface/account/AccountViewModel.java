package com.talbeza.orlandoresort.controller.userinterface.account;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.ItemAdapter;

import java.util.List;

/**
 * The profile screen's rows.
 */
public class AccountViewModel extends BaseObservable {

    private final ItemAdapter items;

    public AccountViewModel(AccountItemViewModel.AccountActionHandler handler) {
        items = new ItemAdapter(handler);
    }

    public ItemAdapter getItems() {
        return items;
    }

    public void setRows(List<AccountItemViewModel> rows) {
        items.replaceItems(rows.toArray());
        notifyPropertyChanged(13);
    }
}
