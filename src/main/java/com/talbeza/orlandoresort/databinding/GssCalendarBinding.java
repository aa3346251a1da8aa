/*
 * Binding for the fragment_gss_calendar layout: a calendar area with a header, month text, start
 * and end text, a next button and two nested bindings, driven by four variables set through
 * abstract setters. Callers inflate it with the static methods, then set the view state, the
 * calendar, the confirm callback and the cart summary so the layout expressions can read them.
 * View fields are final and are set once in the constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.databinding.CalendarBinding;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.calendar.CalendarView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.ConfirmCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssCartSummaryModel;

public abstract class GssCalendarBinding extends ViewDataBinding {
  public final UPRRoundedCornerButton nextButton;

  public final ConstraintLayout calendarContainer;

  public final ConstraintLayout headerLayout;

  public final FrameLayout frame;

  /**
   * Typed as CalendarBinding, a nested binding from the shared design library; the views of the
   * included layout are reached through it.
   */
  public final CalendarBinding footerBinding;

  public final View divider;

  /**
   * Typed as LayoutMdvpFooterBinding, so this is a nested binding and not a view model object.
   */
  public final LayoutMdvpFooterBinding footerViewModel;

  public final ImageView icon;

  public final TextView monthText;

  public final ConstraintLayout bottomLayout;

  public final TextView startText;

  public final TextView endText;

  protected ObservableViewState mMdvpViewModel;

  /**
   * A CalendarView held as a binding variable rather than as a child view field; it is whatever
   * object setCalendar receives.
   */
  protected CalendarView mCalendar;

  protected ConfirmCallback mGssViewModel;

  protected GssCartSummaryModel mGssDetail;

  protected GssCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UPRRoundedCornerButton nextButton, ConstraintLayout calendarContainer,
      ConstraintLayout headerLayout, FrameLayout frame, CalendarBinding footerBinding, View divider,
      LayoutMdvpFooterBinding footerViewModel, ImageView icon, TextView monthText,
      ConstraintLayout bottomLayout, TextView startText, TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.calendarContainer = calendarContainer;
    this.headerLayout = headerLayout;
    this.frame = frame;
    this.footerBinding = footerBinding;
    this.divider = divider;
    this.footerViewModel = footerViewModel;
    this.icon = icon;
    this.monthText = monthText;
    this.bottomLayout = bottomLayout;
    this.startText = startText;
    this.endText = endText;
  }

  public abstract void setMdvpViewModel(ObservableViewState mdvpViewModel);

  public abstract void setCalendar(CalendarView calendar);

  public abstract void setGssViewModel(ConfirmCallback gssViewModel);

  public abstract void setGssDetail(GssCartSummaryModel gssDetail);

  /**
   * Inflates without a parent and without attaching, using the default binding component. The
   * caller adds the returned root to its container, for example by returning it as a fragment's
   * view.
   */
  public static GssCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GssCalendarBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GssCalendarBinding>inflateInternal(inflater, R.layout.fragment_gss_calendar, null, false, component);
  }
}
