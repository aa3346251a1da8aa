/*
 * Abstract base for one editable profile row with eleven views (a container, eight text views and
 * two icons), bound to an AccountItemViewModel and its AccountActionHandler.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountItemViewModel;

public abstract class ProfileEditItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView editText;

  @Bindable
  protected AccountItemViewModel viewModelItem;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  /**
   * handler holds the nested AccountActionHandler type and is kept separate from viewModelItem,
   * although both types come from AccountItemViewModel.
   */
  @Bindable
  protected AccountItemViewModel.AccountActionHandler handler;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  /**
   * The eight TextViews arrive in a set argument order (title, subtitle, value, action, hint,
   * edit, label, error). A swap compiles but binds the wrong text, so subclasses must keep this
   * order.
   */
  protected ProfileEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView titleText, TextView subtitleText, TextView valueText,
      TextView actionText, TextView hintText, TextView editText, ImageView arrowIcon,
      TextView labelText, ImageView editIcon, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.editText = editText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.editIcon = editIcon;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.valueText = valueText;
    this.actionText = actionText;
  }
}
