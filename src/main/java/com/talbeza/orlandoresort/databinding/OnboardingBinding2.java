/*
 * Binds one onboarding page: primary and secondary UPRButton buttons, title and body texts, a
 * NestedScrollView and a hero image. Its inputs are an OnboardingView page handler and a
 * GHOnBoardingPageObservableItem. Both are @Bindable fields with no setters declared in this
 * class, so a concrete subclass assigns them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRButton;
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem;
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView;

public abstract class OnboardingBinding2 extends ViewDataBinding {
  @NonNull
  public final UPRButton primaryButton;

  @NonNull
  public final UPRButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView heroImage;

  /**
   * pageHandler and onboardingHandler are separate inputs, so one can be replaced without the
   * other. Their field names are their property ids.
   */
  @Bindable
  protected OnboardingView pageHandler;

  @Bindable
  protected GHOnBoardingPageObservableItem onboardingHandler;

  protected OnboardingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UPRButton primaryButton, UPRButton secondaryButton, TextView titleText, TextView bodyText,
      NestedScrollView scrollView, ImageView heroImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.scrollView = scrollView;
    this.heroImage = heroImage;
  }
}
