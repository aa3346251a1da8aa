/*
 * Binding for one cabana tier row: it exposes the row's RadioButton and reserves slots for the
 * row's AddOnSelectCabanaTierItemViewModel and CabanaTierItemCallback.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTierItemCallback;

public abstract class CabanaTierItemBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  protected AddOnSelectCabanaTierItemViewModel mViewModel;

  protected CabanaTierItemCallback mCallbacks;

  protected CabanaTierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    // The single radio button is stored only after ViewDataBinding has been set up with the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }
}
