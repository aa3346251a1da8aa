/*
 * Holds the order-history layout's list, toolbar and empty-state text, plus the list model and
 * click listener that the layout binds. A concrete subclass implements the two setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.interfaces.OrderClickListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryListModel;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;

public abstract class OrderHistoryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EmptyStateRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final android.widget.TextView emptyText;
    // variables
    @Bindable
    protected OrderHistoryListModel mHistoryModel;
    /**
     * Both variables start null and are assigned by the subclass's setters, which are declared to
     * accept null.
     */
    @Bindable
    protected OrderClickListener mHistoryListener;

    /**
     * The views arrive already found and typed. This constructor only stores them and forwards the
     * local field count to ViewDataBinding, which sizes its observable slots from it.
     */
    protected OrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyStateRecyclerView RecyclerView, Toolbar Toolbar, android.widget.TextView EmptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = RecyclerView;
        this.toolbar = Toolbar;
        this.emptyText = EmptyText;
    }
    public abstract void setHistoryModel(@Nullable OrderHistoryListModel HistoryModel);
    public abstract void setHistoryListener(@Nullable OrderClickListener HistoryListener);
}
