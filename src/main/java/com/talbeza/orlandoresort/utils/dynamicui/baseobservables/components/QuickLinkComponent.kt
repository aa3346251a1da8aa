/*
 * Wraps an optional QuickLinkObservable as a list item with margins from an optional Padding and a
 * bindable quickLinkText. Child links reach the wrapped observable only through submitItems, and
 * quickLinkText notifies bound views whenever it is assigned. equals and hashCode use id,
 * quickLink and padding, so the text takes no part in equality.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable
import com.solranex.globaldesign.baseobservable.QuickLinkObservable
import com.solranex.globaldesign.util.Padding

class QuickLinkComponent(
    private val itemId: Any,
    val quickLink: QuickLinkObservable?,
    private val padding: Padding?
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId

    override fun getLayoutId(): Int = R.layout.item_quick_link_component

    var startMargin = padding?.top?.toInt() ?: 0
    var endMargin = padding?.bottom?.toInt() ?: 0
    var topMargin = padding?.left?.toInt() ?: 0
    var bottomMargin = padding?.right?.toInt() ?: 0

    /**
     * Runs after the margin fields, so += adds onto their padding-derived values; a null padding
     * leaves every margin at 0.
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

    var quickLinkText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(917)
        }

    /**
     * When quickLink is null the safe call skips setLinks, so the list is dropped and nothing
     * changes.
     */
    fun submitItems(list: List<ItemQuickLinkBaseObservable>) {
        quickLink?.setLinks(list)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickLinkComponent) return false

        if (id != other.id) return false
        if (quickLink != other.quickLink) return false
        if (padding != other.padding) return false

        return true
    }

    /**
     * Mirrors equals field for field, using 0 for a null quickLink or padding, so equal components
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (quickLink?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemQuickLinkComponentBaseObservable(id=$id, quickLinkBaseObservable=$quickLink, padding=$padding)"
    }

}
