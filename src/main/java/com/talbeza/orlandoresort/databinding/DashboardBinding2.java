/*
 * Holds the header views of a dashboard screen, laid out with a barrier and two guidelines, and
 * binds a single observable header model. Subclasses implement setDashboardViewModel to store the
 * model and refresh the title, icon and action button from it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable;
import com.solranex.globaldesign.view.button.UPRGDSButton;

public abstract class DashboardBinding2 extends ViewDataBinding {
  /**
   * The barrier and guidelines only position other views; they are kept so code can adjust the
   * constraints.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UPRGDSButton actionButton;

  /**
   * Stored through the abstract setter below; it is the only bindable variable here.
   */
  @Bindable
  protected GHHeaderObservable dashboardViewModel;

  protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Guideline startGuideline, Guideline endGuideline,
      AppCompatTextView titleText, ImageView iconImage, UPRGDSButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
  }

  /**
   * A null argument is allowed and leaves the subclass with no model to read from.
   */
  public abstract void setDashboardViewModel(@Nullable GHHeaderObservable dashboardViewModel);
}
