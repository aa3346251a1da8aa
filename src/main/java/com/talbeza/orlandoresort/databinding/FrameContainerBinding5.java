/*
 * Exposes one FrameLayout and a bindable LoadingViewModel, assigned through an abstract setter
 * that a concrete subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class FrameContainerBinding5 extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFrame;


  @Bindable
  protected LoadingViewModel mCallback;

  protected FrameContainerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    // The frame is stored once, and the field is final, so it cannot be replaced after
    // construction.
    this.mFrame = mFrame;
  }

  public abstract void setCallback(@Nullable LoadingViewModel Callback);

}
