/*
 * Concrete binding that pushes an EmptyStateModel onto an icon, two text views and a text
 * container. Changes arrive by two routes. setEmptyState replaces the model and registers it in
 * observable slot 0, and later property changes on that model come back through onFieldChange to
 * onChangeEmptyState. Both routes only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks match. invalidateAll sets a bit that appears in every mask, forcing a full pass; the
 * constructor calls it once at creation.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class EmptyStateBinding3 extends EmptyStateBinding2  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra view ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mContainer;
    @NonNull
    private final ConstraintLayout mTextContainer;
    /**
     * Bit set of pending work: 0x1 means the model was replaced, 0x2, 0x4, 0x8 and 0x10 mark
     * single model properties, and 0x20 means full invalidation. Starting at -1 marks everything
     * dirty until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of five views from the root; the private constructor reads
        // indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, slot 0, which setEmptyState uses to register the model.
        // Indices 2, 4 and 3 supply the icon, title and message views to the superclass.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the tag on each mapped view once its reference has been taken.
        this.iconImage.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTextContainer = (ConstraintLayout) bindings[1];
        this.mTextContainer.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind happens only after every view field is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so pending work is simply a non-zero flag set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them. 0x20 is part of every mask in
                // executeBindings, so the next pass rebinds all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((EmptyStateModel) variable, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the model to its dirty flag bit.
    private boolean onChangeEmptyState(EmptyStateModel helper, int fieldId) {
        // Id 0 counts as a change to the whole model and sets bit 0x1, which every read mask
        // contains; each other recognised id sets one property bit. For example, id 1274 sets 0x8,
        // which among the inner masks only 0x29 contains, so only the title is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 540) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 712) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrecognised ids report false and leave the flags unchanged.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 283, so a caller can tell whether this layout has the
        // variable.
        boolean variableSet = true;
        if (283 == variableId) {
            setEmptyState((EmptyStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyState(@Nullable EmptyStateModel EmptyState) {
        // Moves the slot-0 observer from the old model to the new one; passing null drops the
        // registration.
        updateRegistration(0, EmptyState);
        this.mEmptyStateHandler = EmptyState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read every model value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding using the same id that setVariable accepts.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that lands during binding then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: icon 0, strings null and both visibility flags
        // false.
        int iconResEmptyStateInt0 = 0;
        String contentDescriptionEmptyState = null;
        EmptyStateModel emptyState = (EmptyStateModel) mEmptyStateHandler;
        String titleEmptyState = null;
        String descriptionEmptyState = null;
        boolean descriptionEmptyStateNotEmpty = false;
        boolean titleEmptyStateNotEmpty = false;

        // 0x3f covers all six bits; each inner mask pairs one property bit with 0x1 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Title read: 0x29 is 0x20, 0x8 and 0x1.
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (emptyState != null) {
                        // read emptyState.title
                        titleEmptyState = emptyState.getTitle();
                    }


                    // read !TextUtils.isEmpty(emptyState.title)
                    titleEmptyStateNotEmpty = !TextUtils.isEmpty(titleEmptyState);
            }
            // Icon read: 0x25 is 0x20, 0x4 and 0x1.
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (emptyState != null) {
                        // read emptyState.iconRes
                        iconResEmptyStateInt0 = emptyState.getIconRes();
                    }
            }
            // Description read: 0x31 is 0x20, 0x10 and 0x1.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (emptyState != null) {
                        // read emptyState.description
                        descriptionEmptyState = emptyState.getDescription();
                    }


                    // read !TextUtils.isEmpty(emptyState.description)
                    descriptionEmptyStateNotEmpty = !TextUtils.isEmpty(descriptionEmptyState);
            }
            // Content description read: 0x23 is 0x20, 0x2 and 0x1.
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (emptyState != null) {
                        // read emptyState.contentDescription
                        contentDescriptionEmptyState = emptyState.getContentDescription();
                    }
            }
        }
        // Each view update repeats its read mask, so a view is touched only when its value was
        // read in this pass.
        if ((dirtyFlags & 0x25L) != 0) {

            Bindings.srcCompat(this.iconImage, iconResEmptyStateInt0);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The content description is set only when this build SDK check passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mTextContainer.setContentDescription(contentDescriptionEmptyState);
            }
        }
        // Each text view gets its string and is shown only when that string is non-empty, so a
        // null or empty value hides the view.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, descriptionEmptyState);
            ViewExtensions.setVisible(this.titleText, descriptionEmptyStateNotEmpty);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, titleEmptyState);
            ViewExtensions.setVisible(this.messageText, titleEmptyStateNotEmpty);
        }
    }
}
