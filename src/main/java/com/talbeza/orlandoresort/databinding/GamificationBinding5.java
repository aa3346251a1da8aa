/*
 * Abstract data binding for a full-width badge image item, holding a gamification listener and a
 * FullWidthImageItem as its view model. No setters are declared here, so subclasses or this
 * package fill those fields.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthImageItem;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;

public abstract class GamificationBinding5 extends ViewDataBinding {
  public final ImageView badgeImage;

  protected GamificationListener mGamificationCallback;

  protected FullWidthImageItem mGamificationViewModel;

  protected GamificationBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
  }
}
