/*
 * Screen for the dining plan. It hosts DiningPlanFragment in its container and takes its toolbar
 * title from uprContentProvider.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.FilterLabel;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class DiningPlanDetailActivity extends BaseNetworkActivity {

    public static Intent createIntent(final Context context) {
        return new Intent(context, DiningPlanDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + ((savedInstanceState == null)? "==" : "!=") + " null");

        setContentView(R.layout.activity_dining_plan_detail);

        ViewGroup root = findViewById(R.id.activity_dining_plan_container);

        // Runs only on a first creation. After recreation the fragment manager restores the
        // earlier fragment, and adding another would stack a duplicate. A missing container skips
        // the fragment.
        if ((savedInstanceState == null) && (root != null)) {
            // Create a new Fragment to be placed in the activity layout
            DiningPlanFragment fragment = DiningPlanFragment.newInstance();

            // Place the fragment in the container
            getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment, fragment.getClass().getName()).commit();
        }

        // The title text is looked up by the key of the UNIVERSAL_DINING_PLAN filter label and is
        // set on each creation, whether restored or not.
        String title = uprContentProvider.getString(FilterLabel.UNIVERSAL_DINING_PLAN.getKey());
        setToolbarTitle(title);
    }

}
