/*
 * Row model for one order in the history list, exposing the labels that the row layout binds to.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.BindingViewHolder;
import com.solranex.core.binding.ItemBinder;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Orders;

public class OrderHistoryItemModel extends BaseBindingItem implements ItemBinder {

    private Order order;

    public OrderHistoryItemModel(Order order) {
        this.order = order;
    }

    @Override
    public void bind(BindingViewHolder holder) {
        // Each bind re-fetches the order by UUID from the shared Orders store, so a
        // notifyDataSetChanged shows its latest state. If the store lacks that UUID, the
        // previously held order is kept.
        Order order = Orders.getInstance().getOrder(this.order.getOrderUuid());
        if (order != null) {
            this.order = order;
            // Notifies observers of this property id so bound views re-read the getters after the
            // swap.
            notifyPropertyChanged(768);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_order_history_item;
    }

    public Order getOrder() {
        return order;
    }

    public String getItemCountLabel() {
        // Example: a total quantity of 3 gives "3 " followed by the localized items string.
        return order.getTotalQuantity() + " " +
                UniversalOrlandoApplication.getAppContext().getString(R.string.items);
    }

    public String getStateName() {
        return order.getStateDisplayName();
    }

    public String getDateCreatedLabel() {
        // Two-digit month and day, then a four-digit year, separated by hyphens.
        return DateUtils.formatDate("MM-dd-yyyy", order.getDateCreated());
    }

    public String getStandName() {
        return order.getStandName();
    }
}
