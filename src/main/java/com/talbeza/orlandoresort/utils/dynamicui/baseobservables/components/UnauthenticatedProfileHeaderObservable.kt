/*
 * A list item for the unauthenticated profile header that picks its layout, turns an optional
 * Padding into four integer padding values, and keeps a DiffAdapter for the rows inside it.
 * Callers fill that adapter through setNestedItems. Equality and hashing use only the id, the
 * callback and the padding.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.util.Padding

class UnauthenticatedProfileHeaderObservable(
    private val itemId: Any,
    private val actionCallback: DiffAdapter.DiffListener? = null,
    private val padding: Padding? = Padding()
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId
    override fun getLayoutId(): Int = R.layout.item_unauthenticated_profile_header

    var paddingLeft = padding?.top?.toInt() ?: 0
    var paddingTop = padding?.bottom?.toInt() ?: 0
    var paddingRight = padding?.left?.toInt() ?: 0
    var paddingBottom = padding?.right?.toInt() ?: 0

    /**
     * Runs after the four property initializers above it, so these amounts are added to the base
     * values rather than replaced by them.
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

    /**
     * Built with the same callback given to this item. It is left out of equals and hashCode, so
     * changing its contents never makes two items unequal.
     */
    val nestedItems = DiffAdapter(actionCallback)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnauthenticatedProfileHeaderObservable) return false

        if (id != other.id) return false
        if (actionCallback != other.actionCallback) return false
        if (padding != other.padding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (actionCallback?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ItemUnAuthenticatedProfileHeaderBaseObservable(" +
            "id=$id, " +
            "actionCallback=$actionCallback," +
            " padding=$padding" +
            ")"

    fun setNestedItems(listItems: List<IdentifiableBindingItem>) {
        nestedItems.submitList(listItems)
    }
}
