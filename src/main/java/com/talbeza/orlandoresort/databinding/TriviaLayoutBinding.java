/*
 * Binding for a trivia screen layout with an image, an overlay view, a progress bar, a
 * RecyclerView, a ConstraintLayout container and a nested TriviaQuestionBinding7 header. It takes
 * a GamificationCallbacks and a TriviaHomeViewModel through abstract setters that a concrete
 * subclass implements. This class only stores the views passed to its constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeViewModel;

public abstract class TriviaLayoutBinding extends ViewDataBinding {
  public final ImageView image;

  public final ConstraintLayout container;

  public final View overlay;

  /**
   * Nested binding of the included header layout; the header's own views and variables are reached
   * through it, not through this class.
   */
  public final TriviaQuestionBinding7 header;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  protected GamificationCallbacks mGamificationCallbacks;

  protected TriviaHomeViewModel mTriviaViewModel;

  protected TriviaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, View overlay, TriviaQuestionBinding7 header,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.overlay = overlay;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setGamificationCallbacks(GamificationCallbacks gamificationCallbacks);

  public abstract void setTriviaViewModel(TriviaHomeViewModel triviaViewModel);
}
