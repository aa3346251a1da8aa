/*
 * Writes a VenueItemModel's getName() into the layout's single mapped view, a TextView. That view
 * is passed no further up to VenueItemBinding3 and is kept here as mNameText. setNameModel and
 * field changes set dirty bits and request a rebind: 0x1 for a model change or field 0, 0x2 for
 * field 329, and 0x4 for a full refresh. executeBindings then re-reads the name.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VenueItemNameBinding extends VenueItemBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mNameText;
    // property fields
    private long mDirtyFlags = -1;

    public VenueItemNameBinding(@NonNull final DataBindingComponent context, @NonNull final View view) {
        // One view is mapped, and index 0 is the TextView.
        this(context, view, ViewDataBinding.mapBindings(context, view, 1, sIncludes, sViewsWithIds));
    }

    private VenueItemNameBinding(@NonNull final DataBindingComponent context, @NonNull final View root, final Object[] rawBindings) {
        super(context, root, 1
        );
        this.mNameText = (android.widget.TextView) rawBindings[0];
        this.mNameText.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the 0x7 mask used in executeBindings, so the first pass after
            // construction always writes the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the VenueItemModel registered in setNameModel; other slots are
                // ignored.
                return onNameModelChanged((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ids 0 and 329 mark the text dirty and report the change as handled by returning
     * true; other ids return false.
     */
    private boolean onNameModelChanged(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemModel NameModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 329: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setNameModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemModel NameModel) {
        // Moving the slot-0 observation to the new model stops notifications from the old one from
        // dirtying this binding.
        updateRegistration(0, NameModel);
        this.mModel = NameModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cache bindings of variables for thread safety, especially in the UI thread.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits in the same locked step as reading them keeps any change made
            // during this pass for the next one.
            mDirtyFlags = 0;
        }
        // nameModel
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemModel nameModel = mModel;
        // fields to update
        // nameModel.getName()
        java.lang.String nameModelGetName = null;

        // 0x7 covers every bit this binding uses, so any pending change re-reads the name; with a
        // null model, null is written and the view's text is cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            // nameModel != null
            boolean nameModelJavaLangObjectNull = (nameModel) != (null);

            if (nameModelJavaLangObjectNull) {

                // nameModel.getName()
                nameModelGetName = nameModel.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, nameModelGetName);
        }
    }
}
