package com.talbeza.orlandoresort.controller.userinterface.addons.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;

import java.math.BigDecimal;

/**
 * A row of the add-ons list: one product, with its content labels (title, teaser, image, price
 * texts), its lowest adult (or all-ages) and child prices, and whether it can be bought.
 */
public class AddOnsShoppingProductItem extends BaseBindingItem {

    private final PersonalizationExtrasProduct extrasProduct;

    public AddOnsShoppingProductItem(PersonalizationExtrasProduct extrasProduct) {
        this.extrasProduct = extrasProduct;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_ons_product;
    }

    public PersonalizationExtrasProduct getExtrasProduct() {
        return extrasProduct;
    }

    public TridionLabelSpec getLabelSpecTcmId1() {
        return ContentLabelResolver.getLabelSpec(extrasProduct != null ? extrasProduct.getTcmId1() : null);
    }

    /**
     * The lowest price of the skus not sold for children, as currency; null when none is priced.
     */
    public String getTextPrice() {
        return CurrencyUtils.formatCurrency(getLowestPrice(false));
    }

    /**
     * The lowest price of the children's skus, as currency; null when the product has none.
     */
    public String getTextFormattedPriceBelowSecondary() {
        return CurrencyUtils.formatCurrency(getLowestPrice(true));
    }

    /**
     * A product can be bought when one of its skus has a price.
     */
    public boolean isBuyable() {
        return getLowestPrice(false) != null || getLowestPrice(true) != null;
    }

    public String getSelectLabel() {
        return CartInventoryErrors.getTridionConfig().getSelectLabel();
    }

    public String getNotBuyableLabel() {
        return CartInventoryErrors.getTridionConfig().getUnavailableLabel();
    }

    public String getSeeDetailsLabel() {
        return CartInventoryErrors.getTridionConfig().getSeeDetailsLabel();
    }

    private BigDecimal getLowestPrice(boolean child) {
        BigDecimal lowest = null;
        if (extrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : extrasProduct.getPersonalizationExtrasResultSkus()) {
                if (sku == null || sku.isAge("CHILD") != child || sku.getPersonalizationExtrasResultSkuPrice() == null) {
                    continue;
                }
                BigDecimal price = CurrencyUtils.parseBigDecimal(sku.getPersonalizationExtrasResultSkuPrice().getValue());
                if (price != null && (lowest == null || price.compareTo(lowest) < 0)) {
                    lowest = price;
                }
            }
        }
        return lowest;
    }
}
