/*
 * Binds a food ordering tile: a container, a badge, a title, an aspect-ratio image, and a status
 * icon with status text. The tile is backed by a venue splash model and a shared action listener.
 * The six views are passed in by position and stored in that order, so swapping two same-typed
 * arguments, such as the two ImageViews, would bind the wrong view without any error.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.VenueSplashModel;
import com.talbeza.orlandoresort.view.imageview.AspectRatioImageView;

public abstract class FoodOrderingItemBinding extends ViewDataBinding {
  public final View itemContainer;

  public final ImageView itemBadge;

  public final TextView itemTitle;

  public final AspectRatioImageView itemImage;

  public final ImageView itemStatusIcon;

  public final TextView itemStatusText;

  /**
   * Named for an item but typed as VenueSplashModel, so only that type fits here.
   */
  protected VenueSplashModel mSharedItemModel;

  protected SharedActionListener mSharedListener;

  protected FoodOrderingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemContainer, ImageView itemBadge, TextView itemTitle, AspectRatioImageView itemImage,
      ImageView itemStatusIcon, TextView itemStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemBadge = itemBadge;
    this.itemTitle = itemTitle;
    this.itemImage = itemImage;
    this.itemStatusIcon = itemStatusIcon;
    this.itemStatusText = itemStatusText;
  }
}
