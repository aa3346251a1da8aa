/*
 * Base RecyclerView adapter whose rows are data-binding layouts: each row's view type is its
 * layout id, and onCreateViewHolder inflates that layout. A rebind callback stops bindings from
 * rebinding themselves and turns each such rebind into notifyItemChanged with a private marker
 * payload, so the update runs through RecyclerView's bind pass. Subclasses supply layouts and fill
 * bindings in bindItem, and the attached RecyclerView is kept for scrolling and position lookups.
 */
package com.solranex.core.binding

import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter<T : ViewDataBinding> : RecyclerView.Adapter<BindingViewHolder<T>>() {

    /**
     * Store the Recycler View to support scrolling to position.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * {@inheritDoc}.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemLayoutId(position)
    }

    /**
     * Provides the layout id for the given <b>position</b>.
     */
    abstract fun getItemLayoutId(position: Int): Int

    /**
     * Not meant to be called; items are bound through [bindItem].
     */
    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        // RecyclerView calls the payload overload below, which never delegates here, so this
        // variant throws instead of binding.
        throw IllegalArgumentException("just overridden to make final.")
    }

    /**
     * Binds the given <b>binding</b> at the given <b>position</b>.
     */
    @Suppress("UNUSED_PARAMETER")
    protected abstract fun bindItem(holder: BindingViewHolder<T>, position: Int, payloads: List<Any>)

    /**
     * {@inheritDoc}.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder<T>,
        position: Int, payloads: List<Any>
    ) {
        // A bind whose payloads are only markers came from onPreBind and needs no new data, so
        // bindItem is skipped: [MARKER] skips it, while [] or [MARKER, x] call it.
        if (payloads.isEmpty() || hasNonMarkerPayload(payloads)) {
            bindItem(holder, position, payloads)
        }
        // Applies the binding's pending changes now, inside this bind pass, rather than later on
        // its own.
        holder.binding.executePendingBindings()
    }

    private fun hasNonMarkerPayload(payloads: List<Any>): Boolean {
        for (payload in payloads) {
            if (payload !== PAYLOAD_MARKER) {
                return true
            }
        }
        return false
    }

    /**
     * {@inheritDoc}.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val holder = BindingViewHolder.create<T>(parent, viewType)
        holder.binding.addOnRebindCallback(observer)
        return holder
    }

    private val observer = object : OnRebindCallback<ViewDataBinding>() {
        override fun onPreBind(binding: ViewDataBinding): Boolean {
            val recyclerView = recyclerView

            // Returning true lets the binding rebind itself directly when no RecyclerView is
            // attached, a layout is in progress, or the row has no adapter position.
            if (recyclerView == null || recyclerView.isComputingLayout) {
                return true
            }
            val position = recyclerView.getChildAdapterPosition(binding.root)

            if (position == RecyclerView.NO_POSITION) {
                return true
            }
            // Defers the rebind to a marker-only item change, and returning false cancels the
            // binding's own rebind.
            notifyItemChanged(position, PAYLOAD_MARKER)
            return false
        }
    }

    /**
     * Safely performs a scroll to scroll to the given position and prevents
     * any exceptions from occurring if values are out of range.
     */
    protected open fun scrollToPositionIfValid(position: Int) {
        val recyclerView = recyclerView ?: return
        val adapter = recyclerView.adapter ?: return

        if (position >= 0 && position < adapter.itemCount) {
            recyclerView.scrollToPosition(position)
        }
    }

    /**
     * {@inheritDoc}.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * {@inheritDoc}.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    companion object {

        private val PAYLOAD_MARKER = Any()
    }
}
