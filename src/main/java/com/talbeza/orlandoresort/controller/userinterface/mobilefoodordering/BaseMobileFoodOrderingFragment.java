/*
 * Base fragment for food-ordering screens that carries an Order in its arguments and shares
 * loading state with its host. newArguments stores the order under a private key and getOrder
 * reads it back. onAttach fills the injected fields. When the host is a
 * BaseMobileFoodOrderingActivity, onAttach also takes that activity's loading state in place of
 * the fragment's own.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;
import com.cynetor.vnfmdata.data.Order;

public class BaseMobileFoodOrderingFragment extends Fragment {
    protected LoadingViewModel loadingState = new LoadingViewModel();

    private static final String
            MOBILE_FOOD_ORDERING_ORDER = "BaseMobileFoodOrderingFragment:MOBILE_FOOD_ORDERING_ORDER";


    protected LocalizedStrings localization;

    protected AnalyticsTracker analytics;

    public static Bundle newArguments(Order order) {
        Bundle args = new Bundle();
        args.putSerializable(MOBILE_FOOD_ORDERING_ORDER, order);
        return args;
    }

    protected CoreDataLayer dataManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponentHolder.getInstance(getContext()).getComponent().injectBaseMobileFoodOrderingFragment(this);

        if (context instanceof BaseMobileFoodOrderingActivity) {
            this.loadingState = ((BaseMobileFoodOrderingActivity) context).loadingState;
        }
    }

    public Order getOrder() {
        // Returns null when no arguments were set, or when they hold no order under this key.
        return getArguments() != null ? (Order) getArguments().getSerializable(MOBILE_FOOD_ORDERING_ORDER) : null;
    }
}
