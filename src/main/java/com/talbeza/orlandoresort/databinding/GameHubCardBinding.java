/*
 * Binds a full-width game hub card made of a CardView, two Guideline views, a ShapeableImageView
 * and two AppCompatTextView texts. Its bindable inputs are an ItemFullWidthCardBaseObservable and
 * a CalendarCallback. Each input is assigned through its own abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;

public abstract class GameHubCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Guidelines are invisible ConstraintLayout anchors. Holding them lets code move the start and
   * end positions at runtime, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  protected ItemFullWidthCardBaseObservable gameHubHandler;

  @Bindable
  protected CalendarCallback callbackHandler;

  protected GameHubCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, Guideline startGuideline, Guideline endGuideline,
      ShapeableImageView shapeImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.shapeImage = shapeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Both setters accept null, and the observable and the callback are separate inputs.
   */
  public abstract void setGameHubHandler(@Nullable ItemFullWidthCardBaseObservable gameHubHandler);

  public abstract void setCallbackHandler(@Nullable CalendarCallback callbackHandler);
}
