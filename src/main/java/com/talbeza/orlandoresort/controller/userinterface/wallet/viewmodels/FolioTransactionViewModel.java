/*
 * Supplies one folio transaction to its list-item layout, reading merchant and receipt fields from
 * the wrapped Transaction on each call. buildLineItemsLayout inflates one row for each receipt
 * line item into a new vertical LinearLayout. The static replaceLayoutContent can then swap that
 * layout into a FrameLayout container. The context and the transaction both come from the
 * two-argument constructor.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.FolioTransactionLineItem;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;
import com.solranex.core.binding.BaseBindingItem;

import java.math.BigDecimal;
import java.util.List;

public class FolioTransactionViewModel extends BaseBindingItem {
    private Context context;
    private Transaction transaction;

    /**
     * Leaves context and transaction null, so the getters and buildLineItemsLayout depend on the
     * two-argument constructor.
     */
    public FolioTransactionViewModel() {
    }

    /**
     * Removes every existing view first, so after the call the parent holds exactly one child,
     * newChild. newChild must not already have a parent, or Android's addView throws.
     */
    public static void replaceLayoutContent(FrameLayout parentLayout, LinearLayout newChild) {
        parentLayout.removeAllViews();
        parentLayout.addView(newChild);
    }

    public FolioTransactionViewModel(Context context, Transaction transaction) {
        this.context = context;
        setTransaction(transaction);
    }

    private void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_folio_transaction;
    }

    /**
     * Returns the same receipt value as getAmountTotal2.
     */
    public BigDecimal getTotalAmount() {
        return getTransaction().getReceipt().getAmountTotal();
    }

    public String getMerchantLocation() {
        return getTransaction().getMerchant().getCityStateZip();
    }

    /**
     * Builds a new layout on every call, so calling it twice produces two separate view trees. A
     * null or empty line-item list, or a list of only nulls, yields an empty vertical layout. Each
     * amount is formatted with the shared config's getFormattedPrice.
     */
    public LinearLayout buildLineItemsLayout() {
        LinearLayout lineItemsLayout = new LinearLayout(context);
        lineItemsLayout.setOrientation(LinearLayout.VERTICAL);
        final LayoutInflater inflater = LayoutInflater.from(context);
        TridionConfig config = CartInventoryErrors.getTridionConfig();

        List<FolioTransactionLineItem> lineItems = getTransaction().getReceipt().getLineItems();
        if (lineItems != null && lineItems.size() > 0) {
            for (FolioTransactionLineItem lineItem : lineItems) {
                if (lineItem != null) {
                    // Passing the parent with attachToRoot false gives the row the parent's layout
                    // params without adding it yet; the explicit addView below does the adding.
                    ViewGroup lineItemLayout = (ViewGroup) inflater.inflate(R.layout.item_wallet_transaction_line_item, lineItemsLayout, false);

                    TextView lineItemName = lineItemLayout.findViewById(R.id.item_wallet_transaction_name);
                    TextView lineItemAmount = lineItemLayout.findViewById(R.id.item_wallet_transaction_amount);
                    lineItemName.setText(lineItem.getItem());
                    lineItemAmount.setText(config.getFormattedPrice(lineItem.getAmount()));

                    lineItemsLayout.addView(lineItemLayout);
                }
            }
        }

        return lineItemsLayout;
    }

    /**
     * Like the other merchant and receipt getters, this expects the transaction and its merchant
     * or receipt to be non-null.
     */
    public String getMerchantCategory2() {
        return getTransaction().getMerchant().getMerchantCategory();
    }

    public String getMerchantName2() {
        return getTransaction().getMerchant().getMerchantName();
    }

    public BigDecimal getSubtotal2() {
        return getTransaction().getReceipt().getSubtotal();
    }

    public BigDecimal getTaxes2() {
        return getTransaction().getReceipt().getTaxes();
    }

    public BigDecimal getTip2() {
        return getTransaction().getReceipt().getTip();
    }

    public BigDecimal getAmountTotal2() {
        return getTransaction().getReceipt().getAmountTotal();
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
