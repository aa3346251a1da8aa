/*
 * Binds a virtual line layout: a root, a frame container, four guidelines, an icon, a vertical
 * title, a status text and a bottom bar. It has one VirtualLineStatus variable, set through an
 * abstract setter. The guidelines are public so code can adjust the layout positions at run time.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus;
import com.talbeza.orlandoresort.view.textview.VerticalTextView;

public abstract class VirtualLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The four guidelines share a type, so constructor argument order is what ties each field to its
   * view.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView iconImage;

  /**
   * A VerticalTextView, so rotated text drawing comes from that class.
   */
  @NonNull
  public final VerticalTextView verticalTitle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Holds the status object that the layout expressions read.
   */
  @Bindable
  protected VirtualLineStatus mVirtualLineViewModel;

  /**
   * The subclass must pass the views in this exact order, after the base arguments, or guidelines
   * of the same type end up swapped.
   */
  protected VirtualLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frameContainer, Guideline topGuideline,
      Guideline leftGuideline, Guideline centerGuideline, Guideline rightGuideline,
      ImageView iconImage, VerticalTextView verticalTitle, TextView statusText,
      ConstraintLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.topGuideline = topGuideline;
    this.leftGuideline = leftGuideline;
    this.centerGuideline = centerGuideline;
    this.rightGuideline = rightGuideline;
    this.iconImage = iconImage;
    this.verticalTitle = verticalTitle;
    this.statusText = statusText;
    this.bottomBar = bottomBar;
  }

  /**
   * Null is accepted, which leaves the layout without a status.
   */
  public abstract void setVirtualLineViewModel(@Nullable VirtualLineStatus virtualLineViewModel);
}
