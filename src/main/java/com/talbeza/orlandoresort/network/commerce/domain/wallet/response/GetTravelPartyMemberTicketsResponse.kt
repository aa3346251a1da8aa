/*
 * Carries two optional lists of WalletEntitlementDetails, one of active groups and one of inactive
 * groups, and bases equality, hashing and the printed form on both lists.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.solranex.uprnetworking.response.ApiResponse

class GetTravelPartyMemberTicketsResponse(
    val activeEntitlementGroups: List<WalletEntitlementDetails>? = null,

    val inActiveEntitlementGroups: List<WalletEntitlementDetails>? = null
) : ApiResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTravelPartyMemberTicketsResponse) return false

        // List equality is element by element and depends on order, so the same groups in a
        // different order make two responses unequal.
        if (activeEntitlementGroups != other.activeEntitlementGroups) return false
        if (inActiveEntitlementGroups != other.inActiveEntitlementGroups) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activeEntitlementGroups?.hashCode() ?: 0
        // Combines the two hashes with multiplier 31, so two null lists give 31*0+0 = 0, and
        // swapping the two lists usually changes the result.
        result = 31 * result + (inActiveEntitlementGroups?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetTravelPartyMemberTicketsResponse(" +
            "activeEntitlementGroups=$activeEntitlementGroups, " +
            "inActiveEntitlementGroups=$inActiveEntitlementGroups)"
    }

}
