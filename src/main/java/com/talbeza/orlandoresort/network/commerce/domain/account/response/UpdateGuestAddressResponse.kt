/*
 * Response model with a non-null addressId that a kept no-argument constructor initialises to an
 * empty string.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response

import androidx.annotation.Keep
import com.solranex.uprnetworking.response.ApiResponse

class UpdateGuestAddressResponse(
    val addressId: String
) : ApiResponse() {

    @Keep
    constructor() : this(
        addressId = ""
    )
}
