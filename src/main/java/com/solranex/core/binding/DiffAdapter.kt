/*
 * Binding adapter whose list is managed by AsyncListDiffer, which diffs each submitted list
 * against the current one and sends insert, remove, move and change notifications to this adapter.
 * Items are matched by id and compared by equals, so an item that keeps its id but has different
 * contents is reported as changed. Each row gets the item and the optional listener in its
 * layout's ITEM and LISTENER variables.
 */
package com.solranex.core.binding

import androidx.databinding.ViewDataBinding
import com.solranex.core.BindingIds
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

/**
 * Adapter that uses a [DiffUtil.ItemCallback] to figure out how to update changes in a list.
 */
class DiffAdapter(private val listener: DiffListener?, vararg items: IdentifiableBindingItem) :
    BindingAdapter<ViewDataBinding>() {

    /**
     * The differ's currentList drives count, lookup and binding, and it changes only when a
     * submitted list's diff is applied.
     */
    private val differ: AsyncListDiffer<IdentifiableBindingItem> = AsyncListDiffer(this, DIFF_CALLBACK)

    init {
        submitList(items.toList())
    }

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, position: Int, payloads: List<Any>) {
        val item = differ.currentList[position]

        holder.binding.setVariable(BindingIds.ITEM, differ.currentList[position])
        holder.binding.setVariable(BindingIds.LISTENER, listener)

        if (item is ItemBinder) {
            item.bind(holder)
        }
    }

    override fun getItemLayoutId(position: Int): Int {
        val item = getItemAt(position)
        // Items that are not a LayoutProvider, and positions past the end, yield -1 as the view
        // type.
        return if (item is LayoutProvider) {
            item.layoutId
        } else -1

    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /** Clears the list.  */
    fun clear() {
        differ.submitList(emptyList())
    }

    fun getItemAt(position: Int): IdentifiableBindingItem? {
        return if (position < differ.currentList.size) differ.currentList[position] else null
    }

    /** Sets a new list of items to display.  */
    fun submitList(items: List<IdentifiableBindingItem>) {
        differ.submitList(items)
    }

    interface DiffListener : ItemAdapter.Listener


    companion object {

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<IdentifiableBindingItem>() {
                override fun areContentsTheSame(oldItem: IdentifiableBindingItem, newItem: IdentifiableBindingItem): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: IdentifiableBindingItem, newItem: IdentifiableBindingItem): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }
}
