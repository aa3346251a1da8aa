/*
 * Exposes a title, a caption and a colour resource to a data-bound label view; each setter stores
 * its value and then fires its own property-change notification so bound views re-read that field.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels;

import androidx.annotation.ColorRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * A view model for a title + caption label view
 */
public class LabelViewModel extends BaseObservable {
  @Bindable
  private String title, caption;
  /**
   * Holds a colour resource id rather than a resolved colour value, as the ColorRes annotation
   * marks.
   */
  @Bindable
  @ColorRes
  private int colorRes;

  @Bindable
  public String getCaption() {
    return caption;
  }

  @Bindable
  @ColorRes
  public int getColorRes() {
    return colorRes;
  }

  @Bindable
  public String getTitle() {
    return title;
  }

  public void setCaption(String caption) {
    this.caption = caption;
    notifyPropertyChanged(177);
  }

  public void setColorRes(@ColorRes int colorRes) {
    this.colorRes = colorRes;
    notifyPropertyChanged(178);
  }

  public void setTitle(String title) {
    this.title = title;
    notifyPropertyChanged(179);
  }
}
