/*
 * Holds a single non-null string for the centered faded text layout, plus margins computed from an
 * optional Padding at construction. equals and hashCode compare id, text and padding, which are
 * the only inputs the margins depend on.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.util.Padding

/**
 * @property id The id of this item.
 * @property text The text to be displayed in this component.
 * @property padding The padding of this component in the containing list.
 */
class CenterFadedText(
    private val itemId: Any,
    val text: String,
    private val padding: Padding?
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId

    override fun getLayoutId(): Int = R.layout.item_center_faded_text_view

    var startMargin = padding?.top?.toInt() ?: 0
    var endMargin = padding?.bottom?.toInt() ?: 0
    var topMargin = padding?.left?.toInt() ?: 0
    var bottomMargin = padding?.right?.toInt() ?: 0

    /**
     * Placed after the margin declarations because Kotlin initializes in textual order; with a
     * null padding every let is skipped and all four margins stay 0.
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
        if (other !is CenterFadedText) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (padding != other.padding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // text is non-null, so its hash is taken without the null fallback used for padding.
        result = 31 * result + text.hashCode()
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemCenterFadedTextViewBaseObservable(id=$id, text=$text, padding=$padding)"
    }
}
