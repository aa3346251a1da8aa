/*
 * Exposes a single FrameLayout from its layout and declares no bindable variables, so nothing here
 * changes after construction.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFrame;


  protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFrame = mFrame;
  }

}
