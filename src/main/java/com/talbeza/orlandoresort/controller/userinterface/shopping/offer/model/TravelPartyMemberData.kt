/*
 * Pairs a count of members still to check with a map of travel party members keyed by Int.
 * Equality and hashing cover both fields.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model

class TravelPartyMemberData(
    val remainingMembersToCheck: Int,
    val travelPartyMembers: Map<Int, TravelPartyMemberItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelPartyMemberData) return false

        if (remainingMembersToCheck != other.remainingMembersToCheck) return false
        // Map equality calls TravelPartyMemberItem.equals, so two data objects differ whenever any
        // member's checked or enabled flag differs.
        if (travelPartyMembers != other.travelPartyMembers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = remainingMembersToCheck
        result = 31 * result + travelPartyMembers.hashCode()
        return result
    }

    override fun toString(): String {
        return "TravelPartyMemberData(remainingMembersToCheck=$remainingMembersToCheck, travelPartyMembers=$travelPartyMembers)"
    }
}
