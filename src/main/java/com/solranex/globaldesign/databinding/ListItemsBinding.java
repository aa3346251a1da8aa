/*
 * Abstract data-binding base for a list layout: it exposes the RecyclerView that a subclass passes
 * in and holds an ItemListViewComponentBaseObservable for subclasses to bind.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.baseobservable.listitem.ItemListViewComponentBaseObservable;

public abstract class ListItemsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected ItemListViewComponentBaseObservable listItemModel;


    protected ListItemsBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
