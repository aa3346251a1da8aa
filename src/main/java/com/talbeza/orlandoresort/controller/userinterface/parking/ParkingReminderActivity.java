/*
 * Hosts the parking reminder screen: it inflates a container layout and, on a fresh start, places
 * a reminder fragment built from the current parking location's section, then titles the toolbar
 * from the same content string given to the fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.parking;

import android.os.Bundle;
import android.view.ViewGroup;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.model.state.parking.ParkingLocation;
import com.talbeza.orlandoresort.model.state.parking.ParkingStateProvider;

import timber.log.Timber;

public class ParkingReminderActivity extends BaseNetworkActivity {


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") +
             " null");
    setContentView(R.layout.activity_parking_reminder);
    ViewGroup container =
            (ViewGroup) findViewById(R.id.activity_parking_reminder_container);


    // The fragment is added only on a first creation, because after a restore the fragment manager
    // brings back the existing fragment and adding again would stack a duplicate; it is also
    // skipped when the container is absent from the layout.
    if (savedInstanceState == null && container != null) {
      final ParkingLocation location =
              ParkingStateProvider.getCurrentLocation();
      final ParkingReminderFragment fragment =
              ParkingReminderFragment.newInstance(
                      uprContentProvider.getString("com.solranex.navigation.parking_reminder"),
                      location.getSection());

      getSupportFragmentManager().beginTransaction().replace(container.getId(),
              fragment,
              ParkingReminderFragment.FRAGMENT_TAG).commit();
    }

    setToolbarTitle(uprContentProvider.getString("com.solranex.navigation.parking_reminder"));
  }
}
