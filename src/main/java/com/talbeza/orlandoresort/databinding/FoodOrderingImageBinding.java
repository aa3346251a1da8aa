/*
 * Binds one aspect-ratio image for food ordering, with an item splash model as its data and a
 * shared action listener beside it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel;
import com.talbeza.orlandoresort.view.imageview.AspectRatioImageView;

public abstract class FoodOrderingImageBinding extends ViewDataBinding {
  public final AspectRatioImageView foodImage;

  /**
   * Both data fields are protected and never assigned in this class, so they start null.
   */
  protected ItemSplashModel mSharedModel;

  protected SharedActionListener mSharedListener;

  protected FoodOrderingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView foodImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodImage = foodImage;
  }
}
