/*
 * Binds the home screen, which stacks a JazzyViewPager and image above content, overlay and footer
 * layouts, a NestedScrollView and two RecyclerViews. One included section is reached through an
 * ItemDetailBinding. The only variable slot is a HomeBindingState, and it has no setter in this
 * class. The twelve view references are final and set once in the constructor, in the same order
 * as its parameters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.home.HomeBindingState;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.globaldesign.databinding.ItemDetailBinding;

public abstract class HomeScreenBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final View divider;

  public final LinearLayout container;

  public final ImageView imageView;

  public final JazzyViewPager pager;

  public final ConstraintLayout contentLayout;

  public final FrameLayout overlayLayout;

  /**
   * This included section is exposed as its own binding, so its views are reached through this
   * field and not directly on this class.
   */
  public final ItemDetailBinding includedLayout;

  public final ConstraintLayout footerLayout;

  /**
   * Scrolling container; the two RecyclerView fields are separate lists and should not be confused
   * with each other.
   */
  public final NestedScrollView scrollView;

  public final RecyclerView listView;

  public final TextView titleText;

  /**
   * Home screen state slot; null until something assigns it, since this class declares no setter.
   */
  protected HomeBindingState mHomeViewModel;

  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View divider, LinearLayout container, ImageView imageView,
      JazzyViewPager pager, ConstraintLayout contentLayout, FrameLayout overlayLayout,
      ItemDetailBinding includedLayout, ConstraintLayout footerLayout, NestedScrollView scrollView,
      RecyclerView listView, TextView titleText) {
    // ViewDataBinding must get the root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.container = container;
    this.imageView = imageView;
    this.pager = pager;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.includedLayout = includedLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.titleText = titleText;
  }
}
