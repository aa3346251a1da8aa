/*
 * Extends the shared ItemAdapter for wallet list rows that bind through data binding. Each row's
 * layout comes from the item itself. On every bind, the adapter pushes the TridionConfig and all
 * its listener fields into the row binding, so any row layout that declares those variables
 * receives them without per-type code. The nested interfaces define the click callbacks rows may
 * call, and each one extends ItemAdapter.Listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.view.View;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.AlertsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TransactionItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.BindingViewHolder;
import com.solranex.core.binding.ItemAdapter;

import java.util.List;

public class WalletItemsAdapter extends ItemAdapter {

    public interface OnQrListener extends Listener {
        void onQrClicked();

        void onEntitlementClicked(AlertsViewModel entitlementViewModel);
    }

    public interface OnPickerClickListener extends Listener {
        void onHeaderClicked(int type);
    }

    public interface OnActionClickListener extends Listener {
        void onActionClicked();
    }

    public interface OnItemActionListener extends Listener {
        void onItemActionClicked(WalletActionItem wrapper);

        void onItemActionLongClicked(WalletActionItem wrapper);
    }

    public interface OnFilterListener extends Listener {
        void onDateClicked(TransactionItemViewModel viewModel);
    }

    public interface OnTicketListener extends Listener {
        void onTicketClicked(PaymentCardItem cardItem);
    }

    public interface OnPersonListener extends Listener {
        void onPersonClicked(FolioItemViewModel folioItemViewModel);
    }

    public interface OnTicketInfoClickListener extends Listener {
        void onInfoClicked(View view, boolean olde, WalletActionItem walletActionItem);
    }

    public interface OnDetailsClickListener extends Listener {
        void onDetailsClicked(WalletBaseViewModel oldFolioItemViewModel);
        void onDetailsLongClicked(WalletBaseViewModel oldFolioItemViewModel);
    }

    /**
     * Each of these fields is handed to every bound row; a field that was never set reaches the
     * binding as null.
     */
    private OnPickerClickListener headerListener;
    private OnTicketListener ticketListener;
    private OnActionClickListener actionListener;
    private OnFilterListener filterListener;
    private OnPersonListener personListener;
    private OnItemActionListener infoListener;
    private OnDetailsClickListener detailsListener;
    private OnQrListener qrListener;

    private TridionConfig tridionConfig;

    public WalletItemsAdapter(TridionConfig tridionConfig) {
        // No base listener is passed; row callbacks travel only through the variables set in
        // bindItem.
        super(null);
        this.tridionConfig = tridionConfig;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int position, List payloads) {
        // The base binding runs first, then the shared variables are set under fixed binding ids.
        // A layout that does not declare a given id ignores it, because setVariable then returns
        // false.
        super.bindItem(holder, position, payloads);
        holder.getBinding().setVariable(1309, tridionConfig);
        holder.getBinding().setVariable(430, headerListener);
        holder.getBinding().setVariable(1305, filterListener);
        holder.getBinding().setVariable(258, detailsListener);
        holder.getBinding().setVariable(1327, infoListener);
        holder.getBinding().setVariable(161, ticketListener);
        holder.getBinding().setVariable(651, personListener);
        holder.getBinding().setVariable(50, qrListener);
        holder.getBinding().setVariable(654, actionListener);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every item must be a BaseBindingItem that names its own layout. Any other object, null
        // included, throws IllegalArgumentException; for example, a plain String item fails when
        // its row is laid out.
        Object item = this.getItem(position);
        if (!(item instanceof BaseBindingItem)) {
            throw new IllegalArgumentException("unknown item type " + item);
        } else {
            return ((BaseBindingItem) item).getLayoutId();
        }
    }

    public void setTicketListener(OnTicketListener ticketListener) {
        this.ticketListener = ticketListener;
    }

    public void setPersonListener(OnFilterListener personListener) {
        this.filterListener = personListener;
    }
}
