/*
 * Adapter base that returns the one layout id given to its constructor for every position, so all
 * items share a layout.
 */
package com.solranex.core.binding;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingItem<T extends ViewDataBinding> extends BindingAdapter<T> {

    private final int layoutId;

    public LayoutBindingItem(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getItemLayoutId(int position) {
        return layoutId;
    }
}
