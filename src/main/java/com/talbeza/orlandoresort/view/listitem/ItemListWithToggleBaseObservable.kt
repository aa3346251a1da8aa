/*
 * Holds the label, optional sub text, switch state and extra config for one list row shown with
 * the toggle item layout, using the given id as its identity.
 */
package com.talbeza.orlandoresort.view.listitem

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

data class ItemListWithToggleBaseObservable(
    private val id: Any,
    val label: String,
    val subText: String? = null,
    val isSwitchChecked: Boolean = false,
    val additionalConfig: Any? = null
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_list_view_with_toggle
}
