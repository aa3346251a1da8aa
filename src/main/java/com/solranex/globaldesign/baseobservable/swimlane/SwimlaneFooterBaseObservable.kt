/*
 * Holds the text, image and text colour for a swimlane's footer card, and points the binding at
 * the footer layout. Equality and hashing cover the id and every displayed value.
 */
package com.solranex.globaldesign.baseobservable.swimlane

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.LayoutIds

class SwimlaneFooterBaseObservable(
    private val footerId: Long,
    val headerText: String,
    val cardType: String,
    val titleText: String,
    val image: Int,
    val textColorRes: Int = Colors.swimlane_footer_text
): IdentifiableBindingItem() {

    /**
     * footerId is returned as the id, and equals and hashCode read it back through id.
     */
    override fun getId(): Long = footerId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwimlaneFooterBaseObservable) return false

        if (id != other.id) return false
        if (headerText != other.headerText) return false
        if (cardType != other.cardType) return false
        if (titleText != other.titleText) return false
        if (image != other.image) return false
        if (textColorRes != other.textColorRes) return false

        return true
    }

    override fun getLayoutId(): Int = LayoutIds.upr_swimlane_footer

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + headerText.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + titleText.hashCode()
        // The Int fields are added directly, because an Int's hash is its own value.
        result = 31 * result + image
        result = 31 * result + textColorRes
        return result
    }

    override fun toString(): String {
        return "UPRSwimlaneFooterBaseObservable(id=$id, headerText=$headerText, cardType=$cardType, titleText=$titleText, image=$image, textColorRes=$textColorRes)"
    }
}
