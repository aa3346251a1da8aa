/*
 * Holds the id and optional padding for a loading row, turns that padding into four whole-pixel
 * sides once at construction, and points the binding at the loading layout. Equality and hashing
 * use only id and padding, which is enough because the four sides are derived from padding and
 * have private setters.
 */
package com.solranex.globaldesign.baseobservable.loading

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.Padding

class LoadingBaseObservable(
    private val id: Any,
    private val padding: Padding?,
) : IdentifiableBindingItem() {

    override fun getId(): Any = id


    /**
     * Each side is 0 when padding or the field it reads is null. Fractions are truncated by toInt,
     * so 3.9 becomes 3.
     */
    var paddingStart: Int = padding?.top?.toInt() ?: 0
        private set

    var paddingEnd: Int = padding?.bottom?.toInt() ?: 0
        private set

    var paddingTop: Int = padding?.left?.toInt() ?: 0
        private set

    var paddingBottom: Int = padding?.right?.toInt() ?: 0
        private set

    /**
     * Runs after the four initialisers above, so these amounts are added on top of the starting
     * values. A null padding, vertical or horizontal skips that step.
     */
    init {
        padding?.vertical?.toInt()?.let {
            paddingStart += it
            paddingEnd += it
        }
        padding?.horizontal?.toInt()?.let {
            paddingTop += it
            paddingBottom += it
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingBaseObservable) return false

        if (id != other.id) return false
        if (padding != other.padding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun getLayoutId(): Int = LayoutIds.upr_loading

    override fun toString(): String {
        return "UPRLoadingBaseObservable(id=$id, padding=$padding)"
    }
}
