/*
 * Binds the shopping step screen: a container frame, a divider, a StepProgressView and a title. It
 * takes a ShoppingStepListener as the presenter and a ShoppingFragmentBaseObservable as the state
 * source, both through abstract setters. Unlike the other inflate helpers, these take a parent and
 * an attach flag, so a fragment can inflate into its container.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingFragmentBaseObservable;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingStepListener;
import com.talbeza.orlandoresort.view.progress.StepProgressView;

public abstract class FragmentShoppingBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View divider;

  public final StepProgressView progressView;

  public final TextView titleText;

  /**
   * Receives step actions from the layout; null until setPresenter is called.
   */
  protected ShoppingStepListener mPresenter;

  /**
   * State the layout observes for this screen; null until setObservable is called.
   */
  protected ShoppingFragmentBaseObservable mObservable;

  protected FragmentShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, StepProgressView progressView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.progressView = progressView;
    this.titleText = titleText;
  }

  public abstract void setPresenter(ShoppingStepListener presenter);

  public abstract void setObservable(ShoppingFragmentBaseObservable observable);

  /**
   * Forwards the parent and attach flag as given and adds the default DataBindingComponent.
   */
  public static FragmentShoppingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the new root is added to the given parent; when false, the parent
    // only supplies layout params, and the caller attaches the root later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping, root, attachToRoot, component);
  }
}
