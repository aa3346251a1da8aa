/*
 * Abstract binding for a calendar error footer. It holds two text views and an action button from
 * the layout, plus the CalendarErrorStateBaseObservable that CalendarFooterBindingImpl reads to
 * fill them and to handle button clicks.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRGDSButton;
import com.solranex.globaldesign.view.calendar.CalendarErrorStateBaseObservable;

public abstract class CalendarFooterBinding extends ViewDataBinding {
  
  protected CalendarErrorStateBaseObservable mCalendar;
  
  public final TextView titleText;
  
  public final UPRGDSButton actionButton;
  
  public final TextView subtitleText;
  
  protected CalendarFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, UPRGDSButton actionButton, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }
}
