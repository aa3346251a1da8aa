/*
 * Describes a profile header list item: a drawable resource id with an optional description,
 * margins derived from an optional Padding, and a nested DiffAdapter that renders child items. The
 * adapter is created once at construction from actionCallback, and submitItems replaces its
 * contents at any later point. equals and hashCode cover id, image, description, callback and
 * padding but not the adapter or its children, so two headers with different child lists still
 * compare equal.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.DiffAdapter.DiffListener
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.util.Padding

class AuthenticatedProfileHeader(
    private val itemId: Any,
    val cardImageDrawable: Int,
    val cardImageDescription: String?,
    private val actionCallback: DiffListener?,
    private val padding: Padding?,
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId

    override fun getLayoutId(): Int = R.layout.item_authenticated_profile_header

    var startMargin = padding?.top?.toInt() ?: 0
    var endMargin = padding?.bottom?.toInt() ?: 0
    var topMargin = padding?.left?.toInt() ?: 0
    var bottomMargin = padding?.right?.toInt() ?: 0

    /**
     * Built from the constructor's listener and never reassigned, so the same adapter instance and
     * callback serve this item for its whole life.
     */
    val adapter: DiffAdapter = DiffAdapter(actionCallback)

    /**
     * Runs after the margin fields above are assigned; a null padding, or a null vertical or
     * horizontal amount, leaves the matching margins at their initial values.
     */
    init {
        padding?.vertical?.toInt()?.let { vertical ->
            startMargin += vertical
            endMargin += vertical
        }
        padding?.horizontal?.toInt()?.let { horizontal ->
            topMargin += horizontal
            bottomMargin += horizontal
        }
    }

    /**
     * Only the nested adapter's contents change here; since equals ignores the adapter, this
     * item's equality is the same before and after the call.
     */
    fun submitItems(listItems: List<IdentifiableBindingItem>) {
        adapter.submitList(listItems)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticatedProfileHeader) return false

        if (id != other.id) return false
        if (cardImageDrawable != other.cardImageDrawable) return false
        if (cardImageDescription != other.cardImageDescription) return false
        if (actionCallback != other.actionCallback) return false
        if (padding != other.padding) return false

        return true
    }

    /**
     * cardImageDrawable is already an Int, so it is added directly, while nullable fields fall
     * back to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cardImageDrawable
        result = 31 * result + (cardImageDescription?.hashCode() ?: 0)
        result = 31 * result + (actionCallback?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemAuthenticatedProfileHeaderBaseObservable(id=$id, cardImageDrawable=$cardImageDrawable, cardImageDescription=$cardImageDescription, actionCallback=$actionCallback, padding=$padding)"
    }


}
