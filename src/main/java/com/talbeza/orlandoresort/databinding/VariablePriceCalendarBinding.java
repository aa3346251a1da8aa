/*
 * Binds the variable-price calendar screen. It holds a VariablePriceCalendar view, date and price
 * RecyclerViews, a month label, a ClickableTextView, four images, two side panels, a
 * NestedScrollView and a footer text. Three bindable inputs each have an abstract setter: a
 * DateTimeWizardView, a VariablePriceCalendar2 and a LoadingViewModel. The one-argument inflate
 * forwards to the deprecated two-argument one with the default binding component. That overload
 * inflates fragment_variable_price_calendar without a parent and returns the typed binding, on
 * which the caller then sets the three inputs.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateTimeWizardView;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.VariablePriceCalendar;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.VariablePriceCalendar2;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.view.textview.ClickableTextView;

public abstract class VariablePriceCalendarBinding extends ViewDataBinding {
  /**
   * Held as its own custom type, so code can call VariablePriceCalendar methods on it without a
   * cast.
   */
  @NonNull
  public final VariablePriceCalendar calendar;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final ClickableTextView clickableText;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected DateTimeWizardView calendarItemHandler;

  /**
   * Typed VariablePriceCalendar2, a different type from the VariablePriceCalendar view in the
   * calendar field; keep the two apart when wiring.
   */
  @Bindable
  protected VariablePriceCalendar2 calendarHandler;

  /**
   * LoadingViewModel is also the commonHandler type in the shopping cart and add-on date-time
   * bindings, so the same instance type fits all three layouts.
   */
  @Bindable
  protected LoadingViewModel commonHandler;

  protected VariablePriceCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VariablePriceCalendar calendar, RecyclerView dateList, TextView monthLabel,
      ClickableTextView clickableText, ImageView imageLeft, ImageView imageRight,
      ImageView imageTop, ImageView imageBottom, RecyclerView priceList, RelativeLayout leftPanel,
      RelativeLayout rightPanel, NestedScrollView scrollView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.dateList = dateList;
    this.monthLabel = monthLabel;
    this.clickableText = clickableText;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.priceList = priceList;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }

  public abstract void setCalendarItemHandler(@Nullable DateTimeWizardView calendarItemHandler);

  public abstract void setCalendarHandler(@Nullable VariablePriceCalendar2 calendarHandler);

  public abstract void setCommonHandler(@Nullable LoadingViewModel commonHandler);

  @NonNull
  public static VariablePriceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VariablePriceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_variable_price_calendar, null, false, component);
  }
}
