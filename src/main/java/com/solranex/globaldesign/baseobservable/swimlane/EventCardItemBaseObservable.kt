/*
 * Describes one event card in a swimlane: its id, optional name and image, a placeholder value,
 * and whether it can be clicked. The orientation value picks between a horizontal and a vertical
 * card layout. Equality and hashing cover every constructor value.
 */
package com.solranex.globaldesign.baseobservable.swimlane

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds

class EventCardItemBaseObservable(
    private val id: Long,
    val cardName: String? = null,
    val imageUrl: String?,
    val placeholder: Int = 0,
    val isCardClickable: Boolean = true,
    private val orientation: Int = 0
) : IdentifiableBindingItem() {

    /**
     * Narrows getId's return type to Long.
     */
    override fun getId(): Long = id


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventCardItemBaseObservable) return false

        if (id != other.id) return false
        if (cardName != other.cardName) return false
        if (imageUrl != other.imageUrl) return false
        if (placeholder != other.placeholder) return false
        if (isCardClickable != other.isCardClickable) return false
        if (orientation != other.orientation) return false

        return true
    }

    /**
     * Only 0 selects the horizontal layout. Any other number, such as 1 or -1, gives the vertical
     * one.
     */
    override fun getLayoutId(): Int = when(orientation) {
            0 -> LayoutIds.upr_event_card_item_horizontal
            else -> LayoutIds.upr_event_card_item_vertical
        }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (cardName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + placeholder
        // The flag contributes 1 or 0, so it still changes the hash.
        result = 31 * result + (if (isCardClickable) 1 else 0)
        result = 31 * result + orientation
        return result
    }

    override fun toString(): String {
        return "UPREventCardItemBaseObservable(id=$id, cardName=$cardName, imageUrl=$imageUrl, placeholder=$placeholder, isCardClickable=$isCardClickable, orientation=$orientation)"
    }

}
