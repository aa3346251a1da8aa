/*
 * Abstract base for a spacer layout that adds no views or variables and only forwards its
 * constructor to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSpacerBinding extends ViewDataBinding {
  protected BaseSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
