/*
 * Binds a wallet screen: a swipe-to-refresh container holding two RecyclerViews, an overlay
 * container, and two included card layouts fed from the wallet view model. Slot 2 observes the
 * view model, slots 0 and 3 observe the item and header card models it hands out, and slots 1 and
 * 4 are handled as changes of the two included bindings. Setters and property changes set bits in
 * mDirtyFlags. executeBindings takes them, queries only the view-model values whose bits are set,
 * re-registers the card models, and pushes the results to the views and included bindings, which
 * it then executes in the same pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletViewModelBase;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem;
import com.talbeza.orlandoresort.generated.callback.RefreshListener;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletBinding4 extends WalletListBinding2 implements RefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 2 (listContainer) includes the loading card layout, bound at array index 6; index
        // 3 (overlayContainer) includes the failure card layout at index 7.
        WalletBinding4.sIncludes.setIncludes(2, new String[]{"item_view_wallet_loading_card"}, new int[]{6}, new int[]{R.layout.item_view_wallet_loading_card});
        WalletBinding4.sIncludes.setIncludes(3, new String[]{"item_view_wallet_failure_card"}, new int[]{7}, new int[]{R.layout.item_view_wallet_failure_card});
        // The view with id constraintLayout is found by its id and placed at array index 8.
        WalletBinding4.sViewsWithIds.put(R.id.constraintLayout, 8);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener2;
    private long mDirtyFlags;

    public WalletBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, WalletBinding4.sIncludes, WalletBinding4.sViewsWithIds));
    }

    private WalletBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Array indexes map to superclass views: 8 is the inner ConstraintLayout, 5 list, 4
        // emptyStateList, 3 overlayContainer, 6 includedContent, 7 includedOverlay, 2
        // listContainer and 1 swipeContainer; index 0 is the root kept in this class.
        super(dataBindingComponent, view, 5, (ConstraintLayout) array[8], (RecyclerView) array[5], (EmptyStateRecyclerView) array[4], (FrameLayout) array[3], (WalletCardBinding2) array[6], (WalletBinding) array[7], (FrameLayout) array[2], (SwipeRefreshLayout) array[1]);
        this.mDirtyFlags = -1L;
        this.list.setTag(null);
        this.emptyStateList.setTag(null);
        this.overlayContainer.setTag(null);
        this.setContainedBinding(super.includedContent);
        this.setContainedBinding(super.includedOverlay);
        this.listContainer.setTag(null);
        this.constraintLayout = (ConstraintLayout) array[0];
        (this.constraintLayout).setTag((Object) null);
        this.swipeContainer.setTag(null);
        this.setRootTag(view);
        // The refresh callback forwards to handleRefresh with id 1.
        this.refreshListener2 = new RefreshListener(this, 1);
        // Replaces the -1 start value with 0x4000, which every mask in executeBindings includes,
        // so the first pass updates everything.
        this.invalidateAll();
    }

    /**
     * Change id to bit: 0 sets 0x4, 931 0x80, 1372 0x8, 397 0x100, 1370 0x1, 392 0x200, 13 0x400,
     * 1098 0x800, 238 0x1000 and 264 0x2000; other ids return false. Ids 1370 and 1372 reuse the
     * card-model bits, so they cause the item or header card to be fetched again.
     */
    private boolean onChangeWalletViewModel(final WalletViewModelBase walletViewModelBase, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 931) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 1372) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 397) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (n == 1370) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 392) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 1098) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (n == 238) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (n == 264) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the item card from getItemBinding; a whole-object change sets 0x1, so it is
     * re-read and passed again to includedOverlay.
     */
    private boolean onChangeLoadingState(final WalletFailureCardItem walletFailureCardItem, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the header card from getHeaderBinding; a whole-object change sets 0x8, so it is
     * reapplied to includedContent.
     */
    private boolean onChangeFailureState(final WalletLoadingCardItem walletLoadingCardItem, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingCard(final WalletCardBinding2 walletCardBinding2, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFailureCard(final WalletBinding walletBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included layout also counts toward the result.
        if (super.includedContent.hasPendingBindings()) {
            return true;
        }
        if (super.includedOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        super.includedContent.invalidateAll();
        super.includedOverlay.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLoadingState((WalletFailureCardItem) o, n2);
            }
            case 1: {
                return this.onChangeLoadingCard((WalletCardBinding2) o, n2);
            }
            case 2: {
                return this.onChangeWalletViewModel((WalletViewModelBase) o, n2);
            }
            case 3: {
                return this.onChangeFailureState((WalletLoadingCardItem) o, n2);
            }
            case 4: {
                return this.onChangeFailureCard((WalletBinding) o, n2);
            }
        }
    }

    @Override
    public final void handleRefresh(final int n) {
        // The id is ignored. The listener is read at refresh time, so a new listener needs no view
        // update, and a null listener makes the refresh do nothing.
        final SwipeRefreshLayout.OnRefreshListener refreshListener = super.mListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (1210 == n) {
            this.setListener((SwipeRefreshLayout.OnRefreshListener) o);
        } else if (147 == n) {
            this.setWalletListCallback((WalletScanCallback) o);
        } else {
            if (283 != n) {
                return false;
            }
            this.setWalletListViewModel((WalletViewModelBase) o);
        }
        return true;
    }

    @Override
    public void setWalletListCallback(@Nullable final WalletScanCallback mWalletListCallback) {
        // Bit 0x40 is tested only together with 0x4000, before the callback is handed to
        // includedOverlay.
        super.mWalletListCallback = mWalletListCallback;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setWalletListViewModel(@Nullable final WalletViewModelBase mWalletListViewModel) {
        // Slot 2 now observes this view model, and its property changes arrive in
        // onChangeWalletViewModel.
        this.updateRegistration(2, mWalletListViewModel);
        super.mWalletListViewModel = mWalletListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable final SwipeRefreshLayout.OnRefreshListener refreshListener) {
        super.mListener = refreshListener;
        synchronized (this) {
            // Bit 0x20 appears in no mask; handleRefresh reads mListener directly, so this only
            // requests a pass.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(1210);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Taken and cleared under the lock so a change arriving mid-pass is kept for the next
            // pass.
            this.mDirtyFlags = 0L;
        }
        final WalletScanCallback mWalletListCallback = super.mWalletListCallback;
        final WalletViewModelBase mWalletListViewModel = super.mWalletListViewModel;
        // 0x4040 means the callback changed or everything was invalidated.
        final boolean b = (mDirtyFlags & 0x4040L) != 0x0L;
        boolean empty = false;
        WalletFailureCardItem itemBinding = null;
        boolean emptyVisible = false;
        boolean errorVisible = false;
        ItemAdapter itemAdapter = null;
        boolean refreshing = false;
        boolean swipeEnabled = false;
        WalletLoadingCardItem headerBinding = null;
        ItemAdapter secondaryAdapter = null;
        // 0x7F8D is the union of every view-model-derived mask, so all getters are skipped when
        // only the callback or listener changed.
        if ((mDirtyFlags & 0x7F8DL) != 0x0L) {
            if ((mDirtyFlags & 0x4104L) != 0x0L && mWalletListViewModel != null) {
                empty = mWalletListViewModel.isEmpty();
            }
            if ((mDirtyFlags & 0x4005L) != 0x0L) {
                if (mWalletListViewModel != null) {
                    itemBinding = mWalletListViewModel.getItemBinding();
                }
                // Re-registers slot 0 with whatever item card the model returns, null included, so
                // observation follows the current object. For example, change id 1370 sets 0x1,
                // which re-reads the item, moves the registration and reapplies it to
                // includedOverlay.
                this.updateRegistration(0, itemBinding);
            }
            if ((mDirtyFlags & 0x4804L) != 0x0L && mWalletListViewModel != null) {
                emptyVisible = mWalletListViewModel.isEmptyVisible();
            }
            if ((mDirtyFlags & 0x4204L) != 0x0L && mWalletListViewModel != null) {
                errorVisible = mWalletListViewModel.isErrorVisible();
            }
            if ((mDirtyFlags & 0x4404L) != 0x0L && mWalletListViewModel != null) {
                itemAdapter = mWalletListViewModel.getAdapter();
            }
            if ((mDirtyFlags & 0x4084L) != 0x0L && mWalletListViewModel != null) {
                refreshing = mWalletListViewModel.isRefreshing();
            }
            if ((mDirtyFlags & 0x5004L) != 0x0L && mWalletListViewModel != null) {
                swipeEnabled = mWalletListViewModel.isSwipeEnabled();
            }
            if ((mDirtyFlags & 0x400CL) != 0x0L) {
                if (mWalletListViewModel != null) {
                    headerBinding = mWalletListViewModel.getHeaderBinding();
                }
                // Same for the header card in slot 3, which feeds includedContent.
                this.updateRegistration(3, headerBinding);
            }
            if ((mDirtyFlags & 0x6004L) != 0x0L && mWalletListViewModel != null) {
                secondaryAdapter = mWalletListViewModel.getSecondaryAdapter();
            }
        }
        // list's visibility follows isSwipeEnabled and its adapter comes from getSecondaryAdapter,
        // while emptyStateList below uses isErrorVisible and getAdapter.
        if ((mDirtyFlags & 0x5004L) != 0x0L) {
            ViewExtensions.setVisible(this.list, swipeEnabled);
        }
        if ((mDirtyFlags & 0x6004L) != 0x0L) {
            this.list.setAdapter(secondaryAdapter);
        }
        if ((mDirtyFlags & 0x4204L) != 0x0L) {
            ViewExtensions.setVisible(this.emptyStateList, errorVisible);
        }
        if ((mDirtyFlags & 0x4404L) != 0x0L) {
            this.emptyStateList.setAdapter(itemAdapter);
        }
        if ((mDirtyFlags & 0x4804L) != 0x0L) {
            // setShowEmptyState is driven by isEmptyVisible, separately from the visibility set on
            // the same view above.
            this.emptyStateList.setShowEmptyState(emptyVisible);
        }
        if ((mDirtyFlags & 0x4104L) != 0x0L) {
            // overlayContainer, which includes the failure card, is shown when isEmpty() is true;
            // a null view model leaves empty false and hides it.
            ViewExtensions.setVisible(this.overlayContainer, empty);
        }
        if ((mDirtyFlags & 0x400CL) != 0x0L) {
            super.includedContent.setWalletBindingViewModel(headerBinding);
        }
        if (b) {
            super.includedOverlay.setWalletCallbacks(mWalletListCallback);
        }
        if ((mDirtyFlags & 0x4005L) != 0x0L) {
            super.includedOverlay.setWalletBindingViewModel(itemBinding);
        }
        if ((0x4000L & mDirtyFlags) != 0x0L) {
            // The swipe listener is attached only on full invalidation and stays in place
            // afterwards.
            this.swipeContainer.setOnRefreshListener(this.refreshListener2);
        }
        if ((mDirtyFlags & 0x4084L) != 0x0L) {
            this.swipeContainer.setRefreshing(refreshing);
        }
        // Runs both included layouts' pending bindings now so the values passed above show in this
        // same pass.
        ViewDataBinding.executeBindingsOn(super.includedContent);
        ViewDataBinding.executeBindingsOn(super.includedOverlay);
    }
}
