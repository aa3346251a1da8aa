/*
 * Wraps a single StoredCardPayment under the saved_card_payment_instruction key; PaymentDetails
 * holds a list of these, and the card field cannot be null.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.StoredCardPayment
import com.solranex.uprnetworking.response.GsonObject

data class PaymentInstruction(
    @SerializedName("saved_card_payment_instruction")
    val savedCardInstruction: StoredCardPayment
): GsonObject()
