package com.talbeza.orlandoresort.network.commerce.domain.wallet

import com.solranex.uprnetworking.response.ApiResponse

/**
 * Receives the outcome of a WalletManager request.
 */
interface WalletCallback {
    fun onSuccess(response: ApiResponse)

    fun onFailure(response: ApiResponse?)
}
