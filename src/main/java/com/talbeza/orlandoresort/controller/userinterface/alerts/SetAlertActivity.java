/*
 * Hosts the screen for editing one alert. Callers build the launch intent with createArguments and
 * then createIntent, which nests the alert bundle under KEY_ARG_BUNDLE. On first creation,
 * onCreate unwraps that nested bundle, chooses a fragment by the alert's type id (wait time, show
 * time or ride open) and places it in the container. Any other type id leaves the container empty.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertType;

public class SetAlertActivity extends BaseNetworkActivity {

    private ViewGroup alertContainer;

    public static Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, SetAlertActivity.class).putExtra("KEY_ARG_BUNDLE", bundle);
    }

    public static Bundle createArguments(AlertEntity alertObject) {

        Bundle bundle = new Bundle();

        bundle.putParcelable("KEY_ARG_ALERT_OBJECT_JSON", alertObject);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_alert);

        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        AlertEntity alertObject = null;

        if (bundle != null) {

            // The alert sits one level down, in the bundle createIntent nested, so both levels are
            // null-checked before reading it.
            bundle = bundle.getBundle("KEY_ARG_BUNDLE");

            if (bundle != null) {
                alertObject = bundle.getParcelable("KEY_ARG_ALERT_OBJECT_JSON");
            }
        }

        alertContainer = findViewById(R.id.activity_set_alert_container);

        // Skipped on recreation because the fragment manager restores the fragment already added;
        // adding it again would stack a second copy.
        if (savedInstanceState == null && alertContainer != null && alertObject != null) {
            NetworkFragment fragment = null;

            if (alertObject.getAlertTypeId() == AlertType.WAIT_TIME.getValue()) {
                fragment = WaitTimeAlertFragment.newInstance(alertObject);
            } else if (alertObject.getAlertTypeId() == AlertType.SHOW_TIME.getValue()) {
                fragment = ShowTimeAlertFragment.newInstance(alertObject);
            } else if (alertObject.getAlertTypeId() == AlertType.RIDE_OPEN.getValue()) {
                fragment = RideOpenAlertFragment.newInstance(alertObject);
            }

            if (fragment != null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                // Tagging with the class name lets the fragment be found later with
                // findFragmentByTag.
                transaction.replace(alertContainer.getId(), fragment, fragment.getClass().getName());

                transaction.commit();
            }
        }
    }
}
