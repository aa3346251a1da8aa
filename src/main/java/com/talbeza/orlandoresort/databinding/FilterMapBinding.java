/*
 * Binds a filter-and-map screen whose only live part is one included toggle-button layout. The
 * constructor maps the inflated tree into an eight-slot array and hands each slot to the parent
 * class. From then on, every rebind, pending check and invalidation is forwarded to that include,
 * since this class binds no values of its own. The include must be registered as a contained
 * binding before invalidateAll runs, so that the include's bindings are driven from here.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class FilterMapBinding extends FilterOptionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: index 0 is the root ConstraintLayout, 1 is the included toggle-button
        // layout, and 2 through 7 are the views that have ids, as registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"view_floating_action_toggle_button_restroom"},
                    new int[] {1}, new int[] {R.layout.view_floating_action_toggle_button_restroom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_filters, 2);
        sViewsWithIds.put(R.id.filterView, 3);
        sViewsWithIds.put(R.id.activity_upr_map, 4);
        sViewsWithIds.put(R.id.fragment_event_series_filter_tab_bar_bottom_shadow, 5);
        sViewsWithIds.put(R.id.location_floating_button, 6);
        sViewsWithIds.put(R.id.google_map_guideline, 7);
    }
    // variables
    private long mDirtyFlags = -1L;

    public FilterMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array at the indexes given by sIncludes
        // and sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is handled by onFieldChange
        // below.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.talbeza.orlandoresort.databinding.ToggleButtonBinding) bindings[1]
            , (com.talbeza.orlandoresort.controller.userinterface.common.filters.FilterOptionsView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.talbeza.orlandoresort.controller.userinterface.wallet.ui.UniversalFloatingActionButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Without this, the included binding would not be executed, checked or invalidated
        // together with this one.
        this.setContainedBinding(this.toolbarInclude);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with the single rebind-all bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have its own pending work even when this binding's flags are clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRestroomButtonModel((com.talbeza.orlandoresort.databinding.ToggleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRestroomButtonModel(com.talbeza.orlandoresort.databinding.ToggleButtonBinding RestroomButtonModel, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object; it sets bit 0x1, and
        // any other field id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the include has bindings to run, so the flags are simply cleared and the work is
        // forwarded.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
