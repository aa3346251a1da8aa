package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.text.Editable;
import android.text.TextWatcher;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.solranex.core.binding.BaseBindingItem;

/**
 * The folio PIN card: its "update" link opens an editor where a new four-digit PIN is typed; the
 * save button is enabled once the typed PIN is four digits.
 */
public class WalletActionItem extends BaseBindingItem {

    public WalletItemsAdapter.OnTicketInfoClickListener infoClickListener;

    private String pin;
    private boolean pinUpdated;
    private boolean expanded;

    public final TextWatcher pinTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            pin = s.toString();
            setPinUpdated(WalletUtils2.isFourDigitNumber(pin));
        }
    };

    public WalletActionItem(WalletItemsAdapter.OnTicketInfoClickListener infoClickListener) {
        this.infoClickListener = infoClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_pin;
    }

    public String getPin() {
        return pin;
    }

    public boolean isPinUpdated() {
        return pinUpdated;
    }

    public void setPinUpdated(boolean pinUpdated) {
        this.pinUpdated = pinUpdated;
        notifyPropertyChanged(369);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(384);
    }
}
