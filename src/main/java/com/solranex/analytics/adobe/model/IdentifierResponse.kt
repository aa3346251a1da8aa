package com.solranex.analytics.adobe.model

import com.google.gson.annotations.SerializedName

/**
 * The identities JSON that the SDK hands back: a list of wrappers, each with its identifiers.
 */
class IdentifierResponse(
    @SerializedName("users")
    val wrappers: List<Wrapper>
) {
    class Wrapper(
        @SerializedName("userIDs")
        val identifiers: List<UserIdsItem>
    )
}
