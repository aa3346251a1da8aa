package com.talbeza.orlandoresort.controller.userinterface.parking;

import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

/**
 * Hosts the list of parking sections; the list hands the picked section back as this screen's
 * result.
 */
public class ParkingSectionSelectActivity extends BaseNetworkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_reminder);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_parking_reminder_container, ParkingSectionSelectFragment.newInstance())
                    .commit();
        }
        setToolbarTitle(getString(R.string.parking_reminder_select_section));
    }
}
