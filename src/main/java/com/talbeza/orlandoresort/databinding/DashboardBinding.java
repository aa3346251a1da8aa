/*
 * Holds a game dashboard layout's included sub-binding, two recycler lists and a title, and
 * declares the header state and game callback objects the layout binds. The included part is a
 * DashboardBinding2, so its views are reached through that binding rather than through fields
 * here. The bound objects come in only through the abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.DashboardGamesObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable;

public abstract class DashboardBinding extends ViewDataBinding {
    /**
     * Typed binding of the nested layout, set once in the constructor.
     */
    @NonNull
    public final DashboardBinding2 includedBinding;
    @Bindable
    protected GHHeaderObservable dashboardState;
    @Bindable
    protected DashboardGamesObservable dashboardCallbacks;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final TextView title;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DashboardBinding2 includedBinding
            , RecyclerView primarylist
            , RecyclerView secondarylist
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.primaryList = primarylist;
        this.secondaryList = secondarylist;
        this.title = title;
    }

    public abstract void setDashboardState(@Nullable GHHeaderObservable dashboardState);

    public abstract void setDashboardCallbacks(@Nullable DashboardGamesObservable dashboardCallbacks);

}
