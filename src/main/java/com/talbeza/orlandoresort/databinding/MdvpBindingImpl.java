/*
 * Binds the Mdvp layout, whose root holds a loading include and a footer include, and forwards two
 * handler objects into those child bindings. Each setter moves the change observer to the new
 * handler, sets a bit in mDirtyFlags and requests a rebind. Later property callbacks arrive
 * through onFieldChange, which routes by local field id to an onChange method that only sets a
 * bit. executeBindings snapshots and clears the bits, pushes mdvpHandler into the footer binding
 * and commonHandler into the loading binding when their bit or the full-rebind bit is set, and
 * then runs both child bindings.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;

public class MdvpBindingImpl extends MdvpBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The root view (slot 0) includes the loading layout, whose
        // binding lands in slot 3. View slot 1 includes the footer layout, whose binding lands in
        // slot 2. base_container is located by id into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_loading"}, new int[]{3}, new int[]{com.talbeza.hollywoodresort.R.layout.include_loading});
        sIncludes.setIncludes(1, new String[]{"layout_mdvp_footer"}, new int[]{2}, new int[]{com.talbeza.hollywoodresort.R.layout.layout_mdvp_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.base_container, 4);
    }
    private final ConstraintLayout mboundView0;
    private final com.talbeza.orlandoresort.databinding.CommonBinding mboundView3;

    public MdvpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MdvpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange: the footer binding, commonHandler and mdvpHandler.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[4]
            , (com.talbeza.orlandoresort.databinding.LayoutMdvpFooterBinding) bindings[2]
            , (FrameLayout) bindings[1]
            );
        setContainedBinding(this.includedToolbar);
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.contentContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.talbeza.orlandoresort.databinding.CommonBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // This replaces the all-ones initial flags with the single full-rebind bit, so the first
        // pass binds everything.
        invalidateAll();
    }

    private boolean onChangeIncludedToolbar(com.talbeza.orlandoresort.databinding.LayoutMdvpFooterBinding includedToolbar, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommonHandler(LoadingViewModel commonHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMdvpHandler(ObservableViewState mdvpHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and both masks tested in executeBindings (0xc and
                // 0xa) contain it.
                mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeIncludedToolbar((com.talbeza.orlandoresort.databinding.LayoutMdvpFooterBinding) object, fieldId);
        }
        else if (localFieldId == 1) {
            return onChangeCommonHandler((LoadingViewModel) object, fieldId);
        }
        else if (localFieldId == 2) {
            return onChangeMdvpHandler((ObservableViewState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (667 == variableId) {
            setCommonHandler((LoadingViewModel) variable);
        }
        else if (1374 == variableId) {
            setMdvpHandler((ObservableViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonHandler(LoadingViewModel CommonHandler) {
        // Local field 1 now observes this handler, so its later changes reach
        // onChangeCommonHandler.
        updateRegistration(1, CommonHandler);
        this.commonHandler = CommonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setMdvpHandler(ObservableViewState MdvpHandler) {
        updateRegistration(2, MdvpHandler);
        this.mdvpHandler = MdvpHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1374);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock, so a change that arrives while
            // views are being set raises a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel commonHandler = this.commonHandler;
        ObservableViewState mdvpHandler = this.mdvpHandler;
        // Example: setMdvpHandler sets 0x4. Since 0x4 & 0xc is nonzero, the footer receives the
        // handler; since 0x4 & 0xa is zero, the loading binding is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                this.includedToolbar.setMdvpViewModel(mdvpHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.mboundView3.setCommonCallbacks(commonHandler);
        }
        // The children run after receiving their new values, so they bind against those values in
        // this same pass.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): commonHandler
        flag 2 (0x4L): mdvpHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
