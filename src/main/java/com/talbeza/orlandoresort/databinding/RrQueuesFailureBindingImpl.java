/*
 * Binds the ride-reservation queue failure layout to one GroupSelectorBaseObservable, driving
 * text, list adapters, visibility and list padding from its properties. setObservables registers
 * the object as local field 0 and marks bit 0x1; later property callbacks reach
 * onChangeObservables, which maps each known property id to its own dirty bit. executeBindings
 * snapshots and clears the bits, reads only the properties whose masks match, and then applies
 * them to the views. Every mask includes both 0x1 (new object) and 0x400 (full rebind), so either
 * of these refreshes everything.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.GroupSelectorBaseObservable;

public class RrQueuesFailureBindingImpl extends RideReservationEntryBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Only the group container and the character image are
        // located by id, into slots 8 and 9 of the ten slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.group_rr_queues_failure_container, 8);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.iv_rr_queues_failure_character_image, 9);
    }
    private final ConstraintLayout mboundView0;

    public RrQueuesFailureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RrQueuesFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: observables, at localFieldId 0.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Tags are cleared on the eight views from slots 0 to 7; the views located by id in slots
        // 8 and 9 are not touched.
        this.footerLayout.setTag(null);
        this.scrollView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainRecyclerView.setTag(null);
        this.secondaryRecyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeObservables(GroupSelectorBaseObservable observables, int fieldId) {
        // fieldId 0 means the whole object changed. It sets 0x1, which every mask in
        // executeBindings contains.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property id below sets one bit that only the masks of its dependent views contain.
        // For example, 488 sets 0x2, and only mask 0x403 tests it, so just the scroll view's
        // visibility is recomputed.
        if (fieldId == 488) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 487) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 486) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 842) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 399) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 398) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 838) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Ids 345 and 746 set 0x100 and 0x200, which only mask 0x701 contains, so a change to
        // either re-reads both paddings.
        if (fieldId == 345) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 746) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unlisted property ids return false and schedule nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit; it is part of every per-view mask.
                mDirtyFlags = 0x400L;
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
        if (localFieldId == 0) {
            return onChangeObservables((GroupSelectorBaseObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 283 is accepted; any other id returns false.
        if (283 == variableId) {
            setObservables((GroupSelectorBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObservables(GroupSelectorBaseObservable Observables) {
        // Local field 0 now observes the new object, so its property changes reach
        // onChangeObservables.
        updateRegistration(0, Observables);
        this.observables = Observables;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupSelectorBaseObservable observables = this.observables;
        boolean observablesHasPois = false;
        String observablesFailureTitle = null;
        boolean observablesHasNoPois = false;
        boolean observablesHasMultipleGroups = false;
        String observablesGroupSelectorHeader = null;
        DiffAdapter observablesGroupItems = null;
        int observablesEdgePadding = 0;
        DiffAdapter observablesPoiItems = null;
        String observablesFailureDesc = null;
        int observablesNonEdgePadding = 0;

        // 0x7ff covers bits 0 through 10. If none of them is set, no property is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // When observables is null, hasPois stays false, so hasNoPois becomes true.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (observables != null) {
                        // read observables.hasPois
                        observablesHasPois = observables.getHasPois();
                    }


                    // read !observables.hasPois
                    observablesHasNoPois = !observablesHasPois;
            }
            if ((dirtyFlags & 0x409L) != 0) {
                    if (observables != null) {
                        // read observables.groupItems
                        observablesGroupItems = observables.getGroupItems();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                    if (observables != null) {
                        // read observables.groupSelectorHeader
                        observablesGroupSelectorHeader = observables.getGroupSelectorHeader();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (observables != null) {
                        // read observables.poiItems
                        observablesPoiItems = observables.getPoiItems();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                    if (observables != null) {
                        // read observables.failureTitle
                        observablesFailureTitle = observables.getFailureTitle();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    if (observables != null) {
                        // read observables.failureDesc
                        observablesFailureDesc = observables.getFailureDesc();
                    }
            }
            // Both paddings are read together because addEdgeDecoration takes them as a pair. A
            // change to either one, or a new object, reapplies both.
            if ((dirtyFlags & 0x701L) != 0) {
                    if (observables != null) {
                        // read observables.nonEdgePadding
                        observablesNonEdgePadding = observables.getNonEdgePadding();
                        // read observables.edgePadding
                        observablesEdgePadding = observables.getEdgePadding();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                    if (observables != null) {
                        // read observables.hasMultipleGroups
                        observablesHasMultipleGroups = observables.getHasMultipleGroups();
                    }
            }
        }
        // The footer and the secondary list always get opposite visibility values. Example:
        // property id 842 sets 0x10. Since 0x10 & 0x411 is nonzero, hasPois is re-read and these
        // two views update, while masks such as 0x403 and 0x409 leave the scroll view and main
        // adapter alone.
        if ((dirtyFlags & 0x411L) != 0) {
                ViewExtensions.setVisible(this.footerLayout, observablesHasNoPois);
                ViewExtensions.setVisible(this.secondaryRecyclerView, observablesHasPois);
        }
        if ((dirtyFlags & 0x403L) != 0) {
                ViewExtensions.setVisible(this.scrollView, observablesHasMultipleGroups);
        }
        if ((dirtyFlags & 0x409L) != 0) {
                // When observables is null, the adapter passed is null.
                this.mainRecyclerView.setAdapter(observablesGroupItems);
        }
        if ((dirtyFlags & 0x481L) != 0) {
                this.secondaryRecyclerView.setAdapter(observablesPoiItems);
        }
        if ((dirtyFlags & 0x701L) != 0) {
                ViewExtensions.addEdgeDecoration(this.secondaryRecyclerView, observablesEdgePadding, observablesNonEdgePadding);
        }
        if ((dirtyFlags & 0x405L) != 0) {
                // titleText receives groupSelectorHeader, subtitleText receives the failure
                // description and descriptionText receives the failure title. A null observables
                // passes null for each.
                TextViewBindingAdapter.setText(this.titleText, observablesGroupSelectorHeader);
        }
        if ((dirtyFlags & 0x441L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, observablesFailureDesc);
        }
        if ((dirtyFlags & 0x421L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionText, observablesFailureTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observables
        flag 1 (0x2L): observables.hasMultipleGroups
        flag 2 (0x4L): observables.groupSelectorHeader
        flag 3 (0x8L): observables.groupItems
        flag 4 (0x10L): observables.hasPois
        flag 5 (0x20L): observables.failureTitle
        flag 6 (0x40L): observables.failureDesc
        flag 7 (0x80L): observables.poiItems
        flag 10 (0x400L): null
    flag mapping end*/
}
