/*
 * Holds a replacement call-to-action label and an optional url for binding into one layout.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemDetailsReplacementCtaBaseObservable(
    val replacementCtaText: String,
    val url: String?,
    private val id: String = ItemDetailsReplacementCtaBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    /**
     * The id defaults to the simple class name.
     */
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_details_rr_replacement_cta_layout
}
