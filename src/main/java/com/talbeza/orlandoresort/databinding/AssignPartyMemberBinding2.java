/*
 * Binds a party-member assignment layout: a RecyclerView whose adapter comes from
 * AssignPartyMemberFragmentViewModel, and an included loading layout whose binding receives the
 * LoadingViewModel. Setters and property callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings clears those bits under the lock, sets the list adapter and the child's
 * callbacks, then runs the child's own pending bindings. Invalidation and pending-state checks are
 * passed on to the included binding too.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberFragmentViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.solranex.core.binding.ItemAdapter;

public class AssignPartyMemberBinding2 extends AssignPartyMemberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots; include_loading is included inside slot 0, the root FrameLayout,
        // and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0
            , new String[] {"include_loading"}
            , new int[] {2}
            , new int[] {R.layout.include_loading});
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout rootLayout;
    private final CommonBinding loadingBinding;
    private final RecyclerView partyMemberList;

    /**
     * Bits: 1 common handler, 2 view model, 8 its adapter property, 16 full rebind. It starts as
     * all ones until the constructor's invalidateAll sets it to 16.
     */
    private long mDirtyFlags = -1L;

    public AssignPartyMemberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AssignPartyMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the LoadingViewModel and 1 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (CommonBinding) bindings[2];
        // Marks the loading binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.loadingBinding);
        this.partyMemberList = (RecyclerView) bindings[1];
        this.partyMemberList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as well, since executeBindings runs
        // that binding at its end.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // The child is invalidated too, so a full rebind also rewrites the loading layout.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((LoadingViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((AssignPartyMemberFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(LoadingViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(AssignPartyMemberFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            // An adapter change marks bit 8, one of the bits in mask 26 that resets the list
            // adapter.
            case 13: { // adapter
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (667 == variableId) {
            setCommonHandler((LoadingViewModel) value);
        } else if (147 == variableId) {
            setPartyMemberHandler((AssignPartyMemberActions) value);
        } else if (283 == variableId) {
            setViewModel((AssignPartyMemberFragmentViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the handler; no bit is set and executeBindings never reads it.
     */
    @Override
    public void setPartyMemberHandler(AssignPartyMemberActions PartyMemberHandler) {
        this.partyMemberHandler = PartyMemberHandler;
    }
    @Override
    public void setViewModel(AssignPartyMemberFragmentViewModel ViewModel) {
        // Points slot 1 at the new view model, so its adapter changes arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonHandler(LoadingViewModel CommonHandler) {
        // Points slot 0 at the new LoadingViewModel; bit 1, together with the full-rebind bit 16,
        // forms mask 17, which hands it to the loading binding.
        updateRegistration(0, CommonHandler);
        this.commonHandler = CommonHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ItemAdapter viewModelAdapter = null;
        LoadingViewModel presenter = this.commonHandler;
        AssignPartyMemberFragmentViewModel viewModel = this.viewModel;

        // 26 = 16|8|2: a full rebind, a new view model or an adapter change calls getAdapter
        // again. With a null view model the list gets a null adapter.
        if ((dirtyFlags & 26) != 0 && viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
        }
        // setCommonCallbacks only sets the child's variable; the child applies it when
        // executeBindingsOn runs it at the end of this pass.
        if ((dirtyFlags & 17) != 0) {
            this.loadingBinding.setCommonCallbacks(presenter);
        }
        if ((dirtyFlags & 26) != 0) {
            this.partyMemberList.setAdapter(viewModelAdapter);
        }
        // Runs the loading binding after its variable is set, so it updates in the same pass
        // instead of waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(this.loadingBinding);
    }
}
