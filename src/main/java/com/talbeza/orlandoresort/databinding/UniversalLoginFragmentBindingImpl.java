/*
 * Binds a login screen layout that includes a toolbar binding and a loading binding, and forwards
 * variables to both. Its gradient source sets the root background. The toolbar, loading and
 * gradient models are observed in slots 0, 2 and 3, and their changes set dirty bits.
 * executeBindings pushes the current variables into the child bindings and then runs the
 * children's own passes. invalidateAll and hasPendingBindings reach into both children, so the
 * screen is refreshed or reported pending as a whole.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class UniversalLoginFragmentBindingImpl extends AccountToolbarLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes the global_tool_bar layout at index 1 and the
        // include_loading layout at index 2. The size of 4 covers all mapped slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"global_tool_bar", "include_loading"},
                new int[] {1, 2},
                new int[] {R.layout.global_tool_bar, R.layout.include_loading});
        sViewsWithIds = new SparseIntArray();
        // The login container view has no binding expression, so it is located by id at index 3.
        sViewsWithIds.put(R.id.view_universal_login_fragment, 3);
    }
    // views
    private final com.talbeza.orlandoresort.databinding.CommonBinding mboundView2;

    public UniversalLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UniversalLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives observation slots: 0 toolbar model, 1 toolbar binding, 2
        // loading model, 3 gradient model.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talbeza.orlandoresort.databinding.ToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.root.setTag(null);
        this.mboundView2 = (com.talbeza.orlandoresort.databinding.CommonBinding) bindings[2];
        // Registering both children as contained bindings ties them to this binding, so they run
        // through executeBindingsOn below.
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask checked in executeBindings, so the pass rewrites
                // the background and resends all three child variables.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so a full refresh also rewrites every view inside the
        // includes.
        toolbar.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending changes counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches on the variable id: 476 toolbar model, 667 loading model, 283 gradient
            // model, 475 toolbar listener. A wrong type throws ClassCastException and any other id
            // returns false.
            if (476 == variableId) {
                setToolbarViewModel((com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel) variable);
            }
            else if (667 == variableId) {
                setCommonViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) variable);
            }
            else if (283 == variableId) {
                setAccountViewModel((com.talbeza.orlandoresort.controller.userinterface.account.GradientViewModel) variable);
            }
            else if (475 == variableId) {
                setToolbarTitleViewModel((com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(com.talbeza.orlandoresort.controller.userinterface.account.GradientViewModel AccountViewModel) {
        // Observing slot 3 means a gradient property change (field id 101) or a whole-object
        // change reaches onChangeAccountViewModel.
        updateRegistration(3, AccountViewModel);
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setToolbarTitleViewModel(com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarListener ToolbarTitleViewModel) {
        // Unlike the other three setters, this one does not register an observer, so only calling
        // the setter again updates the toolbar listener.
        this.mToolbarTitleViewModel = ToolbarTitleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(475);
        super.requestRebind();
    }
    @Override
    public void setToolbarViewModel(com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel ToolbarViewModel) {
        // Slot 0 observation means a whole-object change on the toolbar model sets 0x1 and resends
        // it to the toolbar binding.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel CommonViewModel) {
        // Slot 2 observation means a whole-object change on the loading model sets 0x4 and resends
        // it to the loading binding.
        updateRegistration(2, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to its own handler, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talbeza.orlandoresort.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeCommonViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object, fieldId);
            case 3 :
                return onChangeAccountViewModel((com.talbeza.orlandoresort.controller.userinterface.account.GradientViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel ToolbarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talbeza.orlandoresort.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonViewModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel CommonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModel(com.talbeza.orlandoresort.controller.userinterface.account.GradientViewModel AccountViewModel, int fieldId) {
        // Field id 0 (whole object) sets 0x8 and field id 101 sets 0x20. Both are inside mask
        // 0x68, so either one reapplies the background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes during the pass schedule another
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel commonViewModel = mCommonViewModel;
        com.talbeza.orlandoresort.controller.userinterface.account.GradientViewModel accountViewModel = mAccountViewModel;
        com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarListener toolbarTitleViewModel = mToolbarTitleViewModel;
        android.graphics.drawable.GradientDrawable accountViewModelGetGradient = null;

        // Mask 0x68 is 0x40, 0x20 and 0x8. A null gradient model leaves the gradient null, and the
        // root background is set to null.
        if ((dirtyFlags & 0x68L) != 0) {

                if (accountViewModel != null) {
                    // read accountViewModel.gradient
                    accountViewModelGetGradient = accountViewModel.getGradient();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, accountViewModelGetGradient);
        }
        // Mask 0x44 is the full refresh plus the loading model bit.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView2.setCommonCallbacks(commonViewModel);
        }
        // Mask 0x50 is the full refresh plus the toolbar listener bit.
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setToolbarListener(toolbarTitleViewModel);
        }
        // Mask 0x41 is the full refresh plus the toolbar model bit.
        if ((dirtyFlags & 0x41L) != 0) {
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        // The children run after their variables are set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): commonViewModel
        flag 3 (0x8L): accountViewModel
        flag 4 (0x10L): toolbarTitleViewModel
        flag 5 (0x20L): accountViewModel.gradient
        flag 6 (0x40L): all
    flag mapping end*/
}
