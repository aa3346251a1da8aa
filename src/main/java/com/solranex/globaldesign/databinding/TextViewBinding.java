/*
 * Keeps one TextView in step with a TextBaseObservable view model. setViewModel registers a
 * listener and marks the model as replaced. Later property callbacks arrive through onFieldChange
 * and set one dirty bit per property. executeBindings then reads and clears those bits and pushes
 * only the affected values to the view. Every read and write of dirtyFlags happens under the
 * object's own lock, while the view itself is updated outside it. The constructor ends with
 * invalidateAll, so the first pass applies every property.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BR;

public class TextViewBinding extends ItemBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds= null;
    // views
    @NonNull
    private final android.widget.TextView textView;

    // bit 0x1: view model replaced, 0x2..0x200: changed properties, 0x400: full rebind
    private long dirtyFlags = -1;
    public TextViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's single view into an array. Index 0 is the TextView that
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.textView = (android.widget.TextView) bindings[0];
        // The view's tag is cleared once mapBindings has used it to locate the view.
        this.textView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, replacing the initial -1, so the first executeBindings applies
        // every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x400 is part of every mask tested in executeBindings, so
            // on its own it already forces each block to run.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a replaced model that has not yet been
            // applied.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false. A value that is not a
        // TextBaseObservable makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.solranex.globaldesign.baseobservable.TextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solranex.globaldesign.baseobservable.TextBaseObservable ViewModel) {
        // Registers under local field id 0, which is the id onFieldChange() switches on.
        updateRegistration(0, ViewModel);
        // itemModel is the field executeBindings reads, so it is assigned before the rebind is
        // requested.
        this.itemModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, including null, refreshes all properties.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. A change reported for any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModel((com.solranex.globaldesign.baseobservable.TextBaseObservable) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModel(com.solranex.globaldesign.baseobservable.TextBaseObservable ViewModel, int fieldId) {
        // BR._all is handled like a replaced model through bit 0x1. Each recognised fieldId ORs in
        // its own bit and returns true. An unknown fieldId returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.textAlign) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.textVerticalGravity) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.paddingRight) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.paddingTop) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.paddingBottom) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.paddingLeft) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.textSize) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change reported while the view is
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textAlign = 0;
        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingBottom = 0;
        int paddingTop = 0;
        // With no model set, the locals keep their defaults of 0 and null, and those defaults are
        // what the view receives.
        com.solranex.globaldesign.baseobservable.TextBaseObservable viewModel = itemModel;
        int textVerticalGravity = 0;
        java.lang.Integer textColor = null;
        float textSize = 0;
        java.lang.String text = null;
        int gravity = 0;

        // Mask 0x407 is full rebind, replaced model, textAlign or textVerticalGravity. Both
        // gravity parts are read together because either change needs the combined value.
        if ((dirtyFlags & 0x407L) != 0) {
            if (viewModel != null) {
                textAlign = viewModel.getHorizontalGravity();
                textVerticalGravity = viewModel.getVerticalGravity();
            }
        }
        // 0x479 is the four padding bits plus 0x1 and 0x400. Example: a paddingTop change sets
        // 0x10, and 0x10 & 0x479 is non-zero, so padding is reapplied. 0x10 ANDed with 0x407,
        // 0x481, 0x501 and 0x601 gives zero each time, so gravity, text, size and color are left
        // alone.
        if ((dirtyFlags & 0x479L) != 0) {
            if (viewModel != null) {
                paddingLeft = viewModel.getPaddingLeft();
                paddingRight = viewModel.getPaddingRight();
                paddingBottom = viewModel.getPaddingBottom();
                paddingTop = viewModel.getPaddingTop();
            }
        }
        if ((dirtyFlags & 0x407L) != 0) {
            // The horizontal and vertical parts are ORed into one gravity value; for example, 0x01
            // and 0x30 give 0x31.
            gravity = textAlign | textVerticalGravity;
        }
        if ((dirtyFlags & 0x481L) != 0) {
            if (viewModel != null) {
                text = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {
            if (viewModel != null) {
                textSize = viewModel.getTextSize();
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {
            if (viewModel != null) {
                // Being an Integer, textColor can stay null when there is no model, and that null
                // is passed on to setTextColorValue.
                textColor = viewModel.getTextColorValue();
            }
        }
        // All view writes come after all reads, and each write is guarded by the same mask as the
        // read that produced its value.
        if ((dirtyFlags & 0x407L) != 0) {
            this.textView.setGravity(gravity);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setTextSizeValue(this.textView, textSize);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setTextColorValue(this.textView, textColor);
        }
        if ((dirtyFlags & 0x479L) != 0) {
            // Arguments are passed in left, top, right, bottom order.
            com.solranex.globaldesign.util.ViewExtensions.setPaddingRatios(this.textView, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }
}
