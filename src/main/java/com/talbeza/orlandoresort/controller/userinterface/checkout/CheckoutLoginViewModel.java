/*
 * Bindable state for the checkout choice screen: the shared config read once at construction, the
 * order id, and an item adapter that wraps the choice listener. Each setter notifies data binding
 * with its own property id.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

public class CheckoutLoginViewModel extends BaseObservable {

    private final TridionConfig tridionConfig;
    private String orderId;
    private ItemAdapter adapter;

    /**
     * The listener goes only into the adapter; the view model keeps no other reference to it.
     */
    public CheckoutLoginViewModel(CheckoutChoiceListener listener) {
        super();
        tridionConfig = CartInventoryErrors.getTridionConfig();
        initAdapter(listener);

    }

    void initAdapter(CheckoutChoiceListener listener) {
        setAdapter(new ItemAdapter(listener));
    }

    public TridionConfig getTridionConfig() {
        return tridionConfig;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyPropertyChanged(764);
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(13);
    }

}
