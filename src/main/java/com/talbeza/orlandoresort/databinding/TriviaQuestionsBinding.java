/*
 * Binds a trivia questions screen, made of a LinearLayout container and a RecyclerView, to a
 * QuestionListViewModel set through setTriviaHandler.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionListViewModel;

public abstract class TriviaQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout questionsContainer;

  @NonNull
  public final RecyclerView answersList;

  @Bindable
  protected QuestionListViewModel triviaHandler;

  protected TriviaQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout questionsContainer, RecyclerView answersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionsContainer = questionsContainer;
    this.answersList = answersList;
  }

  /**
   * Accepts null, as annotated. The concrete subclass holds the value that layout expressions read
   * as triviaHandler.
   */
  public abstract void setTriviaHandler(@Nullable QuestionListViewModel triviaHandler);
}
