/*
 * Holds the token read from the guest_identity_token JSON field, and bases equality, hashing and
 * the printed form on that single nullable value.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.ApiResponse

/**
 * Used to get the guest identity token.
 */
class GetGuestIdentityTokenResponse(
    @SerializedName("guest_identity_token")
    var guestIdentityToken: String? = null
) : ApiResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetGuestIdentityTokenResponse) return false

        if (guestIdentityToken != other.guestIdentityToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token hashes to 0, which matches equals treating two null tokens as equal.
        return guestIdentityToken?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetGuestIdentityTokenResponse(guestIdentityToken=$guestIdentityToken)"
    }


}
