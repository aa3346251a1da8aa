/*
 * Abstract base holding the radio button and title view of one add-on tier row, plus a tier view
 * model and a click listener as bindable values for subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.TierItemClickListener;

public abstract class AddOnTierItemBinding extends ViewDataBinding {
  @Bindable
  protected AddOnSelectTierItemViewModel viewModel;

  @Bindable
  protected TierItemClickListener item;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleView;

  protected AddOnTierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.titleView = titleView;
  }
}
