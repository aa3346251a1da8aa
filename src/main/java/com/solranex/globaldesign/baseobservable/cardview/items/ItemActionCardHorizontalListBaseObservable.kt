/*
 * Describes a list row that owns a nested DiffAdapter, built from the optional action callback
 * unless an adapter is passed in. Its grid settings default to two spans, the default grid spacing
 * and no edge spacing.
 */
package com.solranex.globaldesign.baseobservable.cardview.items

import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.LayoutIds

/**
 * Because this is a data class, copy() reuses the same adapter instance unless a new one is given.
 */
data class ItemActionCardHorizontalListBaseObservable(
    private val id: Any,
    private val actionCallback: DiffAdapter.DiffListener? = null,
    val spanCount: Int = 2,
    val gridSpacing: Int = Dimens.defaultGridSpacing,
    val includeEdge: Boolean = false,
    val adapter: DiffAdapter = DiffAdapter(actionCallback)
) : IdentifiableBindingItem() {

    override fun getId(): Any = id


    override fun getLayoutId(): Int = LayoutIds.ITEM_ACTION_CARD_HORIZONTAL_LIST

    /**
     * Forwards to the nested adapter's submitList, so every call goes to the adapter instance this
     * item holds.
     */
    fun updateItems(listItems: List<IdentifiableBindingItem>) {
        adapter.submitList(listItems)
    }
}
