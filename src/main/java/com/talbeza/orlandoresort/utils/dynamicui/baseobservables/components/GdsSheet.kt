/*
 * Represents a sheet list item showing an image resource with an optional description, offset by
 * margins derived from an optional Padding, and hosting a nested DiffAdapter for child items. The
 * adapter is built from actionCallback when the object is constructed, and submitItems feeds it
 * new children at any later time. Equality and hashing cover id, image, description, callback and
 * padding, leaving out the adapter and whatever it currently holds.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.DiffAdapter.DiffListener
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.util.Padding

class GdsSheet(
    private val itemId: Any,
    val imageDrawable: Int,
    val imageDescription: String?,
    private val actionCallback: DiffListener?,
    private val padding: Padding?,
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId

    override fun getLayoutId(): Int = R.layout.item_gds_sheet

    var startMargin = padding?.top?.toInt() ?: 0
    var endMargin = padding?.bottom?.toInt() ?: 0
    var topMargin = padding?.left?.toInt() ?: 0
    var bottomMargin = padding?.right?.toInt() ?: 0

    /**
     * Initialized from the constructor's listener before the init block runs and never reassigned
     * afterwards.
     */
    val adapter: DiffAdapter = DiffAdapter(actionCallback)

    /**
     * A null padding skips both lets, so all four margins stay 0; the margin declarations must
     * remain above this block for the += to compile.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GdsSheet) return false

        if (id != other.id) return false
        if (imageDrawable != other.imageDrawable) return false
        if (imageDescription != other.imageDescription) return false
        if (actionCallback != other.actionCallback) return false
        if (padding != other.padding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // imageDrawable is already an Int, so it joins the hash directly, with no null fallback.
        result = 31 * result + imageDrawable
        result = 31 * result + (imageDescription?.hashCode() ?: 0)
        result = 31 * result + (actionCallback?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemGDSSheetBaseObservable(id=$id, imageDrawable=$imageDrawable, imageDescription=$imageDescription, actionCallback=$actionCallback, padding=$padding)"
    }

    /**
     * Changes only the adapter's contents, which equals ignores, so this item compares the same
     * before and after the call.
     */
    fun submitItems(listItems: List<IdentifiableBindingItem>) {
        adapter.submitList(listItems)
    }
}
