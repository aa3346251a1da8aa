/*
 * Shows the details tab for one order. In onCreateView it builds a holder of section models in
 * display order: ordered items (only if there are any), totals, payment info and customer service.
 * It binds them along with a callback listener whose reload action opens the phone dialer with the
 * customer-service number. While resumed, it registers a listener with the cart manager. When that
 * listener gets an update for the same order UUID, it refreshes the items and totals models in
 * place.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingFragment;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.CustomerServiceModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemsHolder;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemsModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderPaymentInfoModel;
import com.talbeza.orlandoresort.databinding.MobileFoodOrderingOrderDetailsBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.cynetor.vnclientcore.FMDataFacadeListener;
import com.cynetor.vnfmdata.data.Order;

public class OrderDetailsFragment extends BaseMobileFoodOrderingFragment {

    /**
     * The two models below are created in populateOrderDetails and updated later by orderListener.
     */
    private CartTotalsModel summaryModel;
    private OrderItemsModel headerModel;
    private TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    public OrderDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the order in the fragment arguments through newArguments, which keeps it available
     * when the fragment is re-created.
     */
    public static OrderDetailsFragment newInstance(Order order) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();

        Bundle args = newArguments(order);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles bound callbacks. The entry-change and cart-emptied callbacks do nothing. reload is
     * used here to start a call to customer service.
     */
    private OrderStatusListener actionListener = new OrderStatusListener() {
        @Override
        public void onEntriesChanged() {

        }

        @Override
        public void onCartEmptied() {

        }

        @Override
        public void reload() {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + tridionConfig.getMfoStatusCustomerServiceNumber()));
            startActivity(intent);


        }
    };

    @SuppressWarnings("deprecation")
    private void populateOrderDetails(MobileFoodOrderingOrderDetailsBinding dataBinding,
                                      Order order) {
        OrderItemsHolder models = new OrderItemsHolder(actionListener);

        //items ordered
        headerModel = new OrderItemsModel(order);

        // Skips the items section when the adapter has zero rows. headerModel is still kept so
        // that later order updates can fill it.
        if (headerModel.getDataBoundAdapter().getItemCount() > 0) {
            models.addItem(headerModel);
        }

        // Totals, payment and customer service are always added, and the order of the addItem
        // calls is the order they appear on screen.
        summaryModel = new CartTotalsModel(order);
        models.addItem(summaryModel);

        //payment info
        models.addItem(new OrderPaymentInfoModel(order));

        //customer service
        models.addItem(new CustomerServiceModel());

        dataBinding.setOrderStatusModel(models);
        // The same listener serves as the holder's listener and as the layout's callbacks.
        dataBinding.setOrderStatusCallbacks(actionListener);

        MobileFoodOrderingUtils.trackScreenWithLabels("Order Details", order.getStandName(), null, "Order Details", analytics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        MobileFoodOrderingOrderDetailsBinding dataBinding = MobileFoodOrderingOrderDetailsBinding.inflate(inflater);
        // With no order in the arguments, the layout is returned empty and the two models stay
        // null.
        if (getOrder() != null) {
            populateOrderDetails(dataBinding, getOrder());
        }
        return dataBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The facade listener is registered only between onResume and onPause, so updates that
        // arrive while paused are not applied.
        MobileFoodOrderingCartManager.instance.removeFacadeListenerAsync(orderListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobileFoodOrderingCartManager.instance.addFacadeListenerAsync(orderListener);
    }


    private FMDataFacadeListener orderListener = new FMDataFacadeListener() {
        @Override
        public void onOrderUpdated(Order order) {
            // Updates are ignored for other orders. Because onCreateView runs before onResume,
            // headerModel and summaryModel are already set whenever getOrder is non-null.
            if(getOrder() != null && order.getOrderUuid().equals(getOrder().getOrderUuid())){ //only update status of this order
                headerModel.bindOrder(order);
                summaryModel.updateFromOrder(order);
            }
        }
    };
}
