/*
 * Hosts a TicketAssistanceFragment in the layout's container and logs its lifecycle callbacks
 * through Timber, calling super first in every override. The fragment is added only when onCreate
 * receives no saved state. Otherwise the fragment manager brings back the one saved through
 * onSaveInstanceState.
 */
package com.talbeza.orlandoresort.controller.userinterface.help;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class TicketAssistanceActivity extends BaseNetworkActivity {

    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=")
                + " null");

        setContentView(R.layout.activity_ticket_assistance);

        container = findViewById(R.id.activity_ticket_assistance_container);

        // Also skipped if the layout lacks the container view, which leaves the screen without the
        // fragment.
        if (savedInstanceState == null && container != null) {
            //Let's add our Fragment
            TicketAssistanceFragment ticketAssistanceFragment = TicketAssistanceFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // replace, rather than add, clears anything already in the container, and the
            // class-name tag lets findFragmentByTag locate the fragment.
            transaction.replace(container.getId(), ticketAssistanceFragment, ticketAssistanceFragment
                    .getClass()
                    .getName());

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

    /**
     * super must run so that fragment state goes into outState; the null check in onCreate relies
     * on that.
     */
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
