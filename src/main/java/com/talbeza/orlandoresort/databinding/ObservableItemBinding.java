/*
 * Binding for a basic game card: an icon, a label and their ConstraintLayout container, driven by
 * a BasicGameCardBaseObservable passed in through setObservable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.BasicGameCardBaseObservable;

public abstract class ObservableItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final ConstraintLayout container;

  public final TextView labelText;

  protected BasicGameCardBaseObservable mObservable;

  protected ObservableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout container, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.labelText = labelText;
  }

  /**
   * Assigns the card's state source; mObservable is null before this call.
   */
  public abstract void setObservable(BasicGameCardBaseObservable observable);
}
