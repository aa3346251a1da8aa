/*
 * Abstract data binding for a date and time step of an add-on wizard, holding the root layout, a
 * title message and the content container.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateSelectionView;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.SkuItem;

public abstract class DateTimeWizardBinding extends ViewDataBinding {
  public final RelativeLayout contentView;

  public final LinearLayout rootView;

  public final TextView titleMessage;

  /**
   * A DateSelectionView serves as the callback and a SkuItem as the view model. Both are protected
   * with no setter declared here, so only subclasses or this package assign them.
   */
  protected DateSelectionView mDateTimeCallback;

  protected SkuItem mDateTimeViewModel;

  protected DateTimeWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, TextView titleMessage, RelativeLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.titleMessage = titleMessage;
    this.contentView = contentView;
  }
}
