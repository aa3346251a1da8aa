/*
 * Callbacks the venue list binds to its stand rows and to its view-orders button, extending the
 * generic item-adapter listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces;

import android.view.View;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem;
import com.solranex.core.binding.ItemAdapter;

public interface VenueActionListener extends ItemAdapter.Listener {
    void onVenueClicked(View v, VenueStandItem x);
    void onViewOrdersClicked();
}
