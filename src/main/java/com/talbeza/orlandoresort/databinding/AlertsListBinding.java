/*
 * Abstract binding for a scrolling list: it holds a ScrollView, a RecyclerView and one
 * AlertsListViewModel variable whose setter a subclass implements. Its static inflate methods
 * build the concrete binding from the fragment_alerts_list layout.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel;

/**
 * An abstract binding class.
 */
public abstract class AlertsListBinding extends ViewDataBinding {
    // variables
    protected AlertsListViewModel viewModel;

    // views with ids)
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView alertsList;

    /**
     * Stores both views as given; localFieldCount goes straight to ViewDataBinding.
     */
    protected AlertsListBinding(Object bindingComponent, View root, int localFieldCount
        , ScrollView scrollView
        , RecyclerView alertsList
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.scrollView = scrollView;
        this.alertsList = alertsList;
    }

    /**
     * Implemented by a subclass; null is allowed.
     */
    public abstract void setViewModel(@Nullable AlertsListViewModel ViewModel);

    /**
     * Convenience overload that uses DataBindingUtil's default component. With attachToRoot false,
     * root only supplies layout parameters; with true, the inflated view is added to root.
     */
    @NonNull
    public static AlertsListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertsListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding generated for
        // fragment_alerts_list, which must be this class or one of its subclasses.
        return (AlertsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alerts_list, root, attachToRoot, bindingComponent);
    }

}
