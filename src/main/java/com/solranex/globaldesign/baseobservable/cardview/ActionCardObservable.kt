/*
 * Describes an action card for its layout: an image, its description, spacing, and a child-list
 * adapter whose contents submitItems replaces.
 */
package com.solranex.globaldesign.baseobservable.cardview

import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.LayoutIds

data class ActionCardObservable(
        val cardImage: Int = 0,
        val cardImageDescription: String? = null,
        val itemSpacing: Int = Dimens.defaultItemSpacing,
        private val id: Any = ActionCardObservable::class.java.name
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    override fun getLayoutId(): Int {
        return LayoutIds.actionCardView
    }

    /**
     * Declared in the body, so it is left out of equals and copy, and each copy gets a fresh
     * adapter.
     */
    val listBinding: DiffAdapter = DiffAdapter(null)

    fun submitItems(listItems: List<IdentifiableBindingItem>) {
        listBinding.submitList(listItems)
    }
}
