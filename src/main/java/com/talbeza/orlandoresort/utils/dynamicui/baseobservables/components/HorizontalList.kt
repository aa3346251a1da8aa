package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.DiffAdapter.DiffListener
import com.solranex.core.binding.IdentifiableBindingItem

/**
 * @param itemId The id of this item.
 * @param actionCallback The [DiffListener] passed to the adapter.
 * @property spanCount The number of spans in the RecyclerView that will display this view.
 * @property gridSpacing The space between the grid items.
 * @property includeEdge Enable padding around the outer edge of the grid.
 */
class HorizontalList(
    private val itemId: Any,
    private val actionCallback: DiffListener? = null,
    val spanCount: Int = 2,
    val gridSpacing: Int = R.dimen.core_standard_padding_16dp,
    val includeEdge: Boolean = false,
    val adapter: DiffAdapter = DiffAdapter(actionCallback)
) : IdentifiableBindingItem() {

    override fun getId(): Any = itemId

    override fun getLayoutId(): Int = R.layout.item_horizontal_list

    /**
     * gridSpacing holds a dimension resource id, not a pixel size. Comparing it compares the ids.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalList) return false

        if (id != other.id) return false
        if (actionCallback != other.actionCallback) return false
        if (spanCount != other.spanCount) return false
        if (gridSpacing != other.gridSpacing) return false
        if (includeEdge != other.includeEdge) return false
        // The adapter is compared too, so a separately built adapter makes the items unequal even
        // when every other field matches.
        if (adapter != other.adapter) return false

        return true
    }

    /**
     * The adapter's hash is included, in step with equals comparing it.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (actionCallback?.hashCode() ?: 0)
        result = 31 * result + spanCount
        result = 31 * result + gridSpacing
        result = 31 * result + (if (includeEdge) 1 else 0)
        result = 31 * result + adapter.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemHorizontalListBaseObservable(id=$id, actionCallback=$actionCallback, spanCount=$spanCount, gridSpacing=$gridSpacing, includeEdge=$includeEdge, adapter=$adapter)"
    }

    /**
     * When a custom adapter was passed in, this list goes to it, and actionCallback plays no part
     * in it.
     */
    fun submitItems(listItems: List<IdentifiableBindingItem>) {
        adapter.submitList(listItems)
    }
}
