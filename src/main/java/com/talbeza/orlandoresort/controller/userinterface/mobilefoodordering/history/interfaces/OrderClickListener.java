/*
 * Row-tap callback for order history, typed as an ItemAdapter listener so the list adapter can
 * accept it.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.interfaces;

import android.view.View;

import com.solranex.core.binding.ItemAdapter;
import com.cynetor.vnfmdata.data.Order;

public interface OrderClickListener extends ItemAdapter.Listener {

    void onOrderClick(View itemView, Order order);
}
