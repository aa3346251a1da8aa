/*
 * Binds a scanner view model, a footer listener and scan callbacks to a screen with a camera
 * preview, an overlay image and three frames, each frame hosting an included layout with its own
 * binding. From the scanner model it reads the scanning state and three child models, registers
 * for changes on each child model, and hands them on to the included bindings along with the
 * listener and callbacks. Each scanner property change maps to one bit, and only the matching read
 * and hand-off runs. After setting the included bindings' variables, executeBindings flushes them
 * in the same pass, and hasPendingBindings and invalidateAll also cover them.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.wallet.CameraSourcePreview;

public class ScanEntitlementBindingImpl extends ScanEntitlementBinding2  {

    /**
     * Three frames (slots 3, 4, 5) each host one included layout, whose bindings land in slots 6,
     * 7 and 8 of a ten-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 1 cta model, 2, 4 and 16 the included bindings, 8 details model, 32 header model, 64
     * scanner model, 128 footer listener, 256 scan callbacks, 512 scanner field 149, and 1024 a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[]{"item_no_camera_permission"}, new int[]{6}, new int[]{com.talbeza.hollywoodresort.R.layout.item_no_camera_permission});
        sIncludes.setIncludes(4, new String[]{"item_scan_entitlement_info"}, new int[]{7}, new int[]{com.talbeza.hollywoodresort.R.layout.item_scan_entitlement_info});
        sIncludes.setIncludes(5, new String[]{"item_footer_cta"}, new int[]{8}, new int[]{com.talbeza.hollywoodresort.R.layout.item_footer_cta});
        sViewsWithIds = new SparseIntArray();
        // The guideline carries no binding tag, so it is found by id into slot 9.
        sViewsWithIds.put(org.cocos2dx.lib.R.id.guideline, 9);
    }

    public ScanEntitlementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScanEntitlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, one for each case handled in onFieldChange.
        super(bindingComponent, root, 7
            , (CameraSourcePreview) bindings[1]
            , (ImageView) bindings[2]
            , (Guideline) bindings[9]
            , (com.talbeza.orlandoresort.databinding.ScanEntitlementDetailBinding) bindings[7]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (com.talbeza.orlandoresort.databinding.ScanEntitlementBinding3) bindings[6]
            , (com.talbeza.orlandoresort.databinding.FooterBinding2) bindings[8]
            );
        this.cameraPreview.setTag(null);
        this.overlayImage.setTag(null);
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.includedLayout);
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sideFrame.setTag(null);
        setContainedBinding(this.scanResultBinding);
        setContainedBinding(this.scanActionBinding);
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
        // Work waiting in any included binding also counts as pending, since it is only carried
        // out from this binding's executeBindings.
        if (scanResultBinding.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (scanActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 1024 is in every mask that executeBindings tests, so every read and hand-off
                // runs.
                mDirtyFlags = 1024;
        }
        // The included bindings are invalidated as well; their work is carried out by the
        // executeBindingsOn calls at the end of this binding's pass.
        scanResultBinding.invalidateAll();
        includedLayout.invalidateAll();
        scanActionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterViewModel((com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel) object, fieldId);
            case 1 :
                return onChangeNoCameraPermission((com.talbeza.orlandoresort.databinding.ScanEntitlementBinding3) object, fieldId);
            case 2 :
                return onChangeEntitlementInfo((com.talbeza.orlandoresort.databinding.ScanEntitlementDetailBinding) object, fieldId);
            case 3 :
                return onChangeScanEntitlementStatusViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementDetailViewModel) object, fieldId);
            case 4 :
                return onChangeFooterCta((com.talbeza.orlandoresort.databinding.FooterBinding2) object, fieldId);
            case 5 :
                return onChangeScanEntitlementListViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel) object, fieldId);
            case 6 :
                return onChangeScanViewModel((com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterViewModel(com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel FooterViewModel, int fieldId) {
        // Bit 1 is in mask 0x441, so a change in the cta model as a whole re-reads it and hands it
        // to the footer binding again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoCameraPermission(com.talbeza.orlandoresort.databinding.ScanEntitlementBinding3 NoCameraPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitlementInfo(com.talbeza.orlandoresort.databinding.ScanEntitlementDetailBinding EntitlementInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanEntitlementStatusViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementDetailViewModel ScanEntitlementStatusViewModel, int fieldId) {
        // Bit 8 is in 0x448, so the details model is read again and passed to includedLayout.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterCta(com.talbeza.orlandoresort.databinding.FooterBinding2 FooterCta, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanEntitlementListViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel ScanEntitlementListViewModel, int fieldId) {
        // Bit 32 is in 0x460, which re-reads the header model for scanResultBinding.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanViewModel(com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel2 ScanViewModel, int fieldId) {
        // A whole-object change sets bit 64, which every read mask contains, so all four scanner
        // properties are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized (this) {
                    mDirtyFlags |= 512L;
            }
            return true;
        }
        else if (fieldId == 598) {
            synchronized (this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == 991) {
            synchronized (this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 438) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three variable ids are accepted: 266 for the footer listener, 147 for the callbacks, 283
        // for the scanner model; any other returns false.
        if (266 == variableId) {
            setFooterListener((com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener) variable);
        }
        else if (147 == variableId) {
            setScanCallbacks((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2) variable);
        }
        else if (283 == variableId) {
            setScannerViewModel((com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanCallbacks(com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2 ScanCallbacks) {
        // The callbacks are not observed; bit 256 is tested only by mask 0x500, which passes them
        // to scanResultBinding.
        this.mScanCallbacks = ScanCallbacks;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setFooterListener(com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener FooterViewModel) {
        // Bit 128 is tested only by 0x480, which passes the listener to scanActionBinding.
        this.mFooterListener = FooterViewModel;
        synchronized(this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setScannerViewModel(com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel2 ScannerViewModel) {
        // Registers in slot 6 so the scanner model's reports reach onChangeScanViewModel; the old
        // model is unregistered.
        updateRegistration(6, ScannerViewModel);
        this.mScannerViewModel = ScannerViewModel;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets bits set during this pass trigger a further pass.
            mDirtyFlags = 0;
        }
            com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener FooterViewModel = this.mFooterListener;
            com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2 ScanCallbacks = this.mScanCallbacks;
            com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel2 ScannerViewModel = this.mScannerViewModel;
        // With a null scanner model these defaults bind: not scanning, so isLoading1 becomes true,
        // and null child models.
        boolean isLoading = false;
        boolean isLoading1 = false;
        com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel ctaModel = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementDetailViewModel detailsModel = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel headerModel = null;

        // 0x669 is 1024|512|64|32|8|1, the bits that require a read from the scanner model; bits
        // 128 and 256 only pass along values already held in fields.
        boolean judge = (dirtyFlags & 0x669L) != 0;
        if (judge) {
            // 0x640 is 1024|512|64: full rebind, a new scanner model, or field 149.
            if ((dirtyFlags & 0x640L) != 0) {
                if (ScannerViewModel != null) {
                    // read ScannerViewModel.isScanning
                    isLoading = ScannerViewModel.isScanning();
                }
                isLoading1 = !isLoading;
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (ScannerViewModel != null) {
                    // read ScannerViewModel.ctaModel
                    ctaModel = ScannerViewModel.getCtaModel();
                }
                // Re-registers slot 0 on the cta model just read, so its own changes set bit 1; a
                // null cta model clears the slot.
                updateRegistration(0, ctaModel);
            }
            if ((dirtyFlags & 0x448L) != 0) {
                if (ScannerViewModel != null) {
                    // read ScannerViewModel.detailsModel
                    detailsModel = ScannerViewModel.getDetailsModel();
                }
                // Slot 3 follows the current details model, so its changes set bit 8 and it is
                // read and passed on again.
                updateRegistration(3, detailsModel);
            }
            if ((dirtyFlags & 0x460L) != 0) {
                if (ScannerViewModel != null) {
                    // read ScannerViewModel.headerModel
                    headerModel = ScannerViewModel.getHeaderModel();
                }
                // Slot 5 follows the current header model, so its changes set bit 32.
                updateRegistration(5, headerModel);
            }
        }
        // For example, when isScanning is true the preview and overlay get true and sideFrame
        // false; a null model gives the reverse.
        if ((dirtyFlags & 0x640L) != 0) {
            // camera views and the no-permission container are shown alternately
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.cameraPreview, isLoading);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.overlayImage, isLoading);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.sideFrame, isLoading1);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            this.includedLayout.setScanDetailViewModel(detailsModel);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // 0x500 is 1024|256: only a full rebind or new callbacks update them.
            this.scanResultBinding.setScanEntitlementCallbacks(ScanCallbacks);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            this.scanResultBinding.setScanEntitlementViewModel(headerModel);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.scanActionBinding.setFooterCallbacks(FooterViewModel);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.scanActionBinding.setFooterViewModel(ctaModel);
        }
        // The included bindings run after their variables are set, so they bind the new values in
        // this same pass; these calls run on every pass, whatever bits are set.
        ViewDataBinding.executeBindingsOn(scanResultBinding);
        ViewDataBinding.executeBindingsOn(includedLayout);
        ViewDataBinding.executeBindingsOn(scanActionBinding);
    }
}
