/*
 * Abstract data-binding base for a reservation banner layout; it keeps the single UPRBannerView
 * handed in by a subclass and declares a protected BannerItem model that this class never assigns.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.banner.UPRBannerView;
import com.solranex.ridereservation.ui.reservation.baseobservable.BannerItem;

public abstract class ReservationBannerBinding extends ViewDataBinding {

  public final UPRBannerView banner;

  protected BannerItem viewModel;

  protected ReservationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UPRBannerView banner
      ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.banner = banner;
  }

}
