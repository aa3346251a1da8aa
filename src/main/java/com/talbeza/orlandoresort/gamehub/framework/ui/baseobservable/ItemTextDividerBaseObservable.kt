/*
 * Section header item for a bound list that shows one line of header text in a fixed white text
 * color resource.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable

import androidx.annotation.ColorRes
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

/**
 * Used to create a section header
 */
class ItemTextDividerBaseObservable(
    val headerText: String,
    private val id: Any
) : IdentifiableBindingItem() {

    @ColorRes
    val textColorRes: Int = R.color.text_primary_white

    override fun getLayoutId(): Int = R.layout.item_text_divider

    /**
     * The id may be any type, so equality and hashing rely on that type's own equals and hashCode.
     */
    override fun getId(): Any = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemTextDividerBaseObservable) return false
        if (headerText != other.headerText) return false
        if (getId() != other.getId()) return false
        return true
    }

    /**
     * Combines the values as 31 * textHash + idHash, using the same two values that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = headerText.hashCode()
        result = 31 * result + getId().hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemTextDividerBaseObservable(" +
                "headerText=$headerText, " +
                "id=${getId()}" +
                ")"
    }
}
