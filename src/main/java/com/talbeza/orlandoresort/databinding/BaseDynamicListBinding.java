/*
 * Abstract base whose only bound value is a DynamicUiBindingHolder; it declares no view fields of
 * its own.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiBindingHolder;

public abstract class BaseDynamicListBinding extends ViewDataBinding {
  @Bindable
  protected DynamicUiBindingHolder dynamicItem;

  protected BaseDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers set the holder through this base type, and each concrete binding supplies the body.
   */
  public abstract void setDynamicItem(@Nullable DynamicUiBindingHolder dynamicItem);
}
