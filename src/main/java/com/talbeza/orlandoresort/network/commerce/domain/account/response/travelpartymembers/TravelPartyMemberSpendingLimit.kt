/*
 * Spending limit for a member: a BigDecimal amount plus an unlimited flag, both private and
 * nullable, with no accessors.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TravelPartyMemberSpendingLimit(
    @field:SerializedName("amount") private val amount: BigDecimal? = null,
    @field:SerializedName("is_unlimited") private val isUnlimited: Boolean? = null
)
