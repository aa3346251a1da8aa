/*
 * Holds typed references to a swimlane card's views and two bindable fields. Neither field has a
 * setter here, so only a subclass or same-package code can assign them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGamePOICardBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;

/**
 * Swimlane card binding with title, thumbnail, subtitle and footer views and one guideline.
 * mBaseObservableViewModel holds an ItemGamePOICardBaseObservable, and mSwimlaneViewModel holds a
 * SwimlaneCallback.
 */
public abstract class SwimlaneItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Assigning a different card type here requires changing the declared type, because the field
   * accepts only this observable class.
   */
  @Bindable
  protected ItemGamePOICardBaseObservable mBaseObservableViewModel;

  /**
   * Named as a view model but typed as the callback interface.
   */
  @Bindable
  protected SwimlaneCallback mSwimlaneViewModel;

  /**
   * The guideline sits second in the parameter list, between title and thumbnail, so argument
   * order must match exactly.
   */
  protected SwimlaneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline topGuideline, ImageView thumbnailImage, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.thumbnailImage = thumbnailImage;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
