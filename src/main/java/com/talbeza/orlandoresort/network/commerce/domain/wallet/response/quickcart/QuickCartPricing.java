/*
 * Three cart totals, product subtotal, taxes subtotal and grand total, parsed as BigDecimal, with
 * each getter returning null when its key is absent. Nothing here adds the subtotals, so the grand
 * total is taken exactly as sent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

public class QuickCartPricing extends GsonObject {
    @SerializedName("product_price_subtotal")
    private BigDecimal productPriceSubtotal;
    @SerializedName("taxes_subtotal")
    private BigDecimal taxesSubtotal;
    @SerializedName("grand_total")
    private BigDecimal grandTotal;

    public QuickCartPricing() { }

    public BigDecimal getProductPriceSubtotal() {
        return productPriceSubtotal;
    }

    public BigDecimal getTaxesSubtotal() {
        return taxesSubtotal;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }
}
