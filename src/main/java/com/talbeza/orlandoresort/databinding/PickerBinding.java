/*
 * Binds a quantity picker from the shared design library and a quantity text to a
 * PartySizeObservable and a View.OnClickListener. Both variables are supplied through abstract
 * setters that a concrete subclass implements, and the constructor stores the two views once after
 * the base setup.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.linearlayout.UPRQuantityPicker;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySizeObservable;

public abstract class PickerBinding extends ViewDataBinding {
  public final AppCompatTextView quantityText;

  public final UPRQuantityPicker quantityPicker;

  protected View.OnClickListener mClickListener;

  protected PartySizeObservable mObservable;

  protected PickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView quantityText, UPRQuantityPicker quantityPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityText = quantityText;
    this.quantityPicker = quantityPicker;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setObservable(PartySizeObservable observable);
}
