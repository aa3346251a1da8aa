/*
 * Exposes two FrameLayout panes, a button bar and a divider, with no bindable variables, so
 * callers fill each pane themselves.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPaneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Typed as a plain View, so only generic View methods are available on the divider.
   */
  @NonNull
  public final View dividerView;

  /**
   * Both panes share the FrameLayout type, so swapping the left and right arguments would still
   * compile.
   */
  protected TwoPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftContainer, FrameLayout rightContainer, LinearLayout buttonBar,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.buttonBar = buttonBar;
    this.dividerView = dividerView;
  }
}
