/*
 * Shows one order in two swipeable tabs, status and details. Each tab is a fragment built from the
 * Order that createIntent put into the launching intent. onCreate inflates the bound layout,
 * attaches an empty status view model, wires the pager to the tab strip, and postpones the enter
 * transition. While the screen is resumed, it turns on the cart manager's web-socket flag, and it
 * turns the flag off again in onPause. Selecting a tab sends an analytics action: position 0 sends
 * the status event and position 1 sends the details event.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel;
import com.talbeza.orlandoresort.databinding.TabbedPagerBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.analytics.AnalyticsTracker;
import com.cynetor.vnfmdata.data.Order;

import java.util.HashMap;
import java.util.Map;

public class MobileFoodOrderingOrderStatusActivity extends BaseMobileFoodOrderingActivity {

    /**
     * Intent extra key. createIntent and getOrder must both use it for the order to round-trip.
     */
    private static final String EXTRA_MOBILE_FOOD_ORDERING_ORDER = "MobileFoodOrderingOrderStatusActivity:MOBILE_FOOD_ORDERING_ORDER";
    /**
     * Read once when the activity is constructed. The pager adapter takes the tab titles from it.
     */
    private TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    @Override
    protected boolean showCartIcon() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabbedPagerBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_food_ordering_status);
        setupToolbar(dataBinding.toolbar);
        bindViewModel(dataBinding);
        setupViewPager(dataBinding);

        // Holds back the enter transition after the views are set up. Something must later call
        // start on it, or the transition stays pending.
        supportPostponeEnterTransition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the web-socket flag is true only while this screen is in the
        // foreground.
        MobileFoodOrderingCartManager.instance.setWebSocketAsync(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobileFoodOrderingCartManager.instance.setWebSocketAsync(true);
    }

    private Order getOrder() {
        // Returns null if the intent was not built by createIntent and has no order extra. Each
        // call deserializes the extra again.
        return (Order) getIntent().getSerializableExtra(EXTRA_MOBILE_FOOD_ORDERING_ORDER);
    }

    /**
     * The Order is stored as a Serializable extra, which is the form getOrder reads back.
     */
    public static Intent createIntent(Context context, Order order) {
        Intent intent = new Intent(context, MobileFoodOrderingOrderStatusActivity.class);
        intent.putExtra(EXTRA_MOBILE_FOOD_ORDERING_ORDER, order);
        return intent;
    }

    private void setupViewPager(TabbedPagerBinding dataBinding) {
        MobileFoodOrderingOrderStatusActivity.OrderStatusPagerAdapter adapter = new MobileFoodOrderingOrderStatusActivity.OrderStatusPagerAdapter(getSupportFragmentManager());
        dataBinding.viewPager.setAdapter(adapter);
        // The tab strip is looked up by id rather than through the binding. setupWithViewPager
        // takes the tab titles from the adapter's getPageTitle.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(dataBinding.viewPager);
        dataBinding.viewPager.setAdapter(adapter);

        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // These positions match the adapter: 0 is status and 1 is details.
                if (position == 0) {
                    trackOrderStatusClick(analytics);
                } else if (position == 1) {
                    trackOrderDetailsClick(analytics);
                }
            }
        });
    }

    private void bindViewModel(TabbedPagerBinding dataBinding) {
        OrderStatusViewModel model = new OrderStatusViewModel();
        dataBinding.setStatusModel(model);
    }


    /**
     * Builds the details-tab event. The map keys event192 and event124 carry the text values.
     * mapKeys lists the same two numbers, 124 and 192. The event124 text is also passed as the
     * action name, and the first argument is null.
     */
    public static void trackOrderDetailsClick(AnalyticsTracker analytics) {
        String event192Value = "MFO Step 10 Order Details Click";
        String event124Value = "Order Details Click";
        String navigationPathValue = "Order Details";

        Map<String, String> mapSet = new HashMap<>();
        mapSet.put("event192", event192Value);
        mapSet.put("event124", event124Value);

        int[] mapKeys = new int[]{124, 192};

        analytics.trackAction(null, event124Value, mapKeys, navigationPathValue, mapSet);
    }

    /**
     * Same pattern as the details event, with events 124 and 191. The map also carries an evar84
     * entry, but mapKeys lists only 124 and 191.
     */
    public static void trackOrderStatusClick(AnalyticsTracker analytics) {
        String event191Value = "Order Status Click";
        String event124Value = "Order Status Click";
        String evar84Value = "Order Status Click";
        String navigationPathValue = "Order Status";

        Map<String, String> mapSet = new HashMap<>();
        mapSet.put("event191", event191Value);
        mapSet.put("event124", event124Value);
        mapSet.put("evar84", evar84Value);

        int[] mapKeys = new int[]{124, 191};

        analytics.trackAction(null, event124Value, mapKeys, navigationPathValue, mapSet);
    }

    /**
     * Inner class, so it reads the activity's intent and tridionConfig directly. getItem builds a
     * new fragment from a fresh getOrder call each time the pager asks for one.
     */
    public class OrderStatusPagerAdapter extends FragmentPagerAdapter {
        public OrderStatusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages. getItem and getPageTitle switch only on positions 0 and 1.
            return 2; // order status and details
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return OrderDetailsFragment.newInstance(getOrder());
                case 0:
                // Any position other than 1 falls through to the status tab.
                default:
                    return OrderStatusFragment.newInstance(getOrder());
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    // Tab titles come from the config read when the activity was created.
                    return tridionConfig.getMfoStatusDetailsTabLabel();
                case 0:
                default:
                    return tridionConfig.getMfoStatusStatusTabLabel();
            }
        }
    }
}
