package com.solranex.core.binding

import androidx.databinding.ViewDataBinding
import com.solranex.core.BindingIds
import java.util.Collections

/**
 * A simple adapter that stores items.
 */
open class ItemAdapter(private val listener: Listener?, vararg initialItems: Any) : BindingAdapter<ViewDataBinding>() {

    private val items: MutableList<Any> = ArrayList()

    init {
        // Added without notifying, since no observers exist during construction.
        Collections.addAll(items, *initialItems)
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, position: Int, payloads: List<Any>) {
        val item = items[position]

        // Every layout gets the ITEM and LISTENER variables; setVariable returns false for layouts
        // that do not declare them.
        holder.binding.setVariable(BindingIds.ITEM, items[position])
        holder.binding.setVariable(BindingIds.LISTENER, listener)

        // Runs after the variables are set, so the item can adjust the binding further.
        if (item is ItemBinder) {
            item.bind(holder)
        }
    }

    override fun getItemLayoutId(position: Int): Int {
        val item = getItem(position)
        // Displayed items must implement LayoutProvider; any other item yields -1 as its view
        // type.
        return if (item is LayoutProvider) {
            item.layoutId
        } else -1

    }

    open override fun getItemCount() = items.size

    /**
     * Inserts a new item at the given <b>position</b> in the list.
     */
    fun insertItem(position: Int, item: Any) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Adds an item to thelist's items.
     */
    fun addItem(item: Any) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Adds a list of items to this list's items.
     */
    fun addItems(vararg newItems: Any) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Removes all items from the list's items.  */
    fun clearItems() {
        // The count is captured before clearing because the removal notice needs it.
        val numItems = items.size
        items.clear()
        notifyItemRangeRemoved(0, numItems)

    }

    /**
     * Returns item at the given <b>position</b>.
     */
    fun getItem(position: Int): Any? {
        // Returns null past the end; a negative position still throws.
        return if (position < items.size) items[position] else null
    }

    protected open fun getItems(): List<Any> {
        return items
    }

    fun indexOfItem(item: Any): Int {
        return items.indexOf(item)
    }

    /**
     * Removes an item from the list's items.
     */
    fun removeItem(item: Any) {
        // Only the first element equal to item is removed.
        val itemIndex = items.indexOf(item)
        if (itemIndex >= 0) {
            items.removeAt(itemIndex)
            notifyItemRemoved(itemIndex)
        }
    }

    /**
     * Replaces a current item with a new instance at the given <b>position</b> in the list.
     */
    fun setItem(position: Int, item: Any) {
        items[position] = item
        notifyItemChanged(position)
    }

    /** Replaces all current items with the given ones.  */
    fun replaceItems(vararg newItems: Any) {
        items.clear()
        items.addAll(newItems)
        // No per-item information is sent, so every visible row is rebound.
        notifyDataSetChanged()
    }

    interface Listener
}
