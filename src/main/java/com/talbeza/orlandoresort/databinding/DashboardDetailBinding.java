/*
 * An abstract binding for a detail screen. It holds thirteen final fields: the root
 * ConstraintLayout, two buttons, a ViewPager2 with a TabLayout, two icons, three RecyclerViews, a
 * divider, and two nested bindings (DashboardBinding2 and TwoPaneBinding). It declares a
 * DetailHeaderModel and a GHHeaderObservable as bindable variables, and a concrete subclass binds
 * both through the two abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.DetailHeaderModel;
import com.solranex.globaldesign.view.button.UPRGDSButton;

public abstract class DashboardDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mRoot;

  @NonNull
  public final UPRGDSButton mPrimaryButton;

  @NonNull
  public final UPRGDSButton mSecondaryButton;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * This is a nested binding, not a view, so the views of the included tabs layout are reached
   * through it.
   */
  @NonNull
  public final DashboardBinding2 mTabsBinding;

  @NonNull
  public final ImageView mIcon;

  /**
   * This is also a nested binding; the included two-pane layout's views and variables are accessed
   * through this object.
   */
  @NonNull
  public final TwoPaneBinding mInnerBinding;

  @NonNull
  public final ImageView mIconAlt;

  @NonNull
  public final RecyclerView mListOne;

  @NonNull
  public final RecyclerView mListTwo;

  @NonNull
  public final RecyclerView mListThree;

  @NonNull
  public final View mDivider;


  @Bindable
  protected DetailHeaderModel mDetailViewModel;

  @Bindable
  protected GHHeaderObservable mDashboardViewModel;

  /**
   * Arguments are stored in parameter order. Swapping two arguments of the same type, such as the
   * three RecyclerViews, the two buttons or the two ImageViews, would still compile but would wire
   * the wrong views.
   */
  protected DashboardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mRoot, UPRGDSButton mPrimaryButton, UPRGDSButton mSecondaryButton,
      ViewPager2 mViewPager, TabLayout mTabLayout, DashboardBinding2 mTabsBinding, ImageView mIcon,
      TwoPaneBinding mInnerBinding, ImageView mIconAlt, RecyclerView mListOne,
      RecyclerView mListTwo, RecyclerView mListThree, View mDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.mPrimaryButton = mPrimaryButton;
    this.mSecondaryButton = mSecondaryButton;
    this.mViewPager = mViewPager;
    this.mTabLayout = mTabLayout;
    this.mTabsBinding = mTabsBinding;
    this.mIcon = mIcon;
    this.mInnerBinding = mInnerBinding;
    this.mIconAlt = mIconAlt;
    this.mListOne = mListOne;
    this.mListTwo = mListTwo;
    this.mListThree = mListThree;
    this.mDivider = mDivider;
  }

  public abstract void setDetailViewModel(@Nullable DetailHeaderModel DetailViewModel);

  public abstract void setDashboardViewModel(@Nullable GHHeaderObservable DashboardViewModel);

}
