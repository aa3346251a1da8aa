/*
 * Binds a filter-tab layout that has no variables and no observed objects: the constructor finds
 * six views and passes them to the superclass, and each binding pass only clears the dirty flag.
 * Its role is to make the layout's tab bar, buttons and scroll view reachable through the
 * superclass fields.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.cocos2dx.lib.R;

public class EventSeriesFilterBinding extends com.talbeza.orlandoresort.databinding.FilterTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by these view ids; slots 0 and 1 are filled without the map, and
        // they are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 2);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_event_series_filter_tab_button_edit_filter, 3);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_event_series_filter_tab_button_clear_filter, 4);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_event_series_filter_tab_bar, 5);
    }

    private long mDirtyFlags = -1L;

    public EventSeriesFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventSeriesFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no objects are observed, so nothing here is ever registered for change
        // reports.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[0]
            , (com.talbeza.orlandoresort.view.buttons.FilterTabButton) bindings[4]
            , (com.talbeza.orlandoresort.view.buttons.FilterTabButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.layoutFirst.setTag(null);
        this.scrollTabs.setTag(null);
        setRootTag(root);
        // Invalidate, requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a needed rebind; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change report is declined and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // Setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id even though nothing is stored, so a caller setting any
        // variable sees it as accepted.
        boolean variableSet = true;
            return variableSet;
    }
}
