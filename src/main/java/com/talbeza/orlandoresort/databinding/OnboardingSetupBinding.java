/*
 * Binding for one onboarding setup row: a title and left and right icons. It holds a SetupItem as
 * its view model and the SetupItemListener nested in it for callbacks.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.onboarding.setup.SetupItem;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.setup.SetupItem.SetupItemListener;

public abstract class OnboardingSetupBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * The row's data item; no setter is declared here.
   */
  protected SetupItem mViewModel;

  /**
   * Row callbacks, typed by the listener interface nested in SetupItem.
   */
  protected SetupItemListener mSetupCallbacks;

  protected OnboardingSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
