/*
 * Binds the explore map screen's guideline, list and empty-state text to a MapCategoryObservable,
 * which a subclass assigns through setExploreMapViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.explore.map.MapCategoryObservable;

public abstract class ExploreMapBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RecyclerView mapList;
    @NonNull
    public final TextView emptyText;

    @Bindable
    protected MapCategoryObservable mExploreMapViewModel;

    /**
     * The first view parameter is named mapContainer, but it is a Guideline and is stored in the
     * guideline field. Callers pass views by position, so that parameter name has no effect on
     * which field is set.
     */
    protected ExploreMapBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline mapContainer, RecyclerView mapList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = mapContainer;
        this.mapList = mapList;
        this.emptyText = emptyText;
    }

    public abstract void setExploreMapViewModel(@Nullable MapCategoryObservable exploreMapViewModel);
}
