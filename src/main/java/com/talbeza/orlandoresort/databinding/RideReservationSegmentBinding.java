/*
 * Holds the views of a ride reservation screen, including a logo, two radio buttons inside a
 * segmented group, a guideline and a frame container. It declares three bindable variables: a tabs
 * observable, confirm-cancel callbacks and the shared loading model. Subclasses implement the
 * three setters, so callers set each variable through them and the subclass turns the values into
 * view state.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.TabsBaseObservable;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks.ConfirmCancelCallback;
import com.talbeza.orlandoresort.view.segmentedcontrol.SegmentedGroup;

public abstract class RideReservationSegmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  /**
   * The two radio buttons sit inside the segmented group below; checking one switches the visible
   * segment.
   */
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * Only positions other views; kept so code can reach its constraints.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  /**
   * Supplies the tab state the subclass reads for the segmented control.
   */
  @Bindable
  protected TabsBaseObservable rideReservationObservable;

  @Bindable
  protected ConfirmCancelCallback rideReservationCallbacks;

  @Bindable
  protected LoadingViewModel commonViewModel;

  protected RideReservationSegmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, RadioButton firstRadioButton,
      RadioButton secondRadioButton, Guideline guideline, FrameLayout frameContainer,
      SegmentedGroup segmentedGroup) {
    // The base setup comes first; the views are then stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.guideline = guideline;
    this.frameContainer = frameContainer;
    this.segmentedGroup = segmentedGroup;
  }

  /**
   * Abstract setters; each accepts null, leaving that variable unset for the next binding pass.
   */
  public abstract void setRideReservationObservable(
      @Nullable TabsBaseObservable rideReservationObservable);

  public abstract void setRideReservationCallbacks(
      @Nullable ConfirmCancelCallback rideReservationCallbacks);

  public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);
}
