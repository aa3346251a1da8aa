/*
 * Hosts the alerts list: it sets the layout and toolbar title, then places an AlertsListFragment
 * in the list container. The other lifecycle overrides only log.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

/**
 * This activity displays the list of alerts.
 */
public class AlertsListActivity extends BaseNetworkActivity {
    private ViewGroup listContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs whether this is a fresh start or a recreation.
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_alerts_list);

        setToolbarTitleResource(R.string.action_title_alerts);

        listContainer = findViewById(R.id.activity_alerts_list_container);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy. A layout without the
        // container gets no fragment.
        if (savedInstanceState == null && listContainer != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            AlertsListFragment fragment = AlertsListFragment.newInstance();
            // replace clears anything already in the container, and the class-name tag lets the
            // fragment be looked up by tag later.
            ft.replace(listContainer.getId(), fragment, fragment.getClass().getName());
            ft.commit();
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
