/*
 * Abstract data-binding holder with no view fields and a single QuestionHeaderViewModel slot for
 * subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionHeaderViewModel;

public abstract class TriviaQuestionsBinding2 extends ViewDataBinding {
  protected QuestionHeaderViewModel mQuestionsModel;

  protected TriviaQuestionsBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
