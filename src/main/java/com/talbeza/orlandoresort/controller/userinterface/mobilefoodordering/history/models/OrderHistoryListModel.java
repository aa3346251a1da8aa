/*
 * Backs the order history screen. It copies the data facade's current orders into an item adapter
 * once, at construction, and afterwards only asks that adapter to redraw.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.ItemAdapter;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnfmdata.data.Order;

import java.util.ArrayList;

public class OrderHistoryListModel extends BaseObservable {

    private ItemAdapter adapter;

    public OrderHistoryListModel(ItemAdapter.Listener listener) {
        adapter = new ItemAdapter(listener);

        // If the facade does not exist yet or returns no list, the adapter stays empty. Null
        // orders and orders without a UUID are skipped, because each row re-fetches its order by
        // UUID when bound.
        if (FMDataFacade.getInstance() != null) {
            ArrayList<Order> orders = FMDataFacade.getInstance().getOrders();
            if (orders != null) {
                for (Order order : orders) {
                    if (order != null &&
                            !TextUtils.isEmpty(order.getOrderUuid())) {
                        OrderHistoryItemModel model = new OrderHistoryItemModel(order);
                        adapter.addItem(model);
                    }
                }
            }
        }
    }

    public ItemAdapter getDataBoundAdapter() {
        return adapter;
    }

    public String getToolbarLabel() {
        return CartInventoryErrors.getTridionConfig().getMfoViewMyOrdersToolbarLabel();
    }

    public void update() {
        // Rebinds the existing rows without changing which orders are listed.
        adapter.notifyDataSetChanged();
    }
}
