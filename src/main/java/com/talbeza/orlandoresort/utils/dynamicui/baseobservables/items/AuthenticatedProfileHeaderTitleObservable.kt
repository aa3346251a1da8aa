/*
 * A list item that shows a title string in the authenticated profile header and computes four
 * integer padding values from an optional Padding at construction. Equality and hashing cover the
 * id, the title and the padding, so a new title makes a list differ see new content.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.util.Padding

/**
 * Item observable class for the title in the Authenticated Profile Header.
 */
class AuthenticatedProfileHeaderTitleObservable(
    private val itemId: Any,
    val title: String,
    private val padding: Padding?
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId
    override fun getLayoutId(): Int = R.layout.item_authenticated_profile_header_title

    var paddingLeft = padding?.top?.toInt()?: 0
    var paddingTop = padding?.bottom?.toInt()?: 0
    var paddingRight = padding?.left?.toInt()?: 0
    var paddingBottom = padding?.right?.toInt()?: 0

    /**
     * Declared after the base values, so these sums build on them. A null vertical or horizontal
     * value adds nothing.
     */
    init {
        padding?.vertical?.toInt()?.let {
            paddingLeft += it
            paddingTop += it
        }
        padding?.horizontal?.toInt()?.let {
            paddingRight += it
            paddingBottom += it
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticatedProfileHeaderTitleObservable) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (padding != other.padding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ItemAuthenticatedProfileHeaderTitle(" +
                "id=$id, " +
                "title=$title," +
                " padding=$padding" +
                ")"
}
