/*
 * Builds the header item of a shopping list. The first card decides whether the header is the
 * annual-pass variant; otherwise the list type picks which TridionConfig title and intro text to
 * show. For type 0 the intro text is built from the largest whole-unit adult saving found across
 * all cards' groups, and it is set only when that saving is above zero. Fields not set by a branch
 * stay null, so the getters can return a null title, offer text, link label or URL. As with the
 * footer, TridionConfig is refetched by the field initializer when unparcelling and is not itself
 * written.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShoppingListHeaderViewModel extends BaseBindingItem {

    /**
     * A saving must be strictly above this zero both to count and to produce intro text.
     */
    private final static BigDecimal MIN_SAVINGS_LIMIT = new BigDecimal(0);

    private final TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    boolean annualPass;
    String title, offerText, linkLabel, annualPassUrl;

    /**
     * Used by the parcel reader, which assigns the fields directly.
     */
    ShoppingListHeaderViewModel() {

    }

    public ShoppingListHeaderViewModel(int shoppingListType, List<CommerceCard> cardList) {
        // Only the first card is checked; a null list, an empty list or a null first card leaves
        // both flags false.
        boolean floridaPOO = false;
        if ((cardList != null) && (!cardList.isEmpty())) {
            CommerceCard card = cardList.get(0);
            if (card != null) {
                annualPass = card.isAnnualPass();
                floridaPOO = card.isFloridaPoo();
            }
        }
        // The annual-pass case wins over any list type and is the only one that sets the link
        // label and comparison URL, which depends on floridaPOO.
        if (annualPass) {
            title = tridionConfig.getPageHeaderAPTitle();
            offerText = tridionConfig.getPageHeaderAPIntroText();
            linkLabel = tridionConfig.getPageHeaderAPLinkLabel();
            annualPassUrl = tridionConfig.getCompareAPUrl(floridaPOO);
        } else if (shoppingListType == 1) {
            title = tridionConfig.getPageHeaderEPTitle();
            offerText = tridionConfig.getPageHeaderEPIntroText();
        } else if (shoppingListType == 3) {
            title = tridionConfig.getPageHeaderAOCTitle();
        } else if (shoppingListType == 4) {
            // Type 4 uses its own title but shares the intro text of type 1.
            title = tridionConfig.getPageHeaderUEPCTitle();
            offerText = tridionConfig.getPageHeaderEPIntroText();
        } else {
            title = tridionConfig.getPageHeaderPTTitle();
            if (shoppingListType == 0) {
                TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
                // Returns -1 when no group has a positive saving, which fails the check below and
                // leaves offerText null.
                BigDecimal savings = getLargestOnlineSavings(cardList);
                if (savings.compareTo(MIN_SAVINGS_LIMIT) > 0) {
                    offerText = tridionConfig.getPageHeaderPTIntroText(savings);
                }
            }
        }
    }

    /**
     * Returns the largest whole-unit adult saving across all groups, or -1 when none is positive.
     * Null cards in the list are skipped.
     */
    private BigDecimal getLargestOnlineSavings(List<CommerceCard> cardList) {
        BigDecimal retval = new BigDecimal(-1);

        if ((cardList != null) && (!cardList.isEmpty())) {
            for (CommerceCard card : cardList) {
                List<CommerceGroup> groupList = (card != null) ? card.getGroups() : null;
                if ((groupList != null) && (!groupList.isEmpty())) {
                    for (CommerceGroup group : groupList) {
                        // Groups without adult pricing are ignored; only adult prices enter the
                        // comparison.
                        if ((group != null) && (group.getAdultPricingAndInventory() != null)) {
                            BigDecimal offerPrice = group.getAdultPricingAndInventory().getOfferPrice();
                            BigDecimal listPrice = group.getAdultPricingAndInventory().getListPrice();

                            if ((listPrice != null) && (offerPrice != null)) {
                                // An offer price of -1 is skipped rather than treated as a price.
                                if (!offerPrice.equals(new BigDecimal(-1))) {
                                    // Rounds toward zero to whole units. Example: list 100.00 and
                                    // offer 89.50 give 10.50, stored as 10. List 50 and offer
                                    // 50.99 give -0.99, which becomes 0 and is not counted.
                                    BigDecimal savings = listPrice.subtract(offerPrice).setScale(0, RoundingMode.DOWN);
                                    // Keeps the maximum; because retval starts at -1, the first
                                    // positive saving always replaces it.
                                    if ((savings.compareTo(MIN_SAVINGS_LIMIT) > 0) && (savings.compareTo(retval) > 0)) {
                                        retval = savings;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return retval;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopping_list_header;
    }

    public boolean isAnnualPass() {
        return annualPass;
    }

    public String getTitle() {
        return title;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getLinkLabel() {
        return linkLabel;
    }

    public String getAnnualPassUrl() {
        return annualPassUrl;
    }

}
