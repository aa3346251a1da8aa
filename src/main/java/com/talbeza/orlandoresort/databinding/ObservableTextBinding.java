/*
 * Binds one label text to a CenterFadedText component; the component field is protected and unset
 * here, so it stays null until a subclass stores one.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.CenterFadedText;

public abstract class ObservableTextBinding extends ViewDataBinding {
  public final TextView labelText;

  protected CenterFadedText mObservableComponent;

  protected ObservableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
