/*
 * Holds one lane as built by the home view model: its id, heading, cards, card type and whether
 * the header shows.
 */
package com.talbeza.orlandoresort.controller.userinterface.home

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.coredatalayer.model.swimlane.SwimLane

data class SwimLaneModal(val swimLaneId: Long, val headerString: String, val swimLaneItems: List<IdentifiableBindingItem>, val cardType: SwimLane.CardType2, val headerVisibility: Boolean)
