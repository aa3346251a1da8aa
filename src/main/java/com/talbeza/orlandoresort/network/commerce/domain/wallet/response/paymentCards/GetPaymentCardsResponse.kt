/*
 * Wraps the payment cards of a response; the kept no-arg constructor supplies an empty list when
 * none is given.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards

import androidx.annotation.Keep
import com.solranex.uprnetworking.response.ApiResponse

data class GetPaymentCardsResponse(
    private val paymentCards: List<PaymentCard>
): ApiResponse(){
    @Keep
    constructor() : this(emptyList())

    fun getPaymentCards() = paymentCards
}
