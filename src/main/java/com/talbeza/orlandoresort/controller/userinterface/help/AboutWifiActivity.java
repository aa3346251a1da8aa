/*
 * Hosts a single AboutWifiFragment in the container view of its layout, and its other overrides
 * only call super and log through Timber. onCreate inflates the layout, finds the container and
 * adds the fragment only on a fresh start. On re-creation the fragment manager restores the
 * fragment saved during onSaveInstanceState, so no second copy is stacked.
 */
package com.talbeza.orlandoresort.controller.userinterface.help;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class AboutWifiActivity extends BaseNetworkActivity {

    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_about_wifi);

        container = findViewById(R.id.activity_about_wifi_container);

        // A non-null bundle means the activity is being re-created and the fragment is already
        // restored. A missing container means the layout has no slot for it, so nothing is added.
        if (savedInstanceState == null && container != null) {
            //Let's add our Fragment
            AboutWifiFragment aboutWifiFragment = AboutWifiFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The class-name tag lets findFragmentByTag locate this fragment later.
            transaction.replace(container.getId(), aboutWifiFragment, aboutWifiFragment.getClass().getName());

            // Commit the transaction
            transaction.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("onStop");
    }
}
