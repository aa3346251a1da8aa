package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTravelPartyMember;
import com.solranex.core.binding.BaseBindingItem;

import java.math.BigDecimal;

/**
 * A travel party member in the spending limits list: the member's name, what they have spent of
 * their daily limit (as text and as a meter) and the edit link that opens their limit's editor.
 */
public class TravelPartyMemberItem extends BaseBindingItem {

    private final WalletTravelPartyMember member;
    private final FolioItemViewModel folio;
    private final String caption;

    public TravelPartyMemberItem(WalletTravelPartyMember member, String caption) {
        this.member = member;
        this.caption = caption;
        BigDecimal limit = member.getSpendingLimit() == null || Boolean.TRUE.equals(member.getUnlimited())
                ? null : new BigDecimal(member.getSpendingLimit());
        this.folio = new FolioItemViewModel(member.getFullName(), member.getSpentAmount(), limit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_spending_limit;
    }

    public WalletTravelPartyMember getMember() {
        return member;
    }

    public String getName() {
        return folio.getName();
    }

    public String getSubtitle() {
        return folio.getCurrentTotalText();
    }

    public int getProgress() {
        return folio.getProgress();
    }

    public String getCaption() {
        return caption;
    }
}
