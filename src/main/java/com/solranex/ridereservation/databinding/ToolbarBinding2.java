/*
 * Binds a toolbar layout to a ToolbarViewModel: the title goes into a TextView and two float
 * values set the positions of a start and an end Guideline. setToolbarModel registers the model on
 * observable slot 0; changes to primaryAlpha, title and secondaryAlpha each set their own bit in
 * mDirtyFlags, and executeBindings reapplies only the views whose bit is set. The Toolbar itself
 * is located by its id and passed to the superclass, but nothing here binds it.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ViewIds;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public class ToolbarBinding2 extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // one bit per observed property, the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    static {
        // The Toolbar has an id rather than a binding tag, so this table tells mapBindings to
        // store it at index 4.
        sViewsWithIds.put(ViewIds.toolbar, 4);
    }

    public ToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 bound views: 0 appBar, 1 guidelineStart, 2 titleView, 3 guidelineEnd, 4 toolbar.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 1
                , (AppBarLayout) bindings[0]
                , (TextView) bindings[2]
                , (Guideline) bindings[1]
                , (Guideline) bindings[3]
                , (Toolbar) bindings[4]
        );
        // Only the four tagged views have their tags cleared; the Toolbar, found by id, is left as
        // is.
        this.appBar.setTag(null);
        this.titleView.setTag(null);
        this.guidelineStart.setTag(null);
        this.guidelineEnd.setTag(null);
        setRootTag(view);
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
        synchronized (this) {
            // 0x10 is the full-rebind bit and appears in all three masks of executeBindings.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bits: _all 1, primaryAlpha 2, title 4, secondaryAlpha 8; any other property returns false
     * and causes no rebind.
     */
    private boolean onToolbarChanged(ToolbarViewModel Toolbar, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.primaryAlpha) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.title) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.secondaryAlpha) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setToolbarModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable ToolbarViewModel Model) {
        // Moves the change listener to the new model, or removes it when null, before the field is
        // swapped.
        updateRegistration(0, Model);
        this.mToolbarModel = Model;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model refreshes the title and both guidelines.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change during this pass
            // schedules a new one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float secondaryAlpha = 0;
        String title = null;
        float primaryAlpha = 0;

        final ToolbarViewModel Model = mToolbarModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Compute values based on status bits
            if ((dirtyFlags & 0x13L) != 0) {
                // With no model both alphas stay 0 and the title stays null, and these defaults
                // are still applied to the views.
                if (Model != null) {
                    primaryAlpha = Model.getPrimaryAlpha();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (Model != null) {
                    title = Model.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (Model != null) {
                    secondaryAlpha = Model.getSecondaryAlpha();
                }
            }
        }
        // execute binding updates
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // primaryAlpha places the start guideline and secondaryAlpha the end one, both through
            // setGuidelinePercentage.
            BindingAdapters.setGuidelinePercentage(this.guidelineStart, primaryAlpha);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setGuidelinePercentage(this.guidelineEnd, secondaryAlpha);
        }
    }
}
