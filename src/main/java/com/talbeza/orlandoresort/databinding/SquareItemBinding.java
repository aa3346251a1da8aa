/*
 * Binds a square item layout's icon, label and container, with no bindable variables, so all
 * content is set through the view references.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.SquareFrameLayout;

public abstract class SquareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  /**
   * A SquareFrameLayout type, so any square sizing comes from that view class.
   */
  @NonNull
  public final SquareFrameLayout squareContainer;

  protected SquareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText, SquareFrameLayout squareContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.squareContainer = squareContainer;
  }
}
