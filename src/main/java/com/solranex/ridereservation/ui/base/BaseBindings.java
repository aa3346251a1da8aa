/*
 * Static setters that each write one dependency straight into a BaseActivity field, so those
 * fields must stay visible to this package.
 */
package com.solranex.ridereservation.ui.base;

import com.solranex.ridereservation.interfaces.ContentLauncher;
import com.solranex.ridereservation.interfaces.Localizer;
import com.solranex.ridereservation.interfaces.Marker2;
import com.solranex.ridereservation.network.ReservationRepository;

/** Injects collaborators into the fields of a {@link BaseActivity}. */
public final class BaseBindings {
  
  /**
   * Each setter overwrites its field with no null check, so calling it again replaces the earlier
   * dependency.
   */
  public static void setFirstListener(BaseActivity activity, Localizer listener) {
    activity.contentProvider = listener;
  }
  
  public static void setSecondListener(BaseActivity activity, Marker2 listener) {
    activity.marker = listener;
  }
  
  public static void setNetworkClient(
      BaseActivity activity, ReservationRepository networkClient
  ) {
    activity.repository = networkClient;
  }
  
  /**
   * Only the activity side has a ContentLauncher setter; SecondaryBaseBindings has no counterpart.
   */
  public static void setThirdListener(BaseActivity activity, ContentLauncher listener) {
    activity.session = listener;
  }
}
