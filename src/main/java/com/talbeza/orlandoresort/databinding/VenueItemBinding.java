/*
 * Abstract data binding base for a venue row: a divider view, logo and badge images, an
 * aspect-ratio photo and four text views (name, address, hours and status). It also declares two
 * bound variables, the venue stand item and an action listener. The constructor stores the views
 * in public final fields after handing the component, root and local field count to
 * ViewDataBinding. The protected variable fields are left for subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces.VenueActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem;
import com.talbeza.orlandoresort.view.imageview.AspectRatioImageView;

public abstract class VenueItemBinding extends ViewDataBinding {
  public final View viewDivider;

  public final ImageView ivLogo;

  public final TextView tvName;

  public final TextView tvAddress;

  public final AspectRatioImageView ivPhoto;

  public final TextView tvHours;

  public final ImageView ivBadge;

  public final TextView tvStatus;

  protected VenueStandItem venueModel;

  protected VenueActionListener venueCallbacks;

  /**
   * Views are matched by position, and the parameters include four TextViews and two ImageViews,
   * so a swapped argument still compiles.
   */
  protected VenueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewDivider, ImageView ivLogo, TextView tvName, TextView tvAddress,
      AspectRatioImageView ivPhoto, TextView tvHours, ImageView ivBadge, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDivider = viewDivider;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.ivPhoto = ivPhoto;
    this.tvHours = tvHours;
    this.ivBadge = ivBadge;
    this.tvStatus = tvStatus;
  }
}
