/*
 * Binds a custom alert dialog with a button bar, content area, icon, positive button and message
 * text, plus a button listener slot and a dismissible flag. The static inflate overloads build it
 * from the custom_alert_dialog layout. The single-argument version fetches the default binding
 * component first.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;

public abstract class CustomAlertDialogBinding extends ViewDataBinding {
  public final ButtonBarLayout buttonBar;

  public final LinearLayout content;

  public final ImageView icon;

  public final Button positiveButton;

  public final TextView message;

  protected AlertDialogFragment.ButtonListener mDialogModel;

  /**
   * Primitive boolean, so it reads false until a subclass assigns it.
   */
  protected boolean mDismissible;

  protected CustomAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBarLayout buttonBar, LinearLayout content, ImageView icon, Button positiveButton,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.content = content;
    this.icon = icon;
    this.positiveButton = positiveButton;
    this.message = message;
  }

  public abstract void setDialogModel(AlertDialogFragment.ButtonListener dialogModel);

  public abstract void setDismissible(boolean dismissible);

  /**
   * Delegates to the two-argument overload with DataBindingUtil's default component, which is null
   * unless one was set.
   */
  public static CustomAlertDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAlertDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false leaves the dialog root unattached, so the caller
    // decides where the root view goes.
    return ViewDataBinding.<CustomAlertDialogBinding>inflateInternal(inflater, R.layout.custom_alert_dialog, null, false, component);
  }
}
