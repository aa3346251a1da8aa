/*
 * Shows a virtual line status as a barcode card: the status description is drawn both as a barcode
 * image and as text, and the time goes into a vertical title. The status object is observed
 * through observable slot 0, so its property changes set dirty bits that executeBindings later
 * reads to decide which getters to call and which views to touch. Setting a new status, or a full
 * invalidation, marks everything derived from it for refresh, and setting null writes null into
 * all three views.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus;

public class BarcodeBinding extends VirtualLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six id-only views, the layout containers and guidelines, take slots 4 to 9 after the
        // root at 0 and the three bound views at 1 to 3, ten slots in all.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.barcode_constraint_layout, 4);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.framelayout_barcode_image, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.guideline_barcode_image_inside, 6);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.guideline_barcode_number_inside, 7);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.guideline_barcode_image, 8);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.guideline_barcode_number, 9);
    }

    public BarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the status object.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.talbeza.orlandoresort.view.textview.VerticalTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Each bound view's lookup tag is cleared once mapBindings has placed it in the array.
        this.iconImage.setTag(null);
        this.verticalTitle.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it is part of both read masks, so the next pass
                // rereads both getters and rewrites every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id returns false.
                return onChangeVirtualLineModel((VirtualLineStatus) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed and sets the object bit; 117 and 36 set the narrower
     * 0x2 and 0x4 bits. Returning true lets the base class schedule a rebind, and any other field
     * id is ignored.
     */
    private boolean onChangeVirtualLineModel(VirtualLineStatus VirtualLineModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 283 is the status variable's id; any other id is rejected with false.
        if (283 == variableId) {
            setVirtualLineViewModel((VirtualLineStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVirtualLineViewModel(@Nullable VirtualLineStatus VirtualLineViewModel) {
        // Moves the property listener from the previous status to this one, or drops it for null,
        // before the field is replaced.
        updateRegistration(0, VirtualLineViewModel);
        this.mVirtualLineViewModel = VirtualLineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // virtualLineViewModel.description
        String virtualLineViewModelDescription = null;
        // virtualLineViewModel.time
        String virtualLineViewModelTime = null;
        // virtualLineViewModel
        VirtualLineStatus virtualLineViewModel = this.mVirtualLineViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the object, time and full-rebind bits. Example: a field 36 change sets
            // 0x4; 0x4 & 0xd is 4, so getTime is called, while 0x4 & 0xb is 0, so the description
            // and barcode are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (virtualLineViewModel != null) {
                    // read virtualLineViewModel.time
                    virtualLineViewModelTime = virtualLineViewModel.getTime();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (virtualLineViewModel != null) {
                    // read virtualLineViewModel.description
                    virtualLineViewModelDescription = virtualLineViewModel.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The same description string feeds the barcode image and the status text, so those
            // two views are always refreshed together.
            com.talbeza.orlandoresort.utils.QrCodeUtils.setBarcodeImage(this.iconImage, virtualLineViewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, virtualLineViewModelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verticalTitle, virtualLineViewModelTime);
        }
    }
    // dirty flags: 0x1 virtualLineViewModel, 0x2 description, 0x4 time, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
