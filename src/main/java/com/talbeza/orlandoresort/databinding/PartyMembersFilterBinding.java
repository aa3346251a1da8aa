/*
 * Binds a filter section with a title and a member list, and holds a PartyMemberFilterItem and a
 * PartyMemberFilterListener in protected slots. No setters are declared here, so both slots start
 * null and are assigned only by a subclass or same-package code. The constructor stores just the
 * two views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterListener;

public abstract class PartyMembersFilterBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView memberList;

  protected PartyMemberFilterItem mPartyMembersViewModel;

  protected PartyMemberFilterListener mPartyMembersListener;

  protected PartyMembersFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView memberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.memberList = memberList;
  }
}
