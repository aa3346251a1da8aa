/*
 * Binds the order status screen's confirm button and button container to three objects, each set
 * on its own: an actions listener, an order status model and a shared loading model. inflate
 * builds the binding from the status fragment layout without a parent, so the caller must place
 * the returned root view.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusActions;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel;

public abstract class MobileFoodOrderingStatusFragmentBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final LinearLayout buttonContainer;

  protected OrderStatusActions mStatusListener;

  protected OrderStatusViewModel mStatusModel;

  /**
   * Same LoadingViewModel type that WalletFragmentBinding uses, held apart from the status model.
   */
  protected LoadingViewModel mCommonViewModel;

  protected MobileFoodOrderingStatusFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.buttonContainer = buttonContainer;
  }

  public abstract void setStatusListener(OrderStatusActions statusListener);

  public abstract void setStatusModel(OrderStatusViewModel statusModel);

  public abstract void setCommonViewModel(LoadingViewModel commonViewModel);

  /**
   * Unlike the other inflate helpers, this one takes no parent or attach flag and always inflates
   * detached.
   */
  public static MobileFoodOrderingStatusFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileFoodOrderingStatusFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the root's layout_width and layout_height attributes are not turned into
    // layout params. The view gets params only when a caller adds it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_food_ordering_status, null, false, component);
  }
}
