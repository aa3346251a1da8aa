/*
 * Payment block of OrderDetails, holding a shown amount, its currency code and a list of payment
 * instructions.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject
import java.math.BigDecimal

data class PaymentDetails(
    @SerializedName("shown_amount")
    val shownAmount: BigDecimal? = null,
    @SerializedName("shown_currency_code")
    val shownCurrencyCode: String? = null,
    @SerializedName("instructions")
    val instructions: List<PaymentInstruction>? = null
): GsonObject() {


}
