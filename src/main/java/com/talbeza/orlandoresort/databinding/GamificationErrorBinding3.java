/*
 * Abstract binding base for an error view. It keeps the container, progress bar and message text
 * handed in by a subclass, and declares setErrorModel, through which an implementation receives
 * the ErrorModel to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.error.ErrorModel;

public abstract class GamificationErrorBinding3 extends ViewDataBinding {
  protected ErrorModel mErrorModel;

  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final TextView messageText;

  /**
   * The local field count is how many observable slots the implementing subclass reserves.
   */
  protected GamificationErrorBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Bindable
  protected ErrorModel errorModel;

  public abstract void setErrorModel(ErrorModel errorModel);
}
