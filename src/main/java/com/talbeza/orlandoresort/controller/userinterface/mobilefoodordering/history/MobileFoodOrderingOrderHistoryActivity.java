/*
 * Shows the list of food orders and opens the status screen for a tapped order. The list model is
 * built in the constructor, before onCreate, from the orders the data facade holds at that moment;
 * the layout binding then reads that model and the click listener. From onResume to onPause, the
 * cart manager's web socket is on and a facade listener is registered. That listener only re-binds
 * the existing rows when an order update arrives.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.interfaces.OrderClickListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryListModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.MobileFoodOrderingOrderStatusActivity;
import com.talbeza.orlandoresort.databinding.OrderHistoryBinding;
import com.cynetor.vnclientcore.FMDataFacadeListener;
import com.cynetor.vnfmdata.data.Order;

public class MobileFoodOrderingOrderHistoryActivity extends BaseMobileFoodOrderingActivity {

    private OrderHistoryListModel adapterModel;
    /**
     * Field initializers run before the constructor body, so this is non-null when passed to
     * OrderHistoryListModel. The lambda ignores the view and defers to openOrderStatus.
     */
    private OrderClickListener clickListener = (view, order) -> openOrderStatus(view, order);

    /**
     * Pushed updates only call notifyDataSetChanged, so rows are refreshed but never added or
     * removed. An order that first appears after this activity was constructed is not listed by
     * this instance.
     */
    private FMDataFacadeListener dataListener = new FMDataFacadeListener() {
        @Override
        public void onOrderUpdated(Order order) {
            adapterModel.update();
        }
    };

    public MobileFoodOrderingOrderHistoryActivity() {
        // Built at construction rather than in onCreate, so the order snapshot is taken when the
        // activity object is created.
        adapterModel = new OrderHistoryListModel(clickListener);
    }

    private void openOrderStatus(View view, Order order) {
        Intent intent = MobileFoodOrderingOrderStatusActivity.createIntent(this, order);
        startActivity(intent);
    }

    @Override
    protected boolean showCartIcon() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OrderHistoryBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_mobile_food_order_history);
        binding.setHistoryModel(adapterModel);
        binding.setHistoryListener(clickListener);
        setupToolbar(binding.toolbar);

        MobileFoodOrderingUtils.trackScreenWithLabels("My Orders", null, null, "My Orders", analytics);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: the socket and the listener are active only while the screen is
        // resumed, so a paused screen receives no updates.
        MobileFoodOrderingCartManager.instance.setWebSocketAsync(false);
        MobileFoodOrderingCartManager.instance.removeFacadeListenerAsync(dataListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows first, to pick up changes made while paused, before live updates are
        // re-enabled.
        adapterModel.update();

        MobileFoodOrderingCartManager.instance.setWebSocketAsync(true);
        MobileFoodOrderingCartManager.instance.addFacadeListenerAsync(dataListener);
    }

    /**
     * No extras are needed, because the list model reads its orders from the facade.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MobileFoodOrderingOrderHistoryActivity.class);
        context.startActivity(intent);
    }
}
