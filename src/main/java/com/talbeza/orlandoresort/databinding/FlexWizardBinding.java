/*
 * Binds the flex wizard screen: a list, title and subtitle texts, a close image and a
 * ClickableTextView action inside one ConstraintLayout. The layout reads its state from a
 * FlexViewModel and sends user actions to a FlexListener. Both are passed in through the abstract
 * setters and stay null until then.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel.FlexListener;
import com.talbeza.orlandoresort.view.textview.ClickableTextView;

public abstract class FlexWizardBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatImageView closeButton;

  public final ClickableTextView actionText;

  protected FlexViewModel mViewModel;

  /**
   * The listener type is nested inside FlexViewModel, so the view model and its callbacks are two
   * separate objects set one at a time.
   */
  protected FlexListener mCallbacks;

  protected FlexWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout container, TextView titleText,
      TextView subtitleText, AppCompatImageView closeButton, ClickableTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.actionText = actionText;
  }

  /**
   * Supplies the state the bound views show; call it before the first binding pass.
   */
  public abstract void setViewModel(FlexViewModel viewModel);

  /**
   * Supplies the FlexListener that receives taps from the layout.
   */
  public abstract void setCallbacks(FlexListener callbacks);
}
