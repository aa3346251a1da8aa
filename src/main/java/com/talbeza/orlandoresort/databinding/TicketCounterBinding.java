/*
 * Binding for a ticket counter row: title, count and price texts plus a TicketCounterView, with an
 * ItemHeaderModel slot that has no setter here.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel;
import com.talbeza.orlandoresort.view.TicketCounterView;

public abstract class TicketCounterBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView countText;

  public final TextView priceText;

  /**
   * Custom counter view exposed directly, so callers can reach it without a view lookup.
   */
  public final TicketCounterView counterView;

  protected ItemHeaderModel mViewModel;

  protected TicketCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView countText, TextView priceText, TicketCounterView counterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countText = countText;
    this.priceText = priceText;
    this.counterView = counterView;
  }
}
