/*
 * Response model carrying only a nullable addressId, defaulting to null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response

import com.solranex.uprnetworking.response.ApiResponse

class GuestAddressResponse(
    val addressId: String? = null
) : ApiResponse()
