/*
 * Binds the home screen layout. It holds containers, a JazzyViewPager, a banner image, an overlay
 * frame, a NestedScrollView, two RecyclerViews, a divider and a caption, plus one bindable
 * QuickLinksObservable set through setHomeHandler. Two fields are themselves bindings for included
 * layouts, TwoTextBinding and ItemDetailBinding. Their inner views are reached through those
 * objects rather than directly from this class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.home.QuickLinksObservable;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.globaldesign.databinding.ItemDetailBinding;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final JazzyViewPager viewPager;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * A binding of an included layout, not a View. Reach its child views through this object. Its
   * own variables are separate from homeHandler unless the including layout passes them through.
   */
  @NonNull
  public final TwoTextBinding sectionView;

  /**
   * Also an included-layout binding, from another package; its variables belong to that layout,
   * not to this class.
   */
  @NonNull
  public final ItemDetailBinding headerBinding;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView captionText;

  /**
   * The only bindable input here. Every expression in this layout that reads homeHandler depends
   * on it.
   */
  @Bindable
  protected QuickLinksObservable homeHandler;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout bottomBar, ConstraintLayout headerContainer,
      JazzyViewPager viewPager, ConstraintLayout contentContainer, ImageView bannerImage,
      FrameLayout overlayFrame, NestedScrollView scrollContainer,
      TwoTextBinding sectionView, ItemDetailBinding headerBinding,
      RecyclerView firstRecycler, RecyclerView secondRecycler, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.bottomBar = bottomBar;
    this.headerContainer = headerContainer;
    this.viewPager = viewPager;
    this.contentContainer = contentContainer;
    this.bannerImage = bannerImage;
    this.overlayFrame = overlayFrame;
    this.scrollContainer = scrollContainer;
    this.sectionView = sectionView;
    this.headerBinding = headerBinding;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.captionText = captionText;
  }

  public abstract void setHomeHandler(@Nullable QuickLinksObservable homeHandler);
}
