/*
 * Binds a party member row to an AssignOrderItemViewModel and an AssignPartyMemberActions handler.
 * The row has a check box, a name field, a remove icon and title, subtitle, seat, price and status
 * texts, inside two RelativeLayouts. No setters are declared here, so both variables can be
 * reached only from subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel;

public abstract class PartyMemberItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final RelativeLayout container;

  public final EditText nameField;

  public final ImageView removeIcon;

  public final TextView titleText;

  public final RelativeLayout contentLayout;

  public final TextView subtitleText;

  public final TextView seatText;

  public final TextView priceText;

  public final TextView statusText;

  protected AssignPartyMemberActions mActions;

  protected AssignOrderItemViewModel mViewModel;

  /**
   * Arguments pair with fields by position. The four TextViews at the end share one type, so
   * swapping two of them still compiles and binds the wrong text to a field.
   */
  protected PartyMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RelativeLayout container, EditText nameField, ImageView removeIcon,
      TextView titleText, RelativeLayout contentLayout, TextView subtitleText, TextView seatText,
      TextView priceText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.nameField = nameField;
    this.removeIcon = removeIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.seatText = seatText;
    this.priceText = priceText;
    this.statusText = statusText;
  }
}
