/*
 * An abstract ViewDataBinding base that passes its constructor arguments straight to the
 * superclass and keeps a TextBaseObservable field for subclasses.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.TextBaseObservable;

public abstract class BaseBinding extends ViewDataBinding {
  protected TextBaseObservable mBaseObservable;

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
