/*
 * Concrete binding for a reservation header row. It loads an image URL into iconImage and a
 * placeholder resource id into arrowImage, and puts a display name into labelText, hiding the
 * label when the name is null. Setting the view model, or a change report from it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits under the
 * lock and updates only the views whose bits are set. Bit 1 is the view model itself; bits 2, 4
 * and 8 are the placeholder, image and display-name properties; bit 16 is a full invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationSelectionHeaderBaseObservable;

public class ReservationItemBindingImpl extends ReservationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public ReservationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views: index 0 is the root layout, 1 is arrowImage, 2 is iconImage and 3 is
        // labelText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReservationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[3]);
        // All bits stay set until invalidateAll below replaces them with bit 16, which every mask
        // in executeBindings includes.
        this.mDirtyFlags = -1L;
        this.iconImage.setTag((Object) null);
        this.arrowImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.labelText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps view-model field ids to bits: all-properties to 1, rrPlaceHolder to 2, rrPoiImage to 4
     * and rrPoiDisplayName to 8. Unknown fields return false, so no rebind is scheduled.
     */
    private boolean onChangeViewModel(ReservationSelectionHeaderBaseObservable ReservationSelectionHeaderBaseObservable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BindingIds.rrPlaceHolder) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == BindingIds.rrPoiImage) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == BindingIds.rrPoiDisplayName) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so all three views are rebound.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.ReservationSelectionHeaderBaseObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ReservationSelectionHeaderBaseObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReservationSelectionHeaderBaseObservable ViewModel) {
        // Slot 0 now observes the new model, replacing whatever slot 0 observed before.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean displayNameVisibility;
        long dirtyFlags;
        String rrPoiImageString;
        int rrPlaceHolderResourceId;
        String rrPoiDisplayNameString;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a report that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReservationSelectionHeaderBaseObservable headerViewModel = this.mViewModel;

        // Mask 31 covers all five bits, and each getter below runs only when its own mask matches.
        // For example, a display-name change (bit 8) matches 25 = 16+8+1 but not 21 or 19, so only
        // the label is refreshed.
        if ((dirtyFlags & 31L) != 0) {

            if ((dirtyFlags & 21L) != 0) {
                if (headerViewModel != null) {

                    rrPoiImageString = headerViewModel.getRrPoiImage();

                } else {
                    rrPoiImageString = null;
                }
            } else {
                rrPoiImageString = null;
            }
            if ((dirtyFlags & 19L) != 0) {
                if (headerViewModel != null) {

                    rrPlaceHolderResourceId = headerViewModel.getRrPlaceHolder();

                } else {
                    rrPlaceHolderResourceId = 0;
                }
            } else {
                rrPlaceHolderResourceId = 0;
            }
            if ((dirtyFlags & 25L) != 0) {
                if (headerViewModel != null) {

                    rrPoiDisplayNameString = headerViewModel.getRrPoiDisplayName();

                } else {
                    rrPoiDisplayNameString = null;
                }
                // A null name, including the null that comes from a null view model, hides the
                // label.
                displayNameVisibility = rrPoiDisplayNameString != null ? true : false;
            } else {
                rrPoiDisplayNameString = null;
                displayNameVisibility = false;
            }
        } else {
            // Reached only when no dirty bit is set; these defaults are never applied because
            // every later check also fails.
            rrPoiImageString = null;
            rrPlaceHolderResourceId = 0;
            rrPoiDisplayNameString = null;
            displayNameVisibility = false;
        }
        if ((dirtyFlags & 21L) != 0) {
            BindingAdapters.loadImageUrl(this.iconImage, rrPoiImageString);
        }
        if ((dirtyFlags & 19L) != 0) {
            // The arrow view receives the placeholder resource id, not the URL.
            BindingAdapters.setImageResourceId(this.arrowImage, rrPlaceHolderResourceId);
        }
        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, rrPoiDisplayNameString);
            ViewExtensions.setVisible(this.labelText, displayNameVisibility);
        }
    }
}
