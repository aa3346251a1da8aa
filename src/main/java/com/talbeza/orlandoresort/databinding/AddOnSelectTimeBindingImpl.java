/*
 * Binds an AddOnSelectTimeViewModel to a scroll view with header, footer and empty-state texts and
 * a time-slot list. The view model is registered in observed slot 0. Each change callback sets one
 * bit in a dirty mask: 0x1 for the whole model, 0x2 title, 0x4 description, 0x8 selectTime, 0x10
 * adapter and 0x20 full pass. executeBindings takes and clears that mask under the lock, calls
 * only the getters whose bits are set, then writes each value to its own view.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddOnSelectTimeBindingImpl extends AddOnSelectTimeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views are needed, because every mapped view is bound by an expression.
        sViewsWithIds = null;
    }
    // views
    private final NestedScrollView mboundView0;

    public AddOnSelectTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 is the root scroll view, and 1 to 4 hold the views passed to
        // super below in the order 2, 4, 3, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddOnSelectTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching slot 0 used in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.headerText.setTag(null);
        this.timeSlotList.setTag(null);
        this.footerText.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so all four views receive values before any change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside each mask tested in executeBindings (0x3f, 0x23, 0x25, 0x31,
                // 0x29), so every getter and setter runs next time.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
            // 283 is the view model variable id
            if (283 == variableId) {
                setViewModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel) variable);
            }
            else {
                // Unknown variable ids leave the binding unchanged and report false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel ViewModel) {
        // Replaces the object observed in slot 0, so callbacks from the new model arrive as
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in all four per-view masks, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other slot returns false.
                return onChangeModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 means all properties changed, which is treated like replacing the
                    // model.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // title
            case 1274: {
                synchronized(this) {
                    // 0x2 falls only inside 0x23, so only emptyText is refreshed.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // description
            case 302: {
                synchronized(this) {
                    // 0x4 falls only inside 0x25, so only headerText is refreshed.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // select time text
            case 1038: {
                synchronized(this) {
                    // 0x8 falls only inside 0x29, so only footerText is refreshed.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // data bound adapter
            case 284: {
                synchronized(this) {
                    // 0x10 falls only inside 0x31, so only the list adapter is reattached.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Unlisted field ids return false and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddOnDescriptionText = null;
        java.lang.String viewModelTitle = null;
        com.solranex.core.binding.ItemAdapter viewModelDataBoundAdapter = null;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel viewModel = mViewModel;
        java.lang.String viewModelContinueBtnText = null;

        // 0x3f covers all six bits. Example: mask 0x8 passes here and passes only 0x29 (0x8 & 0x29
        // = 0x8), so only getSelectTime is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                // If the view model is null the locals stay null, and null is written to the
                // views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelAddOnDescriptionText = viewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataBoundAdapter
                    viewModelDataBoundAdapter = viewModel.getDataBoundAdapter();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectTime
                    viewModelContinueBtnText = viewModel.getSelectTime();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The description, not the title, drives headerText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelAddOnDescriptionText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.timeSlotList.setAdapter(viewModelDataBoundAdapter);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The getSelectTime value is what footerText shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelContinueBtnText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The title drives emptyText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
