/*
 * Feeds a spinner with party member names followed by one extra row for adding a new name.
 * getCount reports one more row than the backing list, and configureItemView styles each row by
 * its position: the final row shows the add-new label with the increase icon, and every other row
 * shows that member's name. The chevron appears only on the closed spinner view, never in the
 * dropdown. AssignPartyMemberGuestInfoViewModel builds this adapter over its own member list, so a
 * selected position equal to that list's size means the add row.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.AssignNameItemBinding;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.List;

public class AssignNameAdapter extends ArrayAdapter<PartyMemberModel> {

    public AssignNameAdapter(Context context, int id, List<PartyMemberModel> partyMemberModels) {
        super(context, id, partyMemberModels);
    }


    /**
     * With three members the spinner has four rows: positions 0 to 2 are names and position 3 is
     * the add-new row. With an empty list the add row is the only row.
     */
    @Override
    public int getCount() {
        // Add one to the count for the assign new name display option
        return super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return configureItemView(false, position, convertView, parent, R.layout.item_assign_name);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return configureItemView(true, position, convertView, parent, R.layout.item_assign_name);
    }

    /**
     * Recycled views are reused as they are, so every branch below must set the text, the color
     * and both icon visibilities; otherwise a row could keep styling from whatever it showed
     * before.
     */
    private View configureItemView(boolean isDropdown, int position, View convertView, ViewGroup parent, int layoutRes) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (convertView == null) {
            convertView = AssignNameItemBinding.inflate(inflater).getRoot();
        }

        TextView nameText = convertView.findViewById(R.id.assign_name_name);
        ImageView increaseIcon = convertView.findViewById(R.id.assign_name_increase);
        ImageView chevronIcon = convertView.findViewById(R.id.assign_name_chevron);
        Resources resources = getContext().getResources();
        TridionConfig tridion = CartInventoryErrors.getTridionConfig();


        // getCount() - 1 equals the size of the backing list, so this branch catches the one
        // position that has no item and never calls getItem past the list end.
        if (position == getCount() - 1) {
            // Last item-show the create a new name display option
            nameText.setText(tridion.getAddNewNameLabel());
            nameText.setTextColor(resources.getColor(R.color.text_primary));
            increaseIcon.setVisibility(View.VISIBLE);
            chevronIcon.setVisibility(View.GONE);
        } else {
            // Show standard name
            PartyMemberModel partyMember = getItem(position);
            // A null entry in the list shows as an empty name instead of failing.
            nameText.setText(partyMember != null ? partyMember.getName() : "");
            nameText.setTextColor(resources.getColor(R.color.text_gray_darkest));
            increaseIcon.setVisibility(View.GONE);

            if (!isDropdown) {
                // Show spinner chevron for selected views that are not in the dropdown state
                chevronIcon.setVisibility(View.VISIBLE);
            } else {
                chevronIcon.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
