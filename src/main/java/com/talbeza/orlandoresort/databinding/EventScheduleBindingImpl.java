/*
 * Binds an EventScheduleViewModel to a schedule list inside a FrameLayout root. The view model is
 * observed in slot 0. Its callbacks set bits in a dirty mask: 0x1 for the whole model, 0x2 for the
 * data-bound adapter and 0x4 for a full pass. executeBindings takes and clears the mask under the
 * lock. It then attaches the adapter on any change, adds a drawable divider on a full pass and
 * passes the header interface to setDividerItemDecoration when the model is replaced or fully
 * refreshed.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class EventScheduleBindingImpl extends EventScheduleFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views are needed, because both mapped views carry binding data.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;

    public EventScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: 0 is the root FrameLayout and 1 is the schedule list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EventScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching slot 0 in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.scheduleList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside every mask tested below (0x7, 0x5, 0x4), so the first pass runs
                // all three setters.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 283 is rejected with false.
        boolean variableSet = true;
            // 283 is the view model variable id
            if (283 == variableId) {
                setViewModel((com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel ViewModel) {
        // Moves observation to the new model, so its changes arrive as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is inside both 0x7 and 0x5, so a new model refreshes both the adapter and the
            // header interface.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, so every other slot returns false.
                return onChangeModel((com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field id 0 means every property changed, which is handled like a new model.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // data bound adapter
            case 284: {
                // 0x2 is inside 0x7 but not 0x5, so only the adapter is reattached, without
                // another header decoration call.
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.core.binding.ItemAdapter viewModelDataBoundAdapter = null;
        com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration.StickyHeaderAdapter viewModelHeaderInterface = null;
        com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel viewModel = mViewModel;

        // Example: mask 0x2 passes 0x7 (0x2 & 0x7 = 0x2) but fails 0x5 (0x2 & 0x5 = 0), so only
        // getDataBoundAdapter is called.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataBoundAdapter
                    viewModelDataBoundAdapter = viewModel.getDataBoundAdapter();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerInterface
                    viewModelHeaderInterface = viewModel.getHeaderInterface();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model the local is still null, and null becomes the list's adapter.
            this.scheduleList.setAdapter(viewModelDataBoundAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full pass, so the drawable divider is added once per invalidateAll,
            // not on model changes.
            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecoration(this.scheduleList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.scheduleList.getContext(), R.drawable.shape_divider_gray_1dp));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // On a full pass this runs after the drawable divider call. Replacing the model (0x1)
            // repeats only this call.
            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecoration(this.scheduleList, viewModelHeaderInterface);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
