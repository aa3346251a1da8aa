/*
 * Binds a trivia layout with left and right notched views to a two-column answer model and an
 * action handler. No setters are declared for the two variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationActionHandler;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.TwoColumnAnswerViewModel;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class TriviaNotchedLayoutBinding extends ViewDataBinding {
  /**
   * The two sides are separate NotchableLinearLayout views, so code can change either side's state
   * on its own.
   */
  @NonNull
  public final NotchableLinearLayout leftNotchedLayout;

  @NonNull
  public final NotchableLinearLayout rightNotchedLayout;

  /**
   * Typed as TwoColumnAnswerViewModel, which matches the two-column layout.
   */
  @Bindable
  protected TwoColumnAnswerViewModel mTriviaQuestionsViewModel;

  /**
   * Receives user actions raised from the layout.
   */
  @Bindable
  protected GamificationActionHandler mGamificationCallbacks;

  protected TriviaNotchedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotchableLinearLayout leftNotchedLayout, NotchableLinearLayout rightNotchedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftNotchedLayout = leftNotchedLayout;
    this.rightNotchedLayout = rightNotchedLayout;
  }
}
