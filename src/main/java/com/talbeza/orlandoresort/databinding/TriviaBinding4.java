/*
 * Keeps three text views of a trivia header and declares the header component as the one bindable
 * variable a subclass writes into them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHeaderComponent;

public abstract class TriviaBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * The single variable read by the subclass's bindings to fill the three text views.
   */
  @Bindable
  protected TriviaHeaderComponent triviaViewModel;

  protected TriviaBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textOne, TextView textTwo, TextView textThree) {
    // The views arrive located; nothing else is set up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}
