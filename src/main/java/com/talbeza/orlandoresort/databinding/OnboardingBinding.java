/*
 * Binds the onboarding screen's root, close button and content container to three variables: a
 * gradient view model, callbacks and a config object. Each variable is stored by its own abstract
 * setter in a concrete subclass. Callers set each variable separately.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.onboarding.callbacks.OnBoardingCallback;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.GradientViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed as GradientViewModel, so the onboarding model here carries gradient state.
   */
  @Bindable
  protected GradientViewModel mOnboardingViewModel;

  /**
   * Receives user actions from the layout, such as the close button.
   */
  @Bindable
  protected OnBoardingCallback mOnboardingCallbacks;

  /**
   * The config object is shared by type with other bindings in this package.
   */
  @Bindable
  protected TridionConfig mTridionConfig;

  /**
   * Each view reference is set once in a final field, so it stays valid for the binding's life.
   */
  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageButton closeButton, FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
  }

  /**
   * Null is accepted for the view model.
   */
  public abstract void setOnboardingViewModel(@Nullable GradientViewModel onboardingViewModel);

  /**
   * Null is accepted, which leaves the layout with no action handler.
   */
  public abstract void setOnboardingCallbacks(@Nullable OnBoardingCallback onboardingCallbacks);

  /**
   * Null is accepted for the config object.
   */
  public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}
