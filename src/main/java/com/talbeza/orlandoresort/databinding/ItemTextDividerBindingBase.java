/*
 * Abstract base for a header row with a text view and a divider line, bound to one
 * ItemTextDividerBaseObservable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemTextDividerBaseObservable;

public abstract class ItemTextDividerBindingBase extends ViewDataBinding {
  @NonNull
  public final View lineDivider;

  @Bindable
  protected ItemTextDividerBaseObservable item;

  @NonNull
  public final TextView tvHeader;

  /**
   * The header comes before the divider in the arguments; lineDivider is a plain View, so any view
   * type is accepted.
   */
  protected ItemTextDividerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeader, View lineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineDivider = lineDivider;
    this.tvHeader = tvHeader;
  }
}
