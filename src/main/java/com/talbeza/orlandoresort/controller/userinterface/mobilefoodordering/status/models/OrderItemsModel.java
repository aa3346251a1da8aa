/*
 * A bindable section that lists an order's non-tax items. Each item becomes an OrderItemModel row
 * in the section's own adapter, which is created without a listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.cynetor.vnfmdata.data.Order;

public class OrderItemsModel extends BaseBindingItem {
  private final ItemAdapter adapter;

  public OrderItemsModel(Order order) {
    adapter = new ItemAdapter(null);

    bindOrder(order);
  }

  @Override public int getLayoutId() {
    return R.layout.mobile_food_ordering_order_details_items;
  }

  public ItemAdapter getDataBoundAdapter(){
    return adapter;
  }

  public void addItem(BaseBindingItem item){
    adapter.addItem(item);
  }

  public void bindOrder(Order order){
    // The items are listed afresh on each update; tax lines are skipped.
    adapter.clearItems();
    // A null order leaves the list empty. For example, rebinding with null after three rows were
    // shown clears all three.
    if (order!= null) {
      for(Order.Item item : order.getItems()){
        if(!item.isTax()) {
          addItem(new OrderItemModel(item.getQuantity(), item.getName(), item.getTotalPrice(), item.getModifiers()));
        }
      }
    }
  }
}
