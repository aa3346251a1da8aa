/*
 * Hosts the guest feedback screen. On a fresh creation it finds the container view and places in
 * it a new feedback fragment, built with the title string resource id. Every other lifecycle
 * override only calls the superclass and then logs the event, so the activity holds no further
 * state of its own beyond the container reference.
 */
package com.talbeza.orlandoresort.controller.userinterface.feedback;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

/**
 * Displays the Guest Feedback fragment
 */
public class GuestFeedbackActivity extends BaseNetworkActivity {

    //Members
    /////////////////////////////////////
    private ViewGroup container;


    //Lifecycle Events
    ///////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + ((null == savedInstanceState)?"==":"!=") + " null");
        setContentView(R.layout.activity_guest_feedback);

        // The container is kept in a field, but only onCreate reads it.
        container = findViewById(R.id.activity_guest_feedback_container);

        // This is skipped on recreation because the fragment manager restores the existing
        // fragment; adding it again would leave two copies in the container.
        if ((null == savedInstanceState) && (null != container)) {
            // A resource id is passed rather than text, so the fragment resolves the title string
            // itself.
            GuestFeedbackFragment fragment = GuestFeedbackFragment.newInstance(R.string.guest_feedback_title);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(container.getId(), fragment, fragment.getClass().getName());
            fragmentTransaction.commit();
        }
    }

    /**
     * The remaining overrides each call super before logging, so logging never runs ahead of the
     * framework's own handling.
     */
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
