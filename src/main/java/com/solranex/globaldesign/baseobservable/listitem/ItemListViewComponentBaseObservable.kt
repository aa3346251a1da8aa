package com.solranex.globaldesign.baseobservable.listitem

import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.Padding

/**
 * Container holding a list of item components.
 * @property showContainer indicates whether to show or hide the container
 * @property orientation Defines the orientation of the list items
 * @property padding Component vertical and horizontal padding
 */

data class ItemListViewComponentBaseObservable(
    private val id: Any,
    private val listItemCallback: DiffAdapter.DiffListener?,
    val showContainer: Boolean,
    val orientation: Int,
    private val padding: Padding?,
) : IdentifiableBindingItem() {

    /**
     * Base values are set before the init block adds the combined amounts. A null padding leaves
     * every side at 0.
     */
    var paddingStart: Int = padding?.top?.toInt() ?: 0
        private set
    var paddingEnd: Int = padding?.bottom?.toInt() ?: 0
        private set
    var paddingTop: Int = padding?.left?.toInt() ?: 0
        private set
    var paddingBottom: Int = padding?.right?.toInt() ?: 0
        private set
    init {
        padding?.vertical?.toInt()?.let { vertical ->
            paddingStart += vertical
            paddingEnd += vertical
        }
        padding?.horizontal?.toInt()?.let { horizontal ->
            paddingTop += horizontal
            paddingBottom += horizontal
        }
    }

    fun setListItems(listItems: List<IdentifiableBindingItem>) {
        itemCallbackBinding.submitList(listItems)
    }

    /**
     * Each instance, including one made by copy(), builds its own adapter. Items submitted through
     * setListItems are not carried over, and the adapter is left out of equals.
     */
    var itemCallbackBinding: DiffAdapter = DiffAdapter(listItemCallback)
        private set

    override fun getId(): Any {
        return id
    }

    override fun getLayoutId(): Int {
        return LayoutIds.itemListViewComponent
    }
}
