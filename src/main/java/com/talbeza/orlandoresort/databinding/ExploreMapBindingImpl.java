/*
 * Binds the map screen layout, whose only live content is one included toggle-button layout; no
 * variables of its own are kept. The public constructor maps the view tree into nine slots, hands
 * the typed views to the superclass and attaches the included binding as a child. Dirty bits come
 * from invalidateAll or from a whole-object change reported by the included binding.
 * executeBindings clears them and then runs the child's pending bindings, since no view here is
 * bound directly.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class ExploreMapBindingImpl extends FilterOptionsFabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 1 is the included layout placed under the root, and
        // slots 2 to 8 are the views located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"view_floating_action_toggle_button_restroom"}, new int[] {1}, new int[] {R.layout.view_floating_action_toggle_button_restroom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_filters, 2);
        sViewsWithIds.put(R.id.filterView, 3);
        sViewsWithIds.put(R.id.activity_upr_map, 4);
        sViewsWithIds.put(R.id.fragment_explore_map_filter_tab_bar_bottom_shadow, 5);
        sViewsWithIds.put(R.id.search_floating_button, 6);
        sViewsWithIds.put(R.id.location_floating_button, 7);
        sViewsWithIds.put(R.id.google_map_guideline, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExploreMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExploreMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observed local fields; field 0 is the included toggle
        // binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.talbeza.orlandoresort.databinding.ToggleButtonBinding) bindings[1]
            , (com.talbeza.orlandoresort.controller.userinterface.common.filters.FilterOptionsView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.talbeza.orlandoresort.controller.userinterface.wallet.ui.UniversalFloatingActionButton) bindings[7]
            , (com.talbeza.orlandoresort.controller.userinterface.wallet.ui.UniversalFloatingActionButton) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read to locate the root view.
        this.mboundView0.setTag(null);
        // Makes this binding the container of headerBinding, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(headerBinding);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; the single initial-binding bit is enough to make the
                // next pass pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because executeBindings only forwards to it.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No variable is stored here; every id is reported as accepted.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRestroomButton((com.talbeza.orlandoresort.databinding.ToggleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRestroomButton(com.talbeza.orlandoresort.databinding.ToggleButtonBinding RestroomButton, int fieldId) {
        // Field id 0 is the whole-object notification; any other id from the child returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the bits are reset here, since a pass consists of nothing but running the
            // included binding.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restroomButton
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
