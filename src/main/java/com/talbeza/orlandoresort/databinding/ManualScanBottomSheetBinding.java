/*
 * Binds a manual-scan bottom sheet made of a root layout, a RecyclerView of entitlements, a
 * guideline and five included layouts, each with its own child binding. Nine variables arrive
 * through setters or setVariable. The observable ones are registered under local ids so their
 * notifications reach onFieldChange, and every setter or notification raises a bit in the shared
 * dirtyFlags. executeBindings snapshots those bits and derives the footer view model,
 * accessibility mode, footer visibility and adapter from the scan-list view model. It then pushes
 * each variable into the child bindings that use it and runs the children's bindings in the same
 * pass; invalidateAll and hasPendingBindings also cascade to the children.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class ManualScanBottomSheetBinding extends ScanEntitlementBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Thirteen binding slots. Each setIncludes call names the parent slot that hosts an
        // included layout and the slot that receives that layout's binding. Slot 1 hosts
        // item_manual_scan_placeholder_view bound at 7, slot 3 hosts item_view_wallet_footer at 8,
        // slot 4 hosts fragment_manual_scan_bottom_sheet at 9, slot 5 hosts
        // fragment_transaction_id at 10, and slot 6 hosts include_loading at 11.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(
            1,
            new String[]{"item_manual_scan_placeholder_view"},
            new int[]{7},
            new int[]{com.talbeza.hollywoodresort.R.layout.item_manual_scan_placeholder_view});
        includes.setIncludes(
            3,
            new String[]{"item_view_wallet_footer"},
            new int[]{8},
            new int[]{com.talbeza.hollywoodresort.R.layout.item_view_wallet_footer});
        includes.setIncludes(
            4,
            new String[]{"fragment_manual_scan_bottom_sheet"},
            new int[]{9},
            new int[]{com.talbeza.hollywoodresort.R.layout.fragment_manual_scan_bottom_sheet});
        includes.setIncludes(
            5,
            new String[]{"fragment_transaction_id"},
            new int[]{10},
            new int[]{com.talbeza.hollywoodresort.R.layout.fragment_transaction_id});
        includes.setIncludes(
            6,
            new String[]{"include_loading"},
            new int[]{11},
            new int[]{com.talbeza.hollywoodresort.R.layout.include_loading});
    }

    public ManualScanBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 13 slots using both the include table and the id table; both
        // static blocks run at class initialisation, before any constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private ManualScanBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed local ids, 0 to 9, matching the cases in onFieldChange.
        // The casts fix the binding class held in each included slot: 7 ManualEntitlementBinding,
        // 8 WalletBinding2, 9 ManualEntitlementBinding5, 10 ScanEntitlementBinding5.
        super(bindingComponent, root, 10
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (Guideline) bindings[12]
            , (WalletBinding2) bindings[8]
            , (ManualEntitlementBinding5) bindings[9]
            , (ScanEntitlementBinding5) bindings[10]
            , (ManualEntitlementBinding) bindings[7]
            , (RecyclerView) bindings[2]
            );
        this.contentContainer.setTag(null);
        this.footerContainer.setTag(null);
        setContainedBinding(this.walletInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainCoordinator = (CoordinatorLayout) bindings[4];
        this.mainCoordinator.setTag(null);
        this.secondaryCoordinator = (CoordinatorLayout) bindings[5];
        this.secondaryCoordinator.setTag(null);
        this.placeholderFrame = (FrameLayout) bindings[6];
        this.placeholderFrame.setTag(null);
        // Slot 11's CommonBinding is read here rather than passed to the base class, and is
        // attached as a contained binding like the other four.
        this.loadingBinding = (CommonBinding) bindings[11];
        setContainedBinding(this.loadingBinding);
        setContainedBinding(this.manualInclude);
        setContainedBinding(this.scanInclude);
        setContainedBinding(this.manualEntitlementInclude);
        this.entitlementList.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the invalidate-all bit 0x20000. Every mask in
        // executeBindings includes that bit, and the children are invalidated too, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; bits raised after this point trigger the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one value per variable even
        // if a setter runs meanwhile.
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks scanCallbacks = this.scanCallbacks;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.callbacks.EntitlementCallbacks entitlementCallbacks = this.entitlementCallbacks;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel entryFieldViewModel = this.entryFieldViewModel;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel manualEntryViewModel = this.manualEntryViewModel;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel scanViewModel = this.scanViewModel;
        com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel loadingViewModel = this.loadingViewModel;
        com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback walletCallbacks = this.walletCallbacks;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementListViewModel scanListViewModel = this.scanListViewModel;
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = this.tridionConfig;

        // Each derived value has its own mask. The footer (0x20101) follows a new scan-list model
        // (0x100), footer or field-1371 changes (0x1) and invalidate-all. Accessibility mode adds
        // field 994 (0x4000), visibility adds field 1105 (0x10000), and the adapter adds field 13
        // (0x8000).
        long dirtyFlagsFooter = dirtyFlags & 0x20101L;
        int accessibilityMode = 0;
        boolean visible = false;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel footerViewModel = null;
        ItemAdapter adapter = null;
        long dirtyFlagslistItems = dirtyFlags & 0x30100L;
        long dirtyFlagsAccMode = dirtyFlags & 0x24100L;
        long dirtyFlagsAdapter = dirtyFlags & 0x28100L;
        // 0x3c101 is the union of the four masks, so the scan-list model is read only when at
        // least one derived value needs it. For example, a field-994 notification leaves the flags
        // at 0x4000; only the accessibility mask matches, so the footer, visibility and adapter
        // are neither re-read nor re-applied.
        if ((dirtyFlags & 0x3c101L) != 0) {
            if ((dirtyFlagsFooter) != 0) {
                // With a null scan-list model the footer is null, the accessibility mode 0, the
                // visibility false and the adapter null.
                footerViewModel = scanListViewModel != null ? scanListViewModel.getFooter() : null;
                // Registers the footer just fetched as local id 0, replacing any earlier footer,
                // so its notifications set 0x1 and cause it to be re-read.
                updateRegistration(0, footerViewModel);
            }
            if ((dirtyFlagsAccMode) != 0) {
                accessibilityMode = scanListViewModel != null ? scanListViewModel.getHeaderRes() : 0;
            }
            if ((dirtyFlagslistItems) != 0) {
                visible = scanListViewModel != null ? scanListViewModel.isVisible() : false;
            }
            if ((dirtyFlagsAdapter) != 0) {
                adapter = scanListViewModel != null ? scanListViewModel.getAdapter() : null;
            }
        }
        long dirtyFlagsTridion = dirtyFlags & 0x22000L;
        if ((dirtyFlagsAccMode) != 0) {
            // setImportantForAccessibility exists from API 16, so older builds skip it. The same
            // mode goes to the content container, the footer container and the list.
            if (getBuildSdkInt() >= 16) {
                this.contentContainer.setImportantForAccessibility(accessibilityMode);
                this.footerContainer.setImportantForAccessibility(accessibilityMode);
                this.entitlementList.setImportantForAccessibility(accessibilityMode);
            }
        }
        if ((dirtyFlagslistItems) != 0) {
            // The footer container's visibility follows isVisible and is re-evaluated on field
            // 1105, on a new scan-list model or on invalidation.
            ViewExtensions.setVisible(this.footerContainer, visible);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            // One callback object serves both the wallet footer and the transaction-id binding; it
            // is pushed when 0x1000 or 0x20000 is set.
            this.walletInclude.setWalletCallbacks(walletCallbacks);
            this.scanInclude.setWalletCallbacks(walletCallbacks);
        }
        if ((dirtyFlagsFooter) != 0) {
            // Pushed under the same mask that fetched and registered the footer, so walletInclude
            // always gets the footer currently observed.
            this.walletInclude.setWalletViewModel(footerViewModel);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            this.loadingBinding.setCommonCallbacks(loadingViewModel);
        }
        // Each remaining variable is forwarded only when its own bit or invalidate-all is set;
        // tridionConfig reaches only manualInclude.
        if ((dirtyFlags & 0x20010L) != 0) {
            this.manualInclude.setEntitlementModel(entryFieldViewModel);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            this.manualInclude.setEntitlementCallbacks(entitlementCallbacks);
        }
        if ((dirtyFlagsTridion) != 0) {
            this.manualInclude.setTridionConfig(tridionConfig);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            this.scanInclude.setScanViewModel(scanViewModel);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            this.scanInclude.setScanCallbacks(scanCallbacks);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            this.manualEntitlementInclude.setManualEntitlementViewModel(manualEntryViewModel);
        }
        if ((dirtyFlagsAdapter) != 0) {
            this.entitlementList.setAdapter(adapter);
        }
        // The children's pending bindings run here, after every value above has been pushed, so
        // they apply those values within this pass.
        ViewDataBinding.executeBindingsOn(this.manualEntitlementInclude);
        ViewDataBinding.executeBindingsOn(this.walletInclude);
        ViewDataBinding.executeBindingsOn(this.manualInclude);
        ViewDataBinding.executeBindingsOn(this.scanInclude);
        ViewDataBinding.executeBindingsOn(this.loadingBinding);
    }
    /**
     * The bit layout is the flag mapping at the end of the class; the -1 start value is replaced
     * in the constructor.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20000L;
        }
        // The children are invalidated too, so a full rebind also refreshes the included layouts'
        // own bindings.
        this.manualEntitlementInclude.invalidateAll();
        this.walletInclude.invalidateAll();
        this.manualInclude.invalidateAll();
        this.scanInclude.invalidateAll();
        this.loadingBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because this binding's pass is what
        // runs the children's bindings.
        if (manualEntitlementInclude.hasPendingBindings()) {
            return true;
        }
        if (walletInclude.hasPendingBindings()) {
            return true;
        }
        if (manualInclude.hasPendingBindings()) {
            return true;
        }
        if (scanInclude.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 9 are those passed to updateRegistration: 0 is the footer fetched in
        // executeBindings, and 4 to 8 are the observable variables registered by their setters.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel) object, fieldId);
            case 1 :
                return onChangePlaceholderViewModel((ManualEntitlementBinding) object, fieldId);
            case 2 :
                return onChangeTransactionIdViewModel((ScanEntitlementBinding5) object, fieldId);
            case 3 :
                return onChangeSheetViewModel((ManualEntitlementBinding5) object, fieldId);
            case 4 :
                return onChangeManualEntitlementData((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel) object, fieldId);
            case 5 :
                return onChangeManualEntitlementViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel) object, fieldId);
            case 6 :
                return onChangeScanItemViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel) object, fieldId);
            case 7 :
                return onChangeLoadingViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object, fieldId);
            case 8 :
                return onChangeScanListViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementListViewModel) object, fieldId);
            case 9 :
                return onChangeFooterBinding((WalletBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel WalletViewModel, int fieldId) {
        // A field-0 notification from the footer sets 0x1, which only the footer mask reads, so
        // the footer is fetched again and re-sent to walletInclude.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholderViewModel(ManualEntitlementBinding PlaceholderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionIdViewModel(ScanEntitlementBinding5 TransactionIdViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSheetViewModel(ManualEntitlementBinding5 SheetViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManualEntitlementData(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel ManualEntitlementData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManualEntitlementViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel ManualEntitlementViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanItemViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel ScanItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingViewModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel LoadingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanListViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementListViewModel ScanListViewModel, int fieldId) {
        // Maps each scan-list notification to the narrowest bit. Field 0 marks the whole model
        // (0x100, all four derived values). Fields 994, 13 and 1105 refresh only accessibility
        // mode, the adapter and visibility. Field 1371 sets 0x1, so only the footer is re-read.
        // Other fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 994) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1105) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1371) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(WalletBinding2 FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWalletCallbacks(com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback WalletCallbacks) {
        this.walletCallbacks = WalletCallbacks;
        synchronized(this) {
            // Callbacks are not observed, so this setter only stores the value and raises 0x1000.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setScanEntitlementListViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementListViewModel ScanListViewModel) {
        // Registering under local id 8 sends notifications from the new list model to
        // onChangeScanListViewModel and stops those from the previous one.
        updateRegistration(8, ScanListViewModel);
        this.scanListViewModel = ScanListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies under id 283, the same id that setVariable routes to this setter.
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setLoadingViewModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel LoadingViewModel) {
        // Observed under local id 7; its field-0 notifications set 0x80, the same bit this setter
        // raises.
        updateRegistration(7, LoadingViewModel);
        this.loadingViewModel = LoadingViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setEntitlementCallbacks(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.callbacks.EntitlementCallbacks ManualEntitlementCallbacks) {
        this.entitlementCallbacks = ManualEntitlementCallbacks;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(693);
        super.requestRebind();
    }
    @Override
    public void setEntryFieldViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel ManualEntitlementData) {
        // Observed under local id 4; both this setter and its notifications set 0x10, which only
        // the manualInclude push reads.
        updateRegistration(4, ManualEntitlementData);
        this.entryFieldViewModel = ManualEntitlementData;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(694);
        super.requestRebind();
    }
    @Override
    public void setManualEntryViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel ManualEntitlementViewModel) {
        // Observed under local id 5; bit 0x20 forwards it to manualEntitlementInclude.
        updateRegistration(5, ManualEntitlementViewModel);
        this.manualEntryViewModel = ManualEntitlementViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(695);
        super.requestRebind();
    }
    @Override
    public void setScanCallbacks(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks ScanEntitlementCallbacks) {
        this.scanCallbacks = ScanEntitlementCallbacks;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1306);
        super.requestRebind();
    }
    @Override
    public void setScanViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel ScanEntitlementItemViewModel) {
        // Observed under local id 6; bit 0x40 forwards it to scanInclude.
        updateRegistration(6, ScanEntitlementItemViewModel);
        this.scanViewModel = ScanEntitlementItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1307);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig TridionConfig) {
        // Not observed; bit 0x2000 forwards it to manualInclude only.
        this.tridionConfig = TridionConfig;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each of the nine variable ids routes to its setter. An unknown id returns false and
        // changes nothing, and a non-null value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (1306 == variableId) {
            setScanCallbacks((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks) variable);
        }
        else if (693 == variableId) {
            setEntitlementCallbacks((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.callbacks.EntitlementCallbacks) variable);
        }
        else if (694 == variableId) {
            setEntryFieldViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel) variable);
        }
        else if (695 == variableId) {
            setManualEntryViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel) variable);
        }
        else if (1307 == variableId) {
            setScanViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel) variable);
        }
        else if (667 == variableId) {
            setLoadingViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setWalletCallbacks((com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback) variable);
        }
        else if (283 == variableId) {
            setScanEntitlementListViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementListViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private final FrameLayout placeholderFrame;
    private final ConstraintLayout rootLayout;
    private final CoordinatorLayout mainCoordinator;
    private final CoordinatorLayout secondaryCoordinator;
    private final CommonBinding loadingBinding;
    static {
        // Slot 12, the guideline, is the only view found through the id table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(org.cocos2dx.lib.R.id.guideline, 12);
    }
    /* flag mapping
        flag 0 (0x1L): footer view model, scanListViewModel field 1371
        flag 1 (0x2L): manualEntitlementInclude
        flag 2 (0x4L): scanInclude
        flag 3 (0x8L): manualInclude
        flag 4 (0x10L): entryFieldViewModel
        flag 5 (0x20L): manualEntryViewModel
        flag 6 (0x40L): scanViewModel
        flag 7 (0x80L): loadingViewModel
        flag 8 (0x100L): scanListViewModel
        flag 9 (0x200L): walletInclude
        flag 10 (0x400L): scanCallbacks
        flag 11 (0x800L): entitlementCallbacks
        flag 12 (0x1000L): walletCallbacks
        flag 13 (0x2000L): tridionConfig
        flag 14 (0x4000L): scanListViewModel field 994 (accessibility mode)
        flag 15 (0x8000L): scanListViewModel field 13 (adapter)
        flag 16 (0x10000L): scanListViewModel field 1105 (has items)
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
