/*
 * Gives a party-member row of the assignments list typed access to its avatar, name and detail
 * views. It also has two bindable inputs, an AssignmentsListPartyMemberViewModel and an
 * AssignmentsListCallback.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListCallback;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListPartyMemberViewModel;

public abstract class AssignmentsListPartyMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  /**
   * Kept apart from the handler below, so the data object and the callback object can be replaced
   * independently of each other.
   */
  @Bindable
  protected AssignmentsListPartyMemberViewModel partyMemberViewModel;

  @Bindable
  protected AssignmentsListCallback partyMemberHandler;

  protected AssignmentsListPartyMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.detailText = detailText;
  }
}
