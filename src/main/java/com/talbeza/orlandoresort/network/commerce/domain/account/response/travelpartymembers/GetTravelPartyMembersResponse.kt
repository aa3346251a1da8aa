/*
 * Response model wrapping a nullable list of TravelPartyMember2 entries, which stays null rather
 * than empty when not set.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers

import com.solranex.uprnetworking.response.ApiResponse

data class GetTravelPartyMembersResponse(
    val partyMembers: List<TravelPartyMember2>? = null
) : ApiResponse()
