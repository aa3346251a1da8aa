/*
 * Binding for a frosted coming-soon card: a UPRFrostedViewWrapper and title and subtitle texts. It
 * reserves slots for an ItemComingSoonCardBaseObservable and its nested ComingSoonCardListener.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemComingSoonCardBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemComingSoonCardBaseObservable.ComingSoonCardListener;
import com.talbeza.orlandoresort.gamehub.framework.ui.view.UPRFrostedViewWrapper;

public abstract class FrostedViewBinding extends ViewDataBinding {
  public final UPRFrostedViewWrapper frostedView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Card state source; no setter is declared here, so it stays null unless assigned elsewhere.
   */
  protected ItemComingSoonCardBaseObservable mObservable;

  /**
   * Listener for the card, typed by the interface nested in the observable class.
   */
  protected ComingSoonCardListener mObservableListener;

  protected FrostedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UPRFrostedViewWrapper frostedView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frostedView = frostedView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
