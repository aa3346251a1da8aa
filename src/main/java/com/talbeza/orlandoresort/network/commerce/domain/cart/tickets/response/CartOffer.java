package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

/**
 * The offer (promotion) applied to the cart: its code, content id, the offered item and product,
 * and its prices.
 */
public class CartOffer extends GsonObject {

    @SerializedName("code")
    String code;

    @SerializedName("tcmId1")
    String tcmId1;

    @SerializedName("offerItem")
    Item offerItem;

    @SerializedName("product")
    Product product;

    @SerializedName("offerPricing")
    OfferPricing offerPricing;

    public String getCode() {
        return code;
    }

    public String getTcmId1() {
        return tcmId1;
    }

    public Item getOfferItem() {
        return offerItem;
    }

    public Product getProduct() {
        return product;
    }

    public OfferPricing getOfferPricing() {
        return offerPricing;
    }

    /**
     * The offer's prices.
     */
    public static class OfferPricing extends GsonObject {
        @SerializedName("prices")
        List<OfferPrice> prices;

        public List<OfferPrice> getPrices() {
            return prices;
        }
    }
}
