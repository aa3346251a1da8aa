/*
 * Gives a date-and-time add-on item layout typed references to its views and three bindable
 * handler objects that the layout's expressions can read. The constructor receives every view
 * already located and keeps each in a public final field, so callers reach views directly without
 * lookups. The handler fields carry @Bindable, which gives each a property id named after the
 * field for change notification. This class declares no setters for them, so any assignment
 * happens in a concrete subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateSelectionView;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.view.textview.ClickableTextView;

public abstract class AddOnDateTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ClickableTextView linkText;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final LinearLayout optionsContainer;

  @Bindable
  protected DayItem timeHandler;

  @Bindable
  protected DateSelectionView dateHandler;

  @Bindable
  protected LoadingViewModel commonHandler;

  protected AddOnDateTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ClickableTextView linkText,
      RadioButton radioButton, TextView detailOne, TextView detailTwo, TextView detailThree,
      TextView detailFour, LinearLayout optionsContainer) {
    // Passes the binding component, the root view and the count of observable local fields the
    // binding will track to the base class before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.linkText = linkText;
    this.radioButton = radioButton;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.optionsContainer = optionsContainer;
  }
}
