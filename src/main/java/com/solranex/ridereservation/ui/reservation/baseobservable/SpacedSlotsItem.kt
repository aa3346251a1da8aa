/*
 * A list row whose layout hosts a nested RecyclerView fed by slotItems. Each bind swaps any
 * existing GridSpacingItemDecoration on that RecyclerView for a new two-column one built from
 * spacing and gutter.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import androidx.databinding.ViewDataBinding
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.BindingViewHolder
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.ItemBinder
import com.solranex.ridereservation.R
import com.solranex.ridereservation.databinding.ListBaseBinding
import com.solranex.ridereservation.ui.recyclerviews.decorator.GridSpacingItemDecoration

/**
 * List item holding a RecyclerView of slots, spaced by a two-column
 * [GridSpacingItemDecoration].
 */
class SpacedSlotsItem(
    itemListener: DiffAdapter.DiffListener,
    private val spacing: Int,
    private val gutter: Int
) : BaseBindingItem(), ItemBinder {
    val slotItems = DiffAdapter(itemListener)

    override fun bind(holder: BindingViewHolder<ViewDataBinding>) {
        val binding = holder.binding
        // Bindings of any other type are left untouched.
        if (binding is ListBaseBinding) {
            // Walks from the last index down so that a removal does not shift indices still to be
            // visited. Without the removal, every rebind would stack another spacing decoration.
            for (i in binding.recyclerView.itemDecorationCount - 1 downTo 0) {
                if (binding.recyclerView.getItemDecorationAt(i) is GridSpacingItemDecoration) {
                    binding.recyclerView.removeItemDecorationAt(i)
                }
            }
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacing,
                    gutter,
                    false
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.spaced_slots
    }
}
