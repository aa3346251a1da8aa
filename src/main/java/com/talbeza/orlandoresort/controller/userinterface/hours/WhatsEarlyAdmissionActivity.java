package com.talbeza.orlandoresort.controller.userinterface.hours;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

/**
 * The park hours' "What's early admission" page: hosts WhatsEarlyAdmissionFragment.
 */
public class WhatsEarlyAdmissionActivity extends BaseNetworkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_whats_early_admission);

        ViewGroup container = findViewById(R.id.activity_whats_early_admission_container);

        // First launch only: on recreation the fragment manager restores the fragment it held.
        if (savedInstanceState == null && container != null) {
            WhatsEarlyAdmissionFragment fragment = WhatsEarlyAdmissionFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(container.getId(), fragment, fragment.getClass().getName());
            transaction.commit();
        }
        setToolbarTitle(getString(R.string.whats_early_admission_title));
    }
}
