/*
 * Abstract binding base for a screen built from an overlay view, a content ConstraintLayout, a
 * footer container, an action button, a NestedScrollView and a loading container. All of these
 * arrive through the constructor and stay final. Subclasses implement setViewModel and
 * setClickListener to receive a ReservationButtonObservable and a View.OnClickListener, with
 * protected fields mViewModel and mClickListener available for them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationButtonObservable;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;

public abstract class VirtualLineBinding5 extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  protected ReservationButtonObservable mViewModel;

  public final View overlayView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout footerContainer;

  public final UPRRoundedCornerButton actionButton;

  public final NestedScrollView scrollView;

  public final FrameLayout loadingContainer;

  /**
   * The arguments are stored in the same order they are listed. A subclass must pass its views in
   * exactly this order.
   */
  protected VirtualLineBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ConstraintLayout contentLayout, FrameLayout footerContainer,
      UPRRoundedCornerButton actionButton, NestedScrollView scrollView,
      FrameLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.contentLayout = contentLayout;
    this.footerContainer = footerContainer;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.loadingContainer = loadingContainer;
  }

  public abstract void setViewModel(ReservationButtonObservable viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
