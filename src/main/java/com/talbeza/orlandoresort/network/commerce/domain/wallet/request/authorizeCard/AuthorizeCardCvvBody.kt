/*
 * Wraps a single cvv string so that Gson writes it as a JSON object with one "cvv" key.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.authorizeCard

import com.google.gson.annotations.SerializedName

class AuthorizeCardCvvBody internal constructor(cvv: String) {
    @SerializedName("cvv")
    private val cvv: String?

    init {
        this.cvv = cvv
    }
}
