/*
 * Binds a paged onboarding layout: a root, a logo, two guidelines, a ViewPager2, a TabLayout and a
 * bottom bar. It also holds two variables, a view model and a view interface that serves as
 * callbacks. Callers typically attach the tab layout to the pager themselves, because the binding
 * only exposes both views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView;
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingViewModel;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * The guidelines are exposed so code can move their positions at run time.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * ViewPager2 pages are supplied by an adapter that the caller sets on this reference.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The tab indicator and the pager are separate views, so keeping them in step is the caller's
   * job.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Holds an OnboardingViewModel from the game hub package.
   */
  @Bindable
  protected OnboardingViewModel mGameHubOnboardingViewModel;

  /**
   * Typed as OnboardingView, which is the object that receives layout callbacks.
   */
  @Bindable
  protected OnboardingView mGameHubOnboardingCallbacks;

  protected OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView logoImage, Guideline topGuideline,
      Guideline bottomGuideline, ViewPager2 viewPager, TabLayout tabLayout,
      ConstraintLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.bottomBar = bottomBar;
  }

  /**
   * Null is accepted for the view model.
   */
  public abstract void setGameHubOnboardingViewModel(@Nullable OnboardingViewModel gameHubOnboardingViewModel);

  /**
   * Null is accepted, which leaves the layout with no callback target.
   */
  public abstract void setGameHubOnboardingCallbacks(@Nullable OnboardingView gameHubOnboardingCallbacks);
}
