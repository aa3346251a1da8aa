/*
 * Binds a FrameLayout holding a RecyclerView and an included loading layout. A
 * ListAdapterViewModel supplies the RecyclerView's adapter, while a LoadingViewModel is passed on
 * to the included CommonBinding, whose own pass runs at the end of each executeBindings. Both
 * models are observed, on slots 0 and 1, and their changes set bits in mDirtyFlags. Invalidation
 * and pending-binding checks also reach the included binding.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.ListAdapterViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class RecyclerLoadingBinding extends WalletFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameContainer;
    private final CommonBinding loadingBinding;
    /**
     * Bits are 0x1 for the loading model, 0x2 for a list model that was replaced or wholly
     * changed, 0x4 for its field 13, and 0x8 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root at index 0 includes the include_loading layout, whose binding
        // lands at index 2 of the mapped views.
        sIncludes.setIncludes(0, new String[]{"include_loading"}, new int[]{2}, new int[]{R.layout.include_loading});
        sViewsWithIds = null;
    }

    public RecyclerLoadingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Two observable slots are declared: 0 for the loading model and 1 for the list model.
        super(bindingComponent, view, 2,
                (RecyclerView) objects[1]);
        this.cardList.setTag(null);
        this.frameContainer = (FrameLayout) objects[0];
        this.frameContainer.setTag(null);
        this.loadingBinding = (CommonBinding) objects[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loadingBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone is enough to report true.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding too, so a full rebind refreshes both layouts.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewModel((LoadingViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((ListAdapterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the loading model (field id 0) sets a bit here; other field
     * ids return false.
     */
    private boolean onChangeCommonViewModel(LoadingViewModel LoadingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ListAdapterViewModel ListAdapterViewModel, int fieldId) {
        // Field 13 of the list model sets 0x4, which falls in the adapter mask 0xe and makes
        // executeBindings call getAdapter() again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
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
            setWalletViewModel((ListAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletViewModel(ListAdapterViewModel WalletViewModel) {
        // The list model uses slot 1, keeping it apart from the loading model on slot 0.
        updateRegistration(1, WalletViewModel);
        this.mWalletViewModel = WalletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(LoadingViewModel CommonViewModel) {
        updateRegistration(0, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter cardsAdapter = null;
        com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel commonViewModel = this.mCommonViewModel;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.ListAdapterViewModel walletViewModel = this.mWalletViewModel;

        long commonViewModelLoading = (dirtyFlags & 0x9L);
        // 0xe is 0x8 | 0x4 | 0x2, so the adapter is re-read on a full invalidate, on a new list
        // model or on a change to field 13. 0x9 works the same way for the loading model, with 0x8
        // | 0x1.
        long adapterAdapterViewModelAdapter = (dirtyFlags & 0xeL);
        if (adapterAdapterViewModelAdapter != 0) {
            // With no list model the adapter stays null, and setAdapter(null) below detaches any
            // adapter from the list.
            if (walletViewModel != null) {
                cardsAdapter = walletViewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 is set, that is, after invalidateAll.
            Bindings.setDividerItemDecoration(this.cardList, AppCompatResources.getDrawable(this.cardList.getContext(), R.drawable.shape_divider_gray_1dp));
        }
        if (adapterAdapterViewModelAdapter != 0) {
            this.cardList.setAdapter(cardsAdapter);
        }
        if (commonViewModelLoading != 0) {
            // Hands the loading model to the included binding; that binding's views are updated by
            // the executeBindingsOn call that follows.
            loadingBinding.setCommonCallbacks(commonViewModel);
        }
        // Runs the included binding's pending work on every pass, after the model has been handed
        // over, so it sees the new model in this same pass.
        executeBindingsOn(loadingBinding);
    }

}
