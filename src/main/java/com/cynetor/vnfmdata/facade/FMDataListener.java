package com.cynetor.vnfmdata.facade;

import com.cynetor.vnfmdata.data.Order;

/**
 * Order events that FMDataManager passes on. The handlers do nothing; override those needed.
 */
public class FMDataListener {

    public void onOrdersChanged() {}

    public void onOrderAdded(Order order) {}

    public void onOrderUpdated(Order order) {}

    public void onOrdersListStatusChanged(Integer status) {}

    public void onPaymentMethodChanged() {}
}
