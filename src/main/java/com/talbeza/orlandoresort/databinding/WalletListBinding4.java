/*
 * Binds a list screen: a RecyclerView takes its adapter from a pass list view model, and an
 * included loading layout is fed from a loading view model. Setters and change notices set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, sets the adapter
 * again when the list model or its adapter changed, adds a divider decoration only on the initial
 * pass, hands the loading model to the child binding and then runs it.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PassListAdapterViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class WalletListBinding4 extends WalletItemsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Three slots: the root in slot 0 includes include_loading at slot 2, and the list is slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_loading"},
            new int[] {2},
            new int[] {R.layout.include_loading});
        sViewsWithIds = null;
    }


    private final FrameLayout container;
    
    /**
     * Child binding of the loading layout; it receives the loading model and is executed at the
     * end of each pass.
     */
    private final CommonBinding loadingBinding;
    
    public WalletListBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WalletListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the loading model and 1 for the list view
        // model.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.itemsList.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.loadingBinding = (CommonBinding) bindings[2];
        setContainedBinding(loadingBinding);
        setRootTag(root);
        // Sets the initial-binding bit so the first pass sets the adapter and the divider and
        // hands over the loading model.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so an invalidate applies everything
            // again, including the divider.
            mDirtyFlags = 0x10L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        }
        else if (283 == variableId) {
            setWalletItemsViewModel((PassListAdapterViewModel) variable);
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
    public void setWalletItemsViewModel(@Nullable PassListAdapterViewModel WalletItemsViewModel) {
        // Moves registration slot 1 onto the new model. Bit 0x2 matches mask 0x1a, so the adapter
        // is read again.
        updateRegistration(1, WalletItemsViewModel);
        this.walletItemsViewModel = WalletItemsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel CommonViewModel) {
        updateRegistration(0, CommonViewModel);
        this.commonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(@Nullable TridionConfig config) {
        this.tridionConfig = config;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingStateChanged((LoadingViewModel) object, fieldId);
            case 1 :
                return onWalletListViewModelChanged((PassListAdapterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingStateChanged(LoadingViewModel LoadingViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2 and field id 13 sets 0x8. Both are inside 0x1a, so either one makes the
     * next pass call getAdapter and set the adapter again. Other ids return false.
     */
    private boolean onWalletListViewModelChanged(PassListAdapterViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes that arrive mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel LoadingViewModel = commonViewModel;
        PassListAdapterViewModel viewModel = this.walletItemsViewModel;
        // Stays null when the list model is null, so setAdapter below detaches any previous
        // adapter.
        RecyclerView.Adapter adapterViewModel = null;
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    adapterViewModel = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.itemsList.setAdapter(adapterViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Runs only when 0x10 is set, which means after construction or after each
                // invalidateAll, not when the model changes.
                Bindings.setDividerItemDecoration(this.itemsList,
                        AppCompatResources.getDrawable(this.itemsList.getContext(), R.drawable.shape_divider_gray_light_1dp));
        }
        // Mask 0x11 matches a new loading model or the initial bind.
        if ((dirtyFlags & 0x11L) != 0) {
                this.loadingBinding.setCommonCallbacks(LoadingViewModel);
        }
        // Runs the loading binding after it has been given its model in this pass.
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: commonViewModel
        0x2L: walletItemsViewModel
        0x8L: walletItemsViewModel.adapter
        0x10L: initial binding
    flag mapping end*/
}
