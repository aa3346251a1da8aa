/*
 * Abstract binding base for a layout with a loading indicator, a frame and an included toolbar
 * binding. It keeps the view references passed in by a subclass and declares setters for a
 * reservation toggle state and a toolbar model.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.loading.UPRLoading;
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationToggleState;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public abstract class LoadingFrameBinding extends ViewDataBinding {
  public final UPRLoading loading;

  public final FrameLayout frame;

  /**
   * Written by the subclass setter and read when bindings run.
   */
  protected ReservationToggleState mReservation;

  protected ToolbarViewModel mToolbar;

  public final ToolbarBinding toolbarInclude;

  protected LoadingFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UPRLoading loading, FrameLayout frame, ToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.frame = frame;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setReservation(ReservationToggleState reservation);

  public abstract void setToolbar(ToolbarViewModel toolbar);
}
