/*
 * Abstract data binding for a home screen that combines a header, a carousel pager, a banner, an
 * overlay, two RecyclerViews and a title inside a NestedScrollView. Two included layouts come in
 * as nested bindings. The single HomeViewModel2 variable has no setter in this class.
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

import com.talbeza.orlandoresort.controller.userinterface.home.HomeViewModel2;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.globaldesign.databinding.ItemDetailBinding;

public abstract class HomeBinding2 extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast before using any image-specific methods.
   */
  public final View backgroundImage;

  public final LinearLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final JazzyViewPager carouselPager;

  public final ConstraintLayout carouselLayout;

  public final ImageView bannerView;

  public final FrameLayout overlayLayout;

  public final NestedScrollView scrollView;

  /**
   * Nested bindings for included layouts; their views and variables are reached through these
   * objects.
   */
  public final HomeSectionBinding homeSection;

  public final ItemDetailBinding itemDetail;

  /**
   * Two separate lists, each needing its own adapter and layout manager before it shows any items.
   */
  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final TextView titleLabel;

  /**
   * Subclasses and same-package code reach this field by this exact name, without the m prefix
   * used by the other variables.
   */
  protected HomeViewModel2 homeViewModel;

  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundImage, LinearLayout contentLayout, ConstraintLayout headerLayout,
      JazzyViewPager carouselPager, ConstraintLayout carouselLayout, ImageView bannerView,
      FrameLayout overlayLayout, NestedScrollView scrollView, HomeSectionBinding homeSection,
      ItemDetailBinding itemDetail, RecyclerView primaryList, RecyclerView secondaryList,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.carouselPager = carouselPager;
    this.carouselLayout = carouselLayout;
    this.bannerView = bannerView;
    this.overlayLayout = overlayLayout;
    this.scrollView = scrollView;
    this.homeSection = homeSection;
    this.itemDetail = itemDetail;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleLabel = titleLabel;
  }
}
