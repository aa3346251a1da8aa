/*
 * Fragment counterpart of BaseBindings: static setters that assign a Localizer, a Marker2 and a
 * ReservationRepository directly to BaseFragment fields.
 */
package com.solranex.ridereservation.ui.base;

import com.solranex.ridereservation.interfaces.Localizer;
import com.solranex.ridereservation.interfaces.Marker2;
import com.solranex.ridereservation.network.ReservationRepository;

/** Injects collaborators into the fields of a {@link BaseFragment}. */
public final class SecondaryBaseBindings {
  
  public static void setFirstListener(BaseFragment fragment, Localizer listener) {
    fragment.contentProvider = listener;
  }
  
  /**
   * Marker2 goes into dataSource here, whereas BaseBindings puts it in a field named marker.
   */
  public static void setSecondListener(BaseFragment fragment, Marker2 listener) {
    fragment.dataSource = listener;
  }
  
  public static void setNetworkClient(
      BaseFragment fragment, ReservationRepository networkClient
  ) {
    fragment.repository = networkClient;
  }
}
