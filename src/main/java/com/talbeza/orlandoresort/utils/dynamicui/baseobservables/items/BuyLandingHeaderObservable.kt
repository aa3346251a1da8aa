/*
 * A list item for the buy landing header that pairs a drawable resource with an optional content
 * description and its layout. Equality and hashing use the id, the image and the description,
 * which lets a list differ tell unchanged headers from updated ones.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items

import androidx.annotation.DrawableRes
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

class BuyLandingHeaderObservable(
    private val itemId: Any,
    @DrawableRes val headerImageResId: Int,

    var headerImageContentDescription: String?,
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId
    override fun getLayoutId(): Int = R.layout.item_buy_landing_header

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyLandingHeaderObservable) return false

        if (id != other.id) return false
        if (headerImageResId != other.headerImageResId) return false
        if (headerImageContentDescription != other.headerImageContentDescription) return false

        return true
    }

    /**
     * The resource id is added as is because it is already an Int, and a null description adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + headerImageResId
        result = 31 * result + (headerImageContentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BuyLandingHeaderItemBaseObservable(" +
            "id=${id}, " +
            "headerImageResId=$headerImageResId, " +
            "headerImageContentDescription=$headerImageContentDescription" +
            ")"

}
