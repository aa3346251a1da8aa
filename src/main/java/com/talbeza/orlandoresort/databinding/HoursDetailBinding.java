/*
 * Shows or hides the body text of a scrolling hours screen from one boolean on an observable view
 * model. setHoursViewModel and the model's property callbacks set bits in mDirtyFlags, and
 * executeBindings clears them and passes the flag to setVisible. All three bits lead to the same
 * single refresh through the 0x7 mask.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.hours.WhatsEarlyAdmissionViewModel;

public class HoursDetailBinding extends com.talbeza.orlandoresort.databinding.HoursBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.ScrollView scrollRoot;
    /**
     * bodyView is the only view whose state is bound; scrollRoot only has its tag cleared.
     */
    private final android.widget.TextView bodyView;
    public HoursDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the scroll container and index 1 the body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HoursDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[1];
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass after construction reads the
                // flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHoursFieldChanged((WhatsEarlyAdmissionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onHoursFieldChanged(WhatsEarlyAdmissionViewModel Hours, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 1284 sets 0x2, which the 0x7 mask also covers, so the refresh is the same as
            // when the object is replaced.
            case 1284: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hoursEarlyAdmissionEnabled = false;
        // A null model leaves the flag false, so false is passed to setVisible.
        com.talbeza.orlandoresort.controller.userinterface.hours.WhatsEarlyAdmissionViewModel hours = mHoursViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (hours != null) {
                    // read hours.earlyAdmissionEnabled
                    hoursEarlyAdmissionEnabled = hours.earlyAdmissionEnabled;
                }
        }
        // Example: replacing the model gives 0x1, a change to field 1284 gives 0x2, invalidateAll
        // gives 0x4; each of these ANDed with 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.bodyView, hoursEarlyAdmissionEnabled);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 719 is accepted; any other id returns false.
        if (719 == variableId) {
            setHoursViewModel((com.talbeza.orlandoresort.controller.userinterface.hours.WhatsEarlyAdmissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHoursViewModel(com.talbeza.orlandoresort.controller.userinterface.hours.WhatsEarlyAdmissionViewModel Hours) {
        // Switches slot 0 to observe the new model before storing it, so later changes of the old
        // model no longer set bits here.
        updateRegistration(0, Hours);
        this.mHoursViewModel = Hours;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(719);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): hours
        flag 1 (0x2L): hours.earlyAdmissionEnabled
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
