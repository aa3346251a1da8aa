/*
 * Binds a row with a title text, an action text and two guidelines, and takes a
 * PartySelectionObservable and a plain View.OnClickListener through abstract setters. The
 * constructor stores the four views and passes the remaining arguments to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySelectionObservable;

public abstract class VirtualLineBinding3 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final AppCompatTextView actionText;

  protected PartySelectionObservable mVirtualLineViewModel;

  /**
   * Typed as the platform click listener, so any View.OnClickListener, such as a lambda, can be
   * set.
   */
  protected View.OnClickListener mClickListener;

  protected VirtualLineBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, Guideline startGuideline, Guideline endGuideline,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.actionText = actionText;
  }

  public abstract void setVirtualLineViewModel(
      PartySelectionObservable virtualLineViewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
