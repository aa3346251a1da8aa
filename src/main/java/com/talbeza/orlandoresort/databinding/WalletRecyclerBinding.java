/*
 * Shows a wallet list in a RecyclerView with a divider and an included loading layout. Two
 * observables are watched: a loading view model in slot 0, handed to the included binding, and a
 * wallet view model in slot 1, whose adapter property is installed on the list. The included
 * binding is invalidated, queried for pending work and executed together with this one, so it
 * refreshes in the same pass. A third variable, a config object, is stored but read by no binding
 * step.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PassAdapterViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class WalletRecyclerBinding extends WalletListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CommonBinding mboundView2;

    static {
        // Three slots: the FrameLayout root at 0, the list at 1 and the included layout at 2; the
        // include entry says the layout named include_loading under view 0 becomes binding slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_loading"},
                        new int[] {2},
                        new int[] {com.talbeza.hollywoodresort.R.layout.include_loading});
        sViewsWithIds = null;
    }

    public WalletRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WalletRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, and only the list is passed up as a named view.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.entitlementList.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CommonBinding) bindings[2];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView2);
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
        // Pending work in the included loading layout also counts, so callers wait for both
        // layouts.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so its own views are rewritten in the next pass.
        mboundView2.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewModel((LoadingViewModel) object, fieldId);
            case 1 :
                return onChangeWalletViewModel((PassAdapterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets 0x1; other property changes of the loading
     * model return false here.
     */
    private boolean onChangeCommonViewModel(LoadingViewModel CommonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 sets the object bit 0x2 and field 13 sets the adapter bit 0x8; both lie in mask
     * 0x1a.
     */
    private boolean onChangeWalletViewModel(PassAdapterViewModel WalletViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 667 selects the loading model, 283 the wallet model and 1309 the config; other ids
        // return false.
        if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        }
        else if (283 == variableId) {
            setWalletViewModel((PassAdapterViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletViewModel(@Nullable PassAdapterViewModel WalletViewModel) {
        updateRegistration(1, WalletViewModel);
        this.mWalletViewModel = WalletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel CommonViewModel) {
        updateRegistration(0, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(@Nullable TridionConfig TridionConfig) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mTridionConfig = TridionConfig;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // commonViewModel
        LoadingViewModel commonViewModel = this.mCommonViewModel;
        // walletViewModel
        PassAdapterViewModel walletViewModel = this.mWalletViewModel;
        // walletViewModel.adapter
        androidx.recyclerview.widget.RecyclerView.Adapter walletViewModelAdapter = null;

        // 0x1a covers the full-rebind, wallet-object and adapter bits. Example: a field 13 change
        // sets 0x8; 0x8 & 0x1a is nonzero, so getAdapter is reread and installed, and a null
        // wallet model installs a null adapter.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (walletViewModel != null) {
                // read walletViewModel.adapter
                walletViewModelAdapter = walletViewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.entitlementList.setAdapter(walletViewModelAdapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The divider drawable is applied only on full rebinds.
            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecoration(this.entitlementList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.entitlementList.getContext(), com.talbeza.hollywoodresort.R.drawable.shape_divider_gray_1dp));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mask 0x11 passes the loading model on when it is replaced or on a full rebind.
            this.mboundView2.setCommonCallbacks(commonViewModel);
        }
        // Runs the included binding's pending work now, after its variable has been set, so both
        // layouts update in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }
    // dirty flags: 0x1 commonViewModel, 0x2 walletViewModel, 0x8 walletViewModel adapter, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
