/*
 * Serves the explore list screen: a frame, two scroll views, title and empty-state texts, a
 * RecyclerView and a SwipeRefreshLayout, plus a bindable ExploreListViewModel. The static inflate
 * methods are the entry point. The short one forwards to the long one with the app-wide default
 * binding component, and the long one inflates fragment_explore_list through
 * ViewDataBinding.inflateInternal and returns the typed binding. After inflating, the caller hands
 * over the view model through setViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel;

public abstract class ExploreListBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ScrollView topScrollView;

  @NonNull
  public final ScrollView bottomScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected ExploreListViewModel viewModel;

  protected ExploreListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ScrollView topScrollView, ScrollView bottomScrollView, TextView titleText,
      TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.topScrollView = topScrollView;
    this.bottomScrollView = bottomScrollView;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ExploreListViewModel viewModel);

  /**
   * A non-null root supplies layout parameters for the inflated view. attachToRoot true also adds
   * the view to root, while false leaves adding it to the caller.
   */
  @NonNull
  public static ExploreListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, so new callers should use the three-argument form. A non-null component
   * supplies the binding adapter instances for this one binding.
   */
  @NonNull
  @Deprecated
  public static ExploreListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal has a generic return type, so the result is cast to ExploreListBinding2 at
    // runtime. If the layout id and this type disagree, the cast throws a ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore_list, root, attachToRoot, component);
  }
}
