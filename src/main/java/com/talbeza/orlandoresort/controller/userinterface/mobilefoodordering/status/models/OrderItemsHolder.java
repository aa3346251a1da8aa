/*
 * Wraps an ItemAdapter created with the given status listener. Callers add bindable items through
 * it and hand the same adapter to a data-bound list.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusListener;

/*
* Repeater containers which can be used with a Databinding ItemAdapter.
* */
public class OrderItemsHolder {
  private final ItemAdapter adapter;

  public OrderItemsHolder(OrderStatusListener listener) {
    adapter = new ItemAdapter(listener);
  }

  public void addItem(BaseBindingItem item){
    adapter.addItem(item);
  }

  public ItemAdapter getDataBoundAdapter(){
    return adapter;
  }
}
