/*
 * Binding for the event-series buy fragment, exposing a container frame, a RecyclerView and title
 * and footer texts tied to an EventBuyCategoryViewModel. The static inflate methods build it from
 * R.layout.fragment_event_series_buy with no parent view, and the caller then attaches getRoot()
 * wherever it belongs.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.events.EventBuyCategoryViewModel;

public abstract class FragmentEventSeriesBuyBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final RecyclerView recycler;

  public final TextView titleText;

  public final TextView footerText;

  protected EventBuyCategoryViewModel mViewModel;

  protected FragmentEventSeriesBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recycler, TextView titleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(EventBuyCategoryViewModel viewModel);

  /**
   * Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null unless
   * one was set there.
   */
  public static FragmentEventSeriesBuyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument overload delegates here with the default component.
   */
  @Deprecated
  public static FragmentEventSeriesBuyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent; the caller must add it to a view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_series_buy, null, false, component);
  }
}
