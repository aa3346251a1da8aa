package com.solranex.core.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a data item to its view holder.
 */
public interface ItemBinder {

    /**
     * Bind the item to the {@link BindingViewHolder}
     * @param viewHolder the view holder that handle the layout
     */
    void bind(BindingViewHolder<ViewDataBinding> viewHolder);
}
