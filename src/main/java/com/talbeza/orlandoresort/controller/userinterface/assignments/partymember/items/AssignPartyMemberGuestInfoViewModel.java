/*
 * Binding item for choosing who an order item is assigned to: either an existing party member
 * picked from a spinner, or a new name typed in. The member list holds the main party member, if
 * given, followed by the other members. bind puts an AssignNameAdapter over that list, and the
 * adapter adds one trailing add-new row. selectedNamePosition links the two modes: an index inside
 * the list picks that member, while one at or past the list size switches to name entry. In
 * name-entry mode getAssignedPartyMember builds a member from the typed first name, last name and
 * suffix.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.AssignPartyMemberGuestInfoBinding;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.BindingViewHolder;
import com.solranex.core.binding.ItemBinder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AssignPartyMemberGuestInfoViewModel extends BaseBindingItem implements ItemBinder{

    // Non-observable, set via method calls for a fixed size list
    List<PartyMemberModel> partyMembers = new ArrayList<>();

    int selectedNamePosition;
    String firstName;
    String lastName;
    String suffix;

    // Constant
    private final TridionConfig tridion = CartInventoryErrors.getTridionConfig();

    AssignPartyMemberGuestInfoViewModel() { }

    /**
     * Null members and empty lists are skipped, so the list may end up empty; position 0 then
     * already counts as name entry.
     */
    public AssignPartyMemberGuestInfoViewModel(PartyMemberModel mainPartyMember,
                                               List<PartyMemberModel> partyMembers) {
        this();

        if (mainPartyMember != null) {
            this.partyMembers.add(mainPartyMember);
        }

        if (partyMembers != null && !partyMembers.isEmpty()) {
            this.partyMembers.addAll(partyMembers);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assign_party_member_guest_info;
    }

    @Override
    public void bind(BindingViewHolder bindingViewHolder) {
        // Only a guest info binding has the name spinner, so other bindings are left alone. Each
        // bind creates a new adapter over the live member list.
        if (bindingViewHolder.getBinding() instanceof AssignPartyMemberGuestInfoBinding) {
            AssignNameAdapter adapter = new AssignNameAdapter(
                    bindingViewHolder.getBinding().getRoot().getContext(),
                    R.layout.item_assign_name,
                    partyMembers);
            ((AssignPartyMemberGuestInfoBinding) bindingViewHolder.getBinding()).nameSpinner.setAdapter(adapter);
        }
    }

    public String getSelectGuestNameLabel() {
        return tridion.getSelectGuestNameLabel();
    }

    public String getFirstNameLabel() {
        return tridion.getFirstNameLabel();
    }

    public String getLastNameLabel() {
        return tridion.getLastNameLabel();
    }

    public String getSuffixLabel() {
        return tridion.getSuffixLabel();
    }

    public boolean isShowNameEntry() {
        // A selected position at or beyond the number of party members
        // indicates the user has selected the create new option and
        // is creating a new guest name.
        return selectedNamePosition >= partyMembers.size();
    }

    /**
     * False for an empty list, in which case isShowNameEntry is true for position 0.
     */
    public boolean isShowSpinner() {
        return partyMembers.size() > 0;
    }

    public PartyMemberModel getAssignedPartyMember() {
        // With two members, position 1 returns the second member. Position 2 with both names
        // filled returns a new member built from the typed fields. Position 2 with either name
        // empty returns null.
        if (!isShowNameEntry() && selectedNamePosition < partyMembers.size()) {
            return partyMembers.get(selectedNamePosition);
        } else if (isShowNameEntry() && isValidNameEntry()) {
            return PartyMemberModel.from(firstName, lastName, suffix);
        }

        return null;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    boolean isValidNameEntry() {
        // The suffix is optional; only the first and last names must be non-empty.
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName);
    }

    public boolean isValidPartyMember() {
        // Choosing an existing member is always valid; typed entry is valid only when both names
        // are present.
        return !isShowNameEntry() || isValidNameEntry();
    }

    public int getSelectedNamePosition() {
        return selectedNamePosition;
    }

    // Setters/Getters
    public void setSelectedNamePosition(int selectedNamePosition) {
        this.selectedNamePosition = selectedNamePosition;
        // Notifies bound views through a binding property id; the name and suffix setters below do
        // the same, each with its own id.
        notifyPropertyChanged(1048);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(414);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(618);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        notifyPropertyChanged(1202);
    }
}
