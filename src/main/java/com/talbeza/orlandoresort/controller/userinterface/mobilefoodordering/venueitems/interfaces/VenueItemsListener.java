/*
 * Callbacks from the venue item list: a row tap, passing the tapped view for shared-element
 * transitions, and a retry request, plus the inherited shared action callback.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces;

import android.view.View;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;

public interface VenueItemsListener extends SharedActionListener {

    void onItemClicked(View itemView, VenueMenuItemModel item);

    void onRetryRequested();
}
