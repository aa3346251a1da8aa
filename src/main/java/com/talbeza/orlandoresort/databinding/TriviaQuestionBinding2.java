/*
 * Binds a trivia question view with question, hint, error, counter and footer texts, a divider, an
 * answer container and an editable answer field. An AliasViewModel and a TriviaAnswerListener
 * reach the binding through two abstract setters and are kept in protected slots.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.TriviaAnswerListener;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.AliasViewModel;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class TriviaQuestionBinding2 extends ViewDataBinding {
  public final TextView counterText;

  public final View divider;

  public final NotchableLinearLayout answerContainer;

  public final TextView hintText;

  public final AppCompatEditText answerInput;

  public final TextView errorText;

  public final TextView questionText;

  public final TextView footerText;

  protected AliasViewModel mTriviaViewModel;

  protected TriviaAnswerListener mAnswerListener;

  /**
   * questionText comes first in the parameters although counterText is declared first. The five
   * TextView parameters are told apart only by position, so a swap would compile but bind the
   * wrong text.
   */
  protected TriviaQuestionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionText, View divider, NotchableLinearLayout answerContainer, TextView hintText,
      AppCompatEditText answerInput, TextView errorText, TextView counterText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
    this.divider = divider;
    this.answerContainer = answerContainer;
    this.hintText = hintText;
    this.answerInput = answerInput;
    this.errorText = errorText;
    this.counterText = counterText;
    this.footerText = footerText;
  }

  public abstract void setTriviaViewModel(AliasViewModel triviaViewModel);

  public abstract void setAnswerListener(TriviaAnswerListener answerListener);
}
