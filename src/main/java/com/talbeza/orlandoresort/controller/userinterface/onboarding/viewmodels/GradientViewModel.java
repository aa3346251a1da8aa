/*
 * Holds a top-to-bottom gradient drawable as a bindable background, rebuilt from a colour array
 * each time setGradientColors is called and announced to bound views through a property-change
 * notification.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels;

import android.graphics.drawable.GradientDrawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talbeza.orlandoresort.controller.userinterface.utils.GradientUtils;

public class GradientViewModel extends BaseObservable {
  @Bindable
  private GradientDrawable background;

  private void setBackground(GradientDrawable background) {
    this.background = background;
    notifyPropertyChanged(756);
  }

  public GradientDrawable getBackground() {
    return background;
  }

  /**
   * Set the new gradient color
   * @param colors colors
   */
  public void setGradientColors(final int[] colors) {
    // Each call replaces the stored drawable with the one built from the given colours, then
    // notifies bound views.
    setBackground(GradientUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                                       colors, 0.0F));
  }
}
