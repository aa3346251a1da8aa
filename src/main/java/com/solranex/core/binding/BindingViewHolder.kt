/*
 * Wraps a data binding as a RecyclerView view holder whose item view is the binding's root.
 */
package com.solranex.core.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding wrapper to convert a {@link ViewDataBinding} into a {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}.
 */
class BindingViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Factory for {@link BindingViewHolder}.
     */
    companion object Factory {
        fun <T : ViewDataBinding> create(parent: ViewGroup, viewTypeId: Int): BindingViewHolder<T> {
            // The viewTypeId is a layout resource id, inflated with the parent's layout params but
            // not attached, since RecyclerView attaches it; the result is cast unchecked to T.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewTypeId,
                parent,
                false
            )
            return BindingViewHolder(binding as T)
        }
    }
}
