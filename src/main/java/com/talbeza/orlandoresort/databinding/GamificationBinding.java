/*
 * Binds two image views, firstImage and secondImage, to a TwoColumnImagesItem and a
 * GamificationListener. No setters are declared here, so both variables can be reached only from
 * subclasses. The constructor stores the two views after the base setup.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.TwoColumnImagesItem;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;

public abstract class GamificationBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  protected GamificationListener mListener;

  protected TwoColumnImagesItem mItem;

  protected GamificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
