/*
 * Exposes the views of a trivia progress layout (frame, title, container, icon and ProgressBar)
 * and a bindable TriviaProgressViewModel, which a concrete subclass assigns by implementing
 * setTriviaHandler.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaProgressViewModel;

public abstract class TriviaBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFrame;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final ProgressBar mProgress;


  @Bindable
  protected TriviaProgressViewModel mHandler;

  /**
   * The five views arrive already looked up and are stored in final fields in parameter order.
   * Swapping arguments of different types would not compile.
   */
  protected TriviaBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFrame, TextView mTitle, RelativeLayout mContainer, ImageView mIcon,
      ProgressBar mProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFrame = mFrame;
    this.mTitle = mTitle;
    this.mContainer = mContainer;
    this.mIcon = mIcon;
    this.mProgress = mProgress;
  }

  public abstract void setTriviaHandler(@Nullable TriviaProgressViewModel Handler);

}
