/*
 * Abstract binding for a layout built from a content layout, an item list and a frame container.
 * It has a config slot that a subclass fills through setTridionConfig.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class TridionLayoutBinding extends ViewDataBinding {

    protected TridionConfig mTridionConfig;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.FrameLayout frameContainer;

    /**
     * Each view is stored once in a final field, in the order the parameters are given.
     */
    protected TridionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.FrameLayout frameContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.frameContainer = frameContainer;
    }
    public abstract void setTridionConfig(TridionConfig TridionConfig);
}
