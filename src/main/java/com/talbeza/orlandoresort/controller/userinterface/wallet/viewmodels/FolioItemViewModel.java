package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A travel party member's row on the resort charge folio: what the member has spent against the
 * daily spending limit (as text and as a meter, red once over the limit), and an editor, opened
 * from the row, where one of three limit options is picked and the third takes a typed amount.
 */
public class FolioItemViewModel extends BaseBindingItem {

    private final String name;
    private final BigDecimal spentAmount;
    private BigDecimal spendingLimit;
    private String spendingLimitText;
    private int selectedOption;
    private boolean expanded;

    public FolioItemViewModel(String name, BigDecimal spentAmount, BigDecimal spendingLimit) {
        this.name = name;
        this.spentAmount = spentAmount == null ? BigDecimal.ZERO : spentAmount;
        this.spendingLimit = spendingLimit;
        this.spendingLimitText = spendingLimit == null ? null : spendingLimit.toPlainString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_folio_item;
    }

    public String getName() {
        return name;
    }

    /** "$spent / $limit", or only what was spent when the member has no limit. */
    public String getCurrentTotalText() {
        String spent = CurrencyUtils.formatCurrency(spentAmount);
        if (spendingLimit == null) {
            return spent;
        }
        return spent + " / " + CurrencyUtils.formatCurrency(spendingLimit);
    }

    /** Spent as a percentage of the limit, 0 to 100; 0 without a positive limit. */
    public int getProgress() {
        if (spendingLimit == null || spendingLimit.signum() <= 0) {
            return 0;
        }
        BigDecimal percent = spentAmount.multiply(BigDecimal.valueOf(100))
                .divide(spendingLimit, 0, RoundingMode.DOWN);
        return Math.min(100, percent.intValue());
    }

    public boolean isOverLimit() {
        return spendingLimit != null && spentAmount.compareTo(spendingLimit) > 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(384);
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
        notifyPropertyChanged(653);
    }

    public String getSpendingLimitText() {
        return spendingLimitText;
    }

    /** The amount typed for the third option; the limit, meter and over-limit state follow it. */
    public void setSpendingLimitText(String spendingLimitText) {
        this.spendingLimitText = spendingLimitText;
        this.spendingLimit = spendingLimitText == null ? null : CurrencyUtils.parseBigDecimal(spendingLimitText);
        notifyPropertyChanged(650);
        notifyPropertyChanged(652);
        notifyPropertyChanged(891);
        notifyPropertyChanged(729);
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        setSpendingLimitText(text == null ? null : text.toString());
    }
}
