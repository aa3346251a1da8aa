/*
 * Wraps one travel-party member's ticket item as a selectable row in the entitlement-details name
 * list. It tracks a selected flag that notifies bound views, and it derives a display name from
 * the member's assigned guest id through WalletUtils.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.core.binding.BaseBindingItem;

/**
 * TravelPartyMemberSelectViewModel.
 */
public class TravelPartyMemberSelectViewModel extends BaseBindingItem {

    private TravelPartyMemberTicketsItem member;
    /**
     * Every row starts unselected, and only setSelected changes that.
     */
    private boolean selected = false;

    public TravelPartyMemberSelectViewModel(TravelPartyMemberTicketsItem member) {
        this.member = member;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_entitlement_details_name_list;
    }

    public boolean isSelected() {
        return selected;
    }

    public TravelPartyMemberTicketsItem getMember() {
        return member;
    }

    public String getFormattedGuestId() {
        // Returns null when the member or its guest details are missing, instead of failing on the
        // id lookup.
        if (member == null || member.getGuestDetails() == null) {
            return null;
        }

        return WalletUtils.INSTANCE.getPartyMemberName(member.getGuestDetails().getAssignedGuestId());
    }

    /**
     * Notifies so the row's checked state redraws at once.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }

}
