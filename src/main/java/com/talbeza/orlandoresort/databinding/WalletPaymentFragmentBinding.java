/*
 * Binds the wallet payment screen: a SwipeRefreshLayout root around a RecyclerView and three
 * FrameLayouts, plus four included card bindings (header, footer, empty and error) whose view
 * models and callbacks are passed down from here. WalletViewModel3 is observed in slot 3. On each
 * pass, executeBindings reads the child view models it returns and re-registers them in slots 0,
 * 1, 4 and 5, so changes inside those objects also cause a rebind. Setters and property changes OR
 * bits into mDirtyFlags, and each view update or child setter runs only when a mask holding one of
 * its bits matches. invalidateAll and hasPendingBindings also reach the four children, and
 * executeBindings ends by running each child's bindings.
 */
package com.talbeza.orlandoresort.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletFormCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentMethodViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.UniversalPayViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel3;
import com.talbeza.orlandoresort.generated.callback.RefreshListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletPaymentFragmentBinding extends WalletListBinding3 implements RefreshListener.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots in all. The FrameLayout in slot 1 includes the failure card
        // layout into slot 5, slot 2 includes the universal pay item into slot 6, and slot 3
        // includes the payment method card into slot 7 and the loading card into slot 8. The
        // private constructor reads the bindings array at these same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1, new String[] {"item_view_wallet_failure_card"}, new int[] {5}, new int[] {com.talbeza.hollywoodresort.R.layout.item_view_wallet_failure_card});
        sIncludes.setIncludes(
            2, new String[] {"item_universal_pay"}, new int[] {6}, new int[] {com.talbeza.hollywoodresort.R.layout.item_universal_pay});
        sIncludes.setIncludes(
            3, new String[] {"item_view_wallet_payment_method", "item_view_wallet_loading_card"}, new int[] {7, 8}, new int[] {com.talbeza.hollywoodresort.R.layout.item_view_wallet_payment_method, com.talbeza.hollywoodresort.R.layout.item_view_wallet_loading_card});
        sViewsWithIds = null;
    }
    // pending rebind bits, one per observed source or property
    private long mDirtyFlags = -1L;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener mCallback1_refresh;

    public WalletPaymentFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletPaymentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 after root is the number of observed sources, which gives the localFieldId range 0
        // to 8 that onFieldChange switches on.
        super(bindingComponent, root, 9
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (WalletCardBinding4) bindings[7]
            , (WalletEntitlementCardBinding) bindings[6]
            , (WalletCardBinding2) bindings[8]
            , (WalletBinding) bindings[5]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.walletRecyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.errorLayout.setTag(null);
        // Marks each included binding as contained in this one, before invalidateAll first runs on
        // them.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.errorBinding);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // handleRefresh receives source id 1 but ignores it, because this is the only refresh
        // callback.
        mCallback1_refresh = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 is in every mask that executeBindings tests, so a full refresh
                // recomputes every value and reattaches the refresh listener. The four included
                // bindings are invalidated too, so they also rebind everything.
                mDirtyFlags = 0x80000L;
        }
        errorBinding.invalidateAll();
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any of the four children also counts as pending for this binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each known id goes to its setter, and any other id returns false so the caller knows
            // this layout does not use it.
            if (1210 == variableId) {
                setRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
            }
            else if (812 == variableId) {
                setCallback((WalletFormCallback) variable);
            }
            else if (1319 == variableId) {
                setSummaryViewModel((UniversalPayViewModel.ClickListener) variable);
            }
            else if (147 == variableId) {
                setListener((WalletScanCallback) variable);
            }
            else if (283 == variableId) {
                setViewModel((WalletViewModel3) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // Sets bit 0x200, which no step of executeBindings tests. handleRefresh reads
            // refreshListener when a refresh happens.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1210);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable WalletFormCallback Callback) {
        this.callback = Callback;
        synchronized(this) {
            // 0x400 drives only headerBinding.setCallbacks. In the same way, 0x800 drives the
            // footer's callbacks and 0x1000 the error binding's callbacks.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(812);
        super.requestRebind();
    }
    @Override
    public void setSummaryViewModel(@Nullable UniversalPayViewModel.ClickListener SummaryViewModel) {
        this.summaryViewModel = SummaryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1319);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable WalletScanCallback Listener) {
        this.walletListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WalletViewModel3 ViewModel) {
        // Observed in slot 3. Bit 0x8 is in every mask that reads from the view model, so
        // replacing the view model recomputes every derived value and re-registers every child
        // view model.
        updateRegistration(3, ViewModel);
        this.walletViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 4 and 5 hold the child view models that executeBindings reads from
        // walletViewModel and registers. Slot 3 is walletViewModel itself, and slots 2, 6, 7 and 8
        // are cast to the included binding types.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingViewModel((PaymentMethodViewModel) object, fieldId);
            case 1 :
                return onChangePaymentStatusViewModel((UniversalPayViewModel) object, fieldId);
            case 2 :
                return onChangeUniversalPayItem((WalletEntitlementCardBinding) object, fieldId);
            case 3 :
                return onChangeWalletViewModel((WalletViewModel3) object, fieldId);
            case 4 :
                return onChangeCounterBinding((WalletLoadingCardItem) object, fieldId);
            case 5 :
                return onChangeCardBinding((WalletFailureCardItem) object, fieldId);
            case 6 :
                return onChangeLoadingCardItem((WalletCardBinding2) object, fieldId);
            case 7 :
                return onChangePaymentMethodItem((WalletCardBinding4) object, fieldId);
            case 8 :
                return onChangeFailureCardItem((WalletBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingViewModel(PaymentMethodViewModel LoadingViewModel, int fieldId) {
        // Both a whole change in slot 0 and field 1373 of walletViewModel set 0x1, which matches
        // mask 0x80009 and passes the header binding its view model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentStatusViewModel(UniversalPayViewModel PaymentStatusViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUniversalPayItem(WalletEntitlementCardBinding UniversalPayItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletViewModel(WalletViewModel3 WalletViewModel, int fieldId) {
        // Field ids map to bits: 931 to 0x2000 (isRefreshing), 553 to 0x4000 (getMode), 397 to
        // 0x8000 (isEmpty), 1323 to 0x10000 (isOffline), 811 to 0x20000 (isPaymentMethodVisible)
        // and 13 to 0x40000 (getAdapter). Fields 1373, 1321, 1372 and 1370 reuse the bits of child
        // slots 0, 1, 4 and 5, so that child is read again and re-registered. Field 0 sets 0x8,
        // which refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 931) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 553) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1370) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1323) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1321) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 811) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1373) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1372) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounterBinding(WalletLoadingCardItem CounterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardBinding(WalletFailureCardItem CardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentMethodItem(WalletCardBinding4 PaymentMethodItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingCardItem(WalletCardBinding2 LoadingCardItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4, 0x40, 0x80 and 0x100, set from slots 2, 6, 7 and 8, appear in no mask that
     * executeBindings tests. Until the next pass clears them, they only make hasPendingBindings
     * report true.
     */
    private boolean onChangeFailureCardItem(WalletBinding FailureCardItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving during binding
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setter values are copied into locals once, so every step of this pass uses the same
        // objects.
        final WalletFormCallback callback = this.callback;
        final UniversalPayViewModel.ClickListener summaryViewModel = this.summaryViewModel;
        final WalletScanCallback walletListener = this.walletListener;
        final WalletViewModel3 viewModel = this.walletViewModel;
        boolean viewModelUniversalPayVisible = false;
        float loadingLayoutBottomMargin = 0f;
        boolean viewModelPaymentMethodVisible = false;
        float errorLayoutBottomMargin = 0f;
        WalletLoadingCardItem viewModelItemMargin1 = null;
        UniversalPayViewModel paymentStatusViewModel = null;
        PaymentMethodViewModel loadingViewModel = null;
        ItemAdapter viewModelAdapter = null;
        boolean viewModelFailureCardVisible = false;
        int viewModelImportantForAccessibility = 0;
        boolean viewModelLoading = false;
        WalletFailureCardItem viewModelError2 = null;

        // 0xfe03b covers the full-refresh bit, the view model bit 0x8, the six property bits
        // 0x2000 to 0x40000 and the child bits 0x1, 0x2, 0x10 and 0x20. A change to callbacks
        // alone skips every getter.
        if ((dirtyFlags & 0xfe03bL) != 0) {
            if ((dirtyFlags & 0x80009L) != 0) {
                if (viewModel != null) {
                    loadingViewModel = viewModel.getPaymentMethod();
                } else {
                    loadingViewModel = null;
                }
                // Registering again after each read keeps slot 0 observing whatever object the
                // view model now returns, so changes inside it set 0x1.
                updateRegistration(0, loadingViewModel);
            }
            if ((dirtyFlags & 0x90008L) != 0) {
                if (viewModel != null) {
                    viewModelUniversalPayVisible = viewModel.isOffline();
                } else {
                    viewModelUniversalPayVisible = false;
                }
                if((dirtyFlags & 0x90008L) != 0) {
                    // These high bits go into the local copy only, and mDirtyFlags is unaffected.
                    // The margin below is chosen directly from the flag.
                    dirtyFlags |= viewModelUniversalPayVisible ? 0x200000L : 0x100000L;
                }
                Resources resources = loadingLayout.getResources();
                // Example: isOffline() returning true selects wallet_card_counter_padding as
                // loadingLayout's bottom margin and passes true to setVisible for errorLayout.
                // Returning false selects wallet_payment_card_side_margin and passes false. A null
                // view model counts as false.
                loadingLayoutBottomMargin = viewModelUniversalPayVisible ? resources.getDimension(com.talbeza.hollywoodresort.R.dimen.wallet_card_counter_padding) : resources.getDimension(com.talbeza.hollywoodresort.R.dimen.wallet_payment_card_side_margin);
            }
            if ((dirtyFlags & 0x84008L) != 0) {
                if (viewModel != null) {
                    // getMode() is passed straight to setImportantForAccessibility below, and the
                    // value is 0 when there is no view model.
                    viewModelImportantForAccessibility = viewModel.getMode();
                } else {
                    viewModelImportantForAccessibility = 0;
                }
            }
            if ((dirtyFlags & 0x8000aL) != 0) {
                if (viewModel != null) {
                    // getCallback() supplies the footer's view model and is observed in slot 1.
                    // getDebounceBinding() and getFilterBinding() below feed the empty and error
                    // bindings through slots 4 and 5.
                    paymentStatusViewModel = viewModel.getCallback();
                } else {
                    paymentStatusViewModel = null;
                }
                updateRegistration(1, paymentStatusViewModel);
            }
            if ((dirtyFlags & 0x82008L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.isRefreshing();
                } else {
                    viewModelLoading = false;
                }
            }
            if ((dirtyFlags & 0x80018L) != 0) {
                if (viewModel != null) {
                    viewModelItemMargin1 = viewModel.getDebounceBinding();
                } else {
                    viewModelItemMargin1 = null;
                }
                updateRegistration(4, viewModelItemMargin1);
            }
            if ((dirtyFlags & 0x88008L) != 0) {
                if (viewModel != null) {
                    viewModelFailureCardVisible = viewModel.isEmpty();
                } else {
                    viewModelFailureCardVisible = false;
                }
                if((dirtyFlags & 0x88008L) != 0) {
                    dirtyFlags |= viewModelFailureCardVisible ? 0x800000L : 0x400000L;
                }
                // The same choice, driven by isEmpty(): true gives errorLayout the counter padding
                // and passes true to setVisible for emptyLayout, and false gives the side margin.
                // errorLayout's margin follows isEmpty, while its visibility follows isOffline.
                errorLayoutBottomMargin = viewModelFailureCardVisible ? errorLayout.getResources().getDimension(com.talbeza.hollywoodresort.R.dimen.wallet_card_counter_padding) : errorLayout.getResources().getDimension(com.talbeza.hollywoodresort.R.dimen.wallet_payment_card_side_margin);
            }
            if ((dirtyFlags & 0x80028L) != 0) {
                if (viewModel != null) {
                    viewModelError2 = viewModel.getFilterBinding();
                } else {
                    viewModelError2 = null;
                }
                updateRegistration(5, viewModelError2);
            }
            if ((dirtyFlags & 0xa0008L) != 0) {
                if (viewModel != null) {
                    viewModelPaymentMethodVisible = viewModel.isPaymentMethodVisible();
                } else {
                    viewModelPaymentMethodVisible = false;
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                } else {
                    viewModelAdapter = null;
                }
            }
        }

        if ((dirtyFlags & 0xc0008L) != 0) {
            this.walletRecyclerView.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x88008L) != 0) {
            ViewExtensions.setVisible(this.emptyLayout, viewModelFailureCardVisible);
            Bindings.setBottomMargin(this.errorLayout, errorLayoutBottomMargin);
        }
        if ((dirtyFlags & 0x90008L) != 0) {
            Bindings.setBottomMargin(this.loadingLayout, loadingLayoutBottomMargin);
            ViewExtensions.setVisible(this.errorLayout, viewModelUniversalPayVisible);
        }
        if ((dirtyFlags & 0xa0008L) != 0) {
            ViewExtensions.setVisible(this.loadingLayout, viewModelPaymentMethodVisible);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            // Each child setter runs only when its source changed: callbacks on their own bit
            // (0x400, 0x800 or 0x1000) or a full refresh, and view models on their slot bit, 0x8
            // or a full refresh.
            this.headerBinding.setCallbacks(callback);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            this.headerBinding.setViewModel(loadingViewModel);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            this.footerBinding.setWalletEntitlementCardCallbacks(summaryViewModel);
        }
        if ((dirtyFlags & 0x8000aL) != 0) {
            this.footerBinding.setWalletEntitlementCardViewModel(paymentStatusViewModel);
        }
        if ((dirtyFlags & 0x80018L) != 0) {
            this.emptyBinding.setWalletBindingViewModel(viewModelItemMargin1);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            this.errorBinding.setWalletCallbacks(walletListener);
        }
        if ((dirtyFlags & 0x80028L) != 0) {
            this.errorBinding.setWalletBindingViewModel(viewModelError2);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Attached only on a full refresh, because the callback object never changes and
            // forwards to whatever refreshListener holds at that moment.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback1_refresh);
        }
        if ((dirtyFlags & 0x82008L) != 0) {
            this.swipeRefreshLayout.setRefreshing(viewModelLoading);
        }
        // Skipped when getBuildSdkInt() is below 16, which leaves the earlier setting in place.
        if ((dirtyFlags & 0x84008L) != 0 && getBuildSdkInt() >= 16) {
            this.swipeRefreshLayout.setImportantForAccessibility(viewModelImportantForAccessibility);
        }
        // The children run after all of their setters above, so each one binds with the values it
        // was given in this pass.
        executeBindingsOn(errorBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(emptyBinding);
    }

    @Override
    public final void handleRefresh(int sourceId) {
        // Read at refresh time, so a listener set later is used without a rebind. A null listener
        // makes the refresh do nothing.
        SwipeRefreshLayout.OnRefreshListener callbackArg_0 = this.refreshListener;
        if (callbackArg_0 != null) {
            callbackArg_0.onRefresh();
        }
    }
}
