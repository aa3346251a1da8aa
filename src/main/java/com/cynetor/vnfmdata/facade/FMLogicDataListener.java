/*
 * Base listener for logic-layer order, cart and payment events; every callback does nothing until
 * overridden, and equality follows the uuid so list lookups can match a listener by identifier.
 */
package com.cynetor.vnfmdata.facade;

import com.cynetor.vnfmdata.data.Order;

import java.io.Serializable;

public class FMLogicDataListener implements Serializable {

    /* Used for equals */
    private String uuid;

    public FMLogicDataListener() {
        super();
    }

    public FMLogicDataListener(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FMLogicDataListener)) return false;
        FMLogicDataListener that = (FMLogicDataListener) o;
        // With a uuid, listeners match by uuid alone, so two instances built with "a" are equal;
        // without one, only the same object matches.
        return this.uuid != null ? this.uuid.equals(that.uuid) : super.equals(o);
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    public void onOrdersChanged() {

    }

    public void onOrderAdded(Order order) {

    }

    public void onOrderUpdated(Order order) {

    }

    public void onOrdersListStatusChanged(Integer state) {

    }

    public void onCart2EntryQuantityChanged() {

    }

    public void onCart2TotalChanged() {

    }

    public void onPaymentMethodChanged() {

    }
}
