package com.talbeza.orlandoresort.controller.userinterface.wallet.utils

import com.google.gson.reflect.TypeToken
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMember2

/**
 * we need to provide a template class for holding a list of TravelPartyMember2 objects
 * in order for Gson to be happy with handling the list type, which is unsupported by default.
 * specifically, in order to be deserializable back to the list of TravelPartyMember2 objects,
 * we need know what the template type for the list is, at deserialization time.
 */
class PartyMemberListType : TypeToken<List<TravelPartyMember2>>()
