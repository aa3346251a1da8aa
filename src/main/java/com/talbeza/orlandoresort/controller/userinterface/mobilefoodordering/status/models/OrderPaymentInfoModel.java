/*
 * A bindable item that shows the order's creation date, order number and stand name, each read
 * from the held order whenever the binding asks.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.cynetor.vnfmdata.data.Order;

public class OrderPaymentInfoModel extends BaseBindingItem {
  /**
   * Must not be null, because every getter dereferences it.
   */
  private Order order;
  public OrderPaymentInfoModel(Order order){
    this.order = order;
  }

  @Override public int getLayoutId() {
    return R.layout.mobile_food_ordering_order_details_payment_info;
  }

  public String getFormattedDate(){
    return DateUtils.formatDate("MM-dd-yyyy", order.getDateCreated());
  }

  public String getOrderNumber(){
    // An order with no submission result yet shows an empty order number.
    return order.getSubmissionResult() == null ? "" : order.getSubmissionResult().getOrderNumber();
  }

  public String getStandName(){
    return order.getStandName();
  }


}
