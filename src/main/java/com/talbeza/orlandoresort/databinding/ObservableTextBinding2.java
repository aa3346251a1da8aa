/*
 * Abstract data-binding holder that forwards the component, root and field count to
 * ViewDataBinding and keeps the guideline, icon, title and subtitle in final fields. Subclasses
 * read the two protected slots when binding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemAchievementCardBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemChangeListener;

/**
 * Row with icon, title, subtitle and guideline. Despite the names, only mFirstObservable is an
 * ItemAchievementCardBaseObservable; mSecondObservable is an ItemChangeListener.
 */
public abstract class ObservableTextBinding2 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ItemAchievementCardBaseObservable mFirstObservable;

  protected ItemChangeListener mSecondObservable;

  /**
   * Parameters follow the field declaration order, so positional callers pass guideline, icon,
   * title and subtitle in turn.
   */
  protected ObservableTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
