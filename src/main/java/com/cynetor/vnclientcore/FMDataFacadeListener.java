/*
 * Base listener whose callbacks are all empty; subclasses override only the cart, order and credit
 * card events the facade forwards to them.
 */
package com.cynetor.vnclientcore;

import com.cynetor.vnfmdata.data.Order;

import java.io.Serializable;

public class FMDataFacadeListener implements Serializable
{

    public void onCart2EntryQuantityChanged()
    {
    }

    public void onOrderAdded(Order order)
    {
    }

    public void onOrderUpdated(Order order)
    {
    }

    public void onOrdersListStatusChanged(Integer status)
    {
    }

    public void onCreditCardChanged()
    {
    }
}
