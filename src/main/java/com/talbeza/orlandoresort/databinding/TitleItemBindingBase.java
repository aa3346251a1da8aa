/*
 * Abstract base for a title row holding one text view, bound to an
 * AuthenticatedProfileHeaderTitleObservable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items.AuthenticatedProfileHeaderTitleObservable;

public abstract class TitleItemBindingBase extends ViewDataBinding {

  @Bindable
  protected AuthenticatedProfileHeaderTitleObservable item;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitle is stored as given, and item stays null until a subclass assigns it.
   */
  protected TitleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
