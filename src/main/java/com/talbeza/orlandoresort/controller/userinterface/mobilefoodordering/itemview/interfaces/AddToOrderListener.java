/*
 * Item-screen listener: the shared onActionClicked callback plus a tap on the add-to-order button.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.interfaces;

import android.view.View;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener;

public interface AddToOrderListener extends SharedActionListener {

    void onAddToOrderClicked(View button);

}
