/*
 * Builds the footer item of a shopping list from the list type and its cards. The type chooses
 * which of two footer elements show, and the legal text is joined from the footer strings of every
 * annual-pass card. The TridionConfig field is filled by its initializer on every construction,
 * including the no-argument one used when unparcelling, so the label getters still work after a
 * parcel round trip even though only the three package-private fields are written.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShoppingListFooterViewModel extends BaseBindingItem {

    private final TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    String legalFooterText;
    boolean showBackButton;
    boolean showBestPriceGuarantee;

    /**
     * No-argument constructor needed by the parcel reader, which sets the fields directly.
     */
    ShoppingListFooterViewModel() {

    }

    public ShoppingListFooterViewModel(int shoppingListType, List<CommerceCard> cardList) {
        // Type 1 shows the back button and type 0 shows the best-price guarantee; any other type
        // shows neither.
        showBackButton = shoppingListType == 1;
        showBestPriceGuarantee = shoppingListType == 0;

        List<String> footerStrings = new ArrayList<>();
        // Null cards and cards that are not annual passes add nothing; if none remain, the text is
        // an empty string.
        for (CommerceCard card : cardList) {
            if ((card != null) && (card.isAnnualPass())) {
                footerStrings.addAll(card.getAnnualPassFooterStrings());
            }
        }
        // Example: cards contributing ["A"] and ["B", "C"] give "A\nB\nC".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < footerStrings.size(); i++) {
            if (i != 0) { //if there is more than one string add a \n
                sb.append("\n");
            }
            sb.append(footerStrings.get(i));
        }
        legalFooterText = sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopping_list_footer;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public boolean isShowBestPriceGuarantee() {
        return showBestPriceGuarantee;
    }

    public String getLegalFooterText() {
        return legalFooterText;
    }

    public String getBestPriceTeaserText() {
        return tridionConfig.getPromoBPTeaserText();
    }

    public String getBestPriceTitle() {
        return tridionConfig.getPromoBPTitle();
    }

    public String getContinueLabel() {
        return tridionConfig.getContinueLabel();
    }

    public String getBackLabel() {
        return tridionConfig.getBackLabel();
    }

}
