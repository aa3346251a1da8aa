/*
 * Backs the editor for one travel-party member's spending limit. bindMember loads the labels from
 * the shared config, builds the display name, and works out which option button (no limit, no
 * access or a set limit) is selected and what limit text is prefilled. The setters raise change
 * notifications, so the bound layout follows both user edits and rebinding.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTravelPartyMember;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;

import java.math.BigInteger;
import java.util.Locale;

/**
 * SpendingLimitEditViewModel.
 */
public class SpendingLimitEditViewModel extends BaseBindingItem {

    private WalletTravelPartyMember member;
    private String name;
    private String sequenceId;
    private BigInteger spendingLimit;
    private int selectedOptionId;
    private String editSubheading;
    private String noAccessLabel;
    private String noLimitLabel;
    private String editLimitLabel;
    private String confirmLabel;
    private String denominationLabel;

    /**
     * Binding happens in the constructor, so member must not be null from the start.
     */
    public SpendingLimitEditViewModel(WalletTravelPartyMember member) {
        bindMember(member);
    }

    /**
     * Can be called again for another member. The labels are re-read from the config on every
     * call.
     */
    public void bindMember(WalletTravelPartyMember member) {
        this.member = member;

        TridionConfig config = CartInventoryErrors.getTridionConfig();
        editSubheading = config.getWalletSpendingLimitEditSubheading();
        noAccessLabel = config.getWalletSpendingLimitNoAccess();
        noLimitLabel = config.getWalletSpendingLimitNoLimit();
        editLimitLabel = config.getWalletSpendingLimitEditLimit();
        confirmLabel = config.getGeneralConfirm();
        denominationLabel = config.getPriceDenomination();

        // A null suffix becomes an empty string, so first name A and last name B with no suffix
        // give "A B " with a trailing space.
        setName(String.format(Locale.US, "%s %s %s", member.getFirstName(), member.getLastName(), org.apache.commons.lang3.StringUtils.defaultString(member.getSuffix())));
        setSequenceId(member.getSequenceId());

        // This local shadows the field. When none of the three cases below applies,
        // setSelectedOption is not called and the field keeps its earlier value, which is 0 on a
        // new instance.
        int selectedOptionId = -1;

        // Order matters because unlimited is checked first. Unlimited true with a limit of 0
        // selects no-limit, a limit of 0 alone selects no-access, and any other limit selects the
        // limit option only when a spent amount is also present.
        if (member.getUnlimited() != null && member.getUnlimited()) {
            selectedOptionId = R.id.item_view_edit_spending_limit_no_limit;
            setSelectedOption(selectedOptionId);
        } else if (member.getSpendingLimit() != null && BigInteger.ZERO.equals(member.getSpendingLimit())) {
            selectedOptionId = R.id.item_view_edit_spending_limit_no_access;
            setSelectedOption(selectedOptionId);
        } else if (member.getSpendingLimit() != null && member.getSpentAmount() != null) {
            selectedOptionId = R.id.wallet_folio_item_spending_limit_limit;
            setSelectedOption(selectedOptionId);
        }

        // A limit is prefilled only when it is non-null, not the maximum and not zero. For
        // example, 500 gives the text "500", while 0 or the maximum clears it to null. When the
        // limit is null and unlimited is not true, the current value is left unchanged.
        if (member.getSpendingLimit() != null && !WalletTravelPartyMember.getMaxLimit().equals(member.getSpendingLimit()) && !member.getSpendingLimit().equals(BigInteger.ZERO)) {
            setSpendingLimit(member.getSpendingLimit());
        } else if (member.getSpendingLimit() != null || (member.getUnlimited() != null && member.getUnlimited())) {
            setSpendingLimit(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_edit_spending_limit;
    }

    public String getName() {
        return name;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public String getEditLimitLabel() {
        return editLimitLabel;
    }

    /**
     * Returns null whenever no limit is set, so the input field then shows nothing.
     */
    public String getSpendingLimitText() {
        if (spendingLimit != null) {
            return spendingLimit.toString();
        }
        return null;
    }

    public int getSelectedOptionId() {
        return selectedOptionId;
    }

    public String getNoAccessLabel() {
        return noAccessLabel;
    }

    public String getNoLimitLabel() {
        return noLimitLabel;
    }

    public String getDenominationLabel() {
        return denominationLabel;
    }

    public String getEditSubheading() {
        return editSubheading;
    }

    public WalletTravelPartyMember getMember() {
        return member;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(726);
    }

    /**
     * The typed text is parsed with CurrencyUtils, and the same notification as setSpendingLimit
     * is raised, so every view bound to the limit refreshes.
     */
    public void setSpendingLimitText(String spendingLimitText) {
        this.spendingLimit = CurrencyUtils.parseBigInteger(spendingLimitText);
        notifyPropertyChanged(650);
    }

    public void setSpendingLimit(BigInteger spendingLimit) {
        this.spendingLimit = spendingLimit;
        notifyPropertyChanged(650);
    }

    public void setSelectedOption(int selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
        notifyPropertyChanged(653);
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
        notifyPropertyChanged(1055);
    }

}
