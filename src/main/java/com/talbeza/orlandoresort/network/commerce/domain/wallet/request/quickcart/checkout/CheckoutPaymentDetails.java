/*
 * Payment block for a quick-cart checkout: the shown amount, its currency, and the list of payment
 * instructions that Gson writes under the given names. The constructor keeps the list reference
 * without copying it.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;
import java.util.List;

public class CheckoutPaymentDetails extends GsonObject {

    @SerializedName("shown_amount")
    private BigDecimal shownAmount;

    @SerializedName("shown_currency")
    private String shownCurrency;

    @SerializedName("instructions")
    private List<CheckoutInstruction> instructions;

    public CheckoutPaymentDetails(BigDecimal shownAmount, String shownCurrency, List<CheckoutInstruction> instructions) {
        this.shownAmount = shownAmount;
        this.shownCurrency = shownCurrency;
        this.instructions = instructions;
    }
}
