/*
 * Displays one cart offer. setPromotion resolves the offer's label spec from its tcmId1 and
 * formats its displayed price through the config obtained from CartInventoryErrors.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartOffer;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.OfferPrice;

public class PromoItem extends ShoppingCartItem {

    private CartOffer promotion;
    private String price;
    /**
     * This field is package-private and is only assigned through setLabelSpecTcmId1.
     */
    TridionLabelSpec labelSpec;

    public PromoItem(CartOffer offer){
        this.setPromotion(offer);
    }

    public TridionLabelSpec getLabelSpecTcmId1() {
        return labelSpec;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_promo_item;
    }

    public String getPrice() {
        return price;
    }

    public CartOffer getPromotion() {
        return promotion;
    }

    /**
     * A null offer leaves the label spec and price unchanged, but the change for the promotion
     * itself is still notified at the end.
     */
    public void setPromotion(CartOffer promotion) {
        this.promotion = promotion;
        if (promotion != null){
            this.setLabelSpecTcmId1(ContentLabelResolver.getLabelSpec(promotion.getTcmId1()));
            if ((promotion.getOfferPricing() != null) && (promotion.getOfferPricing().getPrices() != null)) {
                // Null prices and prices that are not marked for display are skipped. Each
                // remaining price overwrites the previous one, so the last displayed price in the
                // list wins, and if none qualifies the price keeps its previous value.
                for (OfferPrice price: promotion.getOfferPricing().getPrices()) {
                    if ((price == null) || (!price.isDisplay())) {
                        continue;
                    }

                    this.setPrice(CartInventoryErrors.getTridionConfig().getFormattedPrice(price.getAmount()));
                }
            }
        }
        this.notifyPropertyChanged(753);
    }

    public void setLabelSpecTcmId1(TridionLabelSpec labelSpec) {
        this.labelSpec = labelSpec;
        this.notifyPropertyChanged(614);
    }

    public void setPrice(String price) {
        this.price = price;
        this.notifyPropertyChanged(846);
    }
}
