/*
 * Gson model of one checkout payment instruction: a discriminant string plus slots for a new card
 * payment and for a saved card payment.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.CardPayment;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.StoredCardPayment;
import com.solranex.uprnetworking.response.GsonObject;

public class CheckoutInstruction extends GsonObject {

    @SerializedName("discriminant")
    private String discriminant;

    @SerializedName("new_card_payment_instruction")
    private CardPayment newCardPaymentInstruction;

    @SerializedName("saved_card_payment_instruction")
    private StoredCardPayment savedCardPaymentInstruction;

    /**
     * Stores all three values as given, with no check between them, so the caller decides which
     * payment slot to fill for a given discriminant and may pass null for the other.
     */
    public CheckoutInstruction(String discriminant,
                               CardPayment newCardPaymentInstruction,
                               StoredCardPayment savedCardPaymentInstruction) {
        this.discriminant = discriminant;
        this.newCardPaymentInstruction = newCardPaymentInstruction;
        this.savedCardPaymentInstruction = savedCardPaymentInstruction;
    }
}
