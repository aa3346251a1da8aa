/*
 * Abstract binding base for a layout whose root is a RecyclerView. It keeps the list view and the
 * nullable list model that a concrete subclass such as RecyclerViewBindingImpl registers and binds
 * from.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.baseobservable.cardview.items.ItemActionCardHorizontalListBaseObservable;

public abstract class ItemListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected ItemActionCardHorizontalListBaseObservable item;

    protected ItemListBinding(
            final Object bindingComponent,
            final View root,
            final int fieldCount,
            final RecyclerView recyclerView ) {

        super(bindingComponent, root, fieldCount );

        this.recyclerView = recyclerView;
    }
}
