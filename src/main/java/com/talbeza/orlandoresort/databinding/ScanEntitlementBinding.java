/*
 * Drives a camera scan screen from a ScanCameraViewModel and a callbacks object. The view model
 * decides whether the camera preview, camera icon and permission container show, and which icon is
 * drawn. Its no-access error object is handed, together with the callbacks, to the included
 * permission layout. Setters and observer hooks only set bits in mDirtyFlags and queue a rebind,
 * and executeBindings snapshots those bits and updates just the matching views before running the
 * include. The error object is never set directly: it is pulled from the view model during binding
 * and observed from then on.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanCameraViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.ridereservation.camera.CameraSourcePreview;
import com.solranex.globaldesign.util.ViewExtensions;

public class ScanEntitlementBinding extends CameraScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView cameraIcon;
    /**
     * Bits: 1 error object, 2 view model, 4 include, 8 callbacks, 16, 32 and 64 for view-model
     * properties 149, 545 and 148, and 128 full invalidate. The flags start all-ones until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are six slots. The include item_no_camera_permission, hosted by the view at index
        // 3, is stored at 4, and captured_image_preview is found by id into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, new String[]{"item_no_camera_permission"}, new int[]{4}, new int[]{R.layout.item_no_camera_permission});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captured_image_preview, 5);
    }

    public ScanEntitlementBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScanEntitlementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local slots, which matches the cases 0 to 2 in
        // onFieldChange.
        super(
                bindingComponent,
                root,
                3,
                (CameraSourcePreview) bindings[1],
                (ImageView) bindings[5],
                (FrameLayout) bindings[3],
                (ScanEntitlementBinding3) bindings[4]);

        this.cameraPreview.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraIcon = (ImageView) bindings[2];
        this.cameraIcon.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.overlayBinding);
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
        return overlayBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask in executeBindings, so it alone refreshes all views.
            mDirtyFlags = 128L;
        }
        overlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object localFieldObj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeScanStatusModel((ScanEntitlementViewModel) localFieldObj, fieldId);
            case 1:
                return onChangeScanViewModel((ScanCameraViewModel) localFieldObj, fieldId);
            case 2:
                return onChangePermissionBinding((ScanEntitlementBinding3) localFieldObj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeScanStatusModel(ScanEntitlementViewModel scanStatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Properties 149, 545 and 148 each get their own bit, so only the matching view is redone.
     * Property 598 reuses bit 1, which makes the next pass fetch getNoAccessError again and
     * register the result again.
     */
    private boolean onChangeScanViewModel(ScanCameraViewModel mScanViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 598) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePermissionBinding(ScanEntitlementBinding3 permissionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 147 and 283 go to the typed setters, and any other id returns false.
        if (147 == variableId) {
            setScanCallbacks((ScanEntitlementCallbacks2) variable);
        } else if (283 == variableId) {
            setScanViewModel((ScanCameraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScanCallbacks(@Nullable ScanEntitlementCallbacks2 mScanCallbacks) {
        // The callbacks are not observed, so only this setter sets bit 8. The next pass hands them
        // to overlayBinding.
        this.mScanCallbacks = mScanCallbacks;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setScanViewModel(@Nullable ScanCameraViewModel mScanViewModel) {
        // Observed at slot 1, so its property changes reach onChangeScanViewModel.
        updateRegistration(1, mScanViewModel);
        this.mScanViewModel = mScanViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ScanEntitlementCallbacks2 mScanCallbacks;
        boolean scanViewModelCameraVisible;
        boolean scanViewModelNoPermissionVisible;
        int scanViewModelIconRes;
        ScanEntitlementViewModel scanStatusModel;
        ScanCameraViewModel mScanViewModel;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mScanCallbacks = this.mScanCallbacks;
        mScanViewModel = this.mScanViewModel;
        // Mask 243 covers every bit that feeds a computed value (1, 2, 16, 32, 64 and 128), so bit
        // 8 alone skips this block. A value whose own mask is unset, or whose view model is null,
        // falls back to false or 0.
        if ((dirtyFlags & 243) != 0) {
            if ((dirtyFlags & 146) == 0 || mScanViewModel == null) {
                scanViewModelCameraVisible = false;
            } else {
                scanViewModelCameraVisible = mScanViewModel.isEnabled();
            }
            if ((dirtyFlags & 194) == 0 || mScanViewModel == null) {
                scanViewModelNoPermissionVisible = false;
            } else {
                scanViewModelNoPermissionVisible = mScanViewModel.isVisible();
            }
            if ((dirtyFlags & 162) == 0 || mScanViewModel == null) {
                scanViewModelIconRes = 0;
            } else {
                scanViewModelIconRes = mScanViewModel.getIconRes();
            }
            // Mask 131 is bits 1, 2 and 128. The error object is read afresh and registered at
            // slot 0, so after property 598 or the view model changes, the observer follows the
            // new object. A null view model registers null.
            if ((dirtyFlags & 131) != 0) {
                scanStatusModel = mScanViewModel != null ? mScanViewModel.getNoAccessError() : null;
                updateRegistration(0, scanStatusModel);
            } else {
                scanStatusModel = null;
            }
        } else {
            scanStatusModel = null;
            scanViewModelNoPermissionVisible = false;
            scanViewModelIconRes = 0;
            scanViewModelCameraVisible = false;
        }
        // Example: property 149 sets bit 16. 16 & 146 is non-zero, so preview and icon visibility
        // follow isEnabled, while 16 & 162 and 16 & 194 are zero, so the icon image and the
        // container stay as they were.
        if ((dirtyFlags & 146) != 0) {
            ViewExtensions.setVisible(this.cameraPreview, scanViewModelCameraVisible);
            ViewExtensions.setVisible(this.cameraIcon, scanViewModelCameraVisible);
        }
        if ((dirtyFlags & 162) != 0) {
            Bindings.srcCompat(this.cameraIcon, scanViewModelIconRes);
        }
        if ((dirtyFlags & 194) != 0) {
            ViewExtensions.setVisible(this.container, scanViewModelNoPermissionVisible);
        }
        // Mask 136 (bit 8 or 128) passes the callbacks, and mask 131 passes the error object. The
        // include then runs its own bindings last.
        if ((dirtyFlags & 136) != 0) {
            this.overlayBinding.setScanEntitlementCallbacks(mScanCallbacks);
        }
        if ((dirtyFlags & 131) != 0) {
            this.overlayBinding.setScanEntitlementViewModel(scanStatusModel);
        }
        executeBindingsOn(this.overlayBinding);
    }
}
