package com.cynetor.vnfmdata.facade;

import com.cynetor.vnfmdata.data.cart.Cart2;

/**
 * Passes the events of the cart that FMLogicDataManager created on to its listeners.
 */
class FMLogicCartListener extends Cart2.Listener {

    @Override
    public void onCart2EntryQuantityChanged() {
        FMLogicDataManager.getInstance().notifyListeners("onCart2EntryQuantityChanged", null);
    }

    @Override
    public void onCart2TotalChanged() {
        FMLogicDataManager.getInstance().notifyListeners("onCart2TotalChanged", null);
    }
}
