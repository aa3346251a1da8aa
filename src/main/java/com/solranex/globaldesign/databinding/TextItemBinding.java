/*
 * Binds a TextBaseObservable to a layout whose root is a single TextView, applying gravity,
 * padding, text, size and color. Property changes on the observed model set per-property bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots the bits, reads only the dirty
 * groups from the model and pushes them onto the view. Bit 0x1 marks the whole model, 0x2 to 0x200
 * mark single properties and 0x400 marks a full invalidation, and every group mask includes 0x1
 * and 0x400.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.TextBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class TextItemBinding extends ObservableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textView;

    private long mDirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view, which is the TextView, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Field count 1 reserves the observable slot used by setItem.
        super(bindingComponent, root, 1 );

        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 1024 is 0x400, which is present in every group mask, so the first pass after
            // construction applies all attributes.
            this.mDirtyFlags = 1024L;
        }

        requestRebind();
    }

    // Each observed property sets its own dirty-flag bit
    private boolean updateDirtyFlags(TextBaseObservable observable, final int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) { this.mDirtyFlags |= 1L; return true; }
        }
        else if (fieldId == BR.horizontalGravity) {
            synchronized (this) { this.mDirtyFlags |= 2L; return true; }
        }
        else if (fieldId == BR.verticalGravity) {
            synchronized (this) { this.mDirtyFlags |= 4L; return true; }
        }
        else if (fieldId == BR.leftPadding) {
            synchronized (this) { this.mDirtyFlags |= 8L; return true; }
        }
        else if (fieldId == BR.topPadding) {
            synchronized (this) { this.mDirtyFlags |= 0x10L; return true; }
        }
        else if (fieldId == BR.rightPadding) {
            synchronized (this) { this.mDirtyFlags |= 0x20L; return true; }
        }
        else if (fieldId == BR.bottomPadding) {
            synchronized (this) { this.mDirtyFlags |= 0x40L; return true; }
        }
        else if (fieldId == BR.text) {
            synchronized (this) { this.mDirtyFlags |= 0x80L; return true; }
        }
        else if (fieldId == BR.textSize) {
            synchronized (this) { this.mDirtyFlags |= 0x100L; return true; }
        }
        else if (fieldId == BR.textColor) {
            synchronized (this) { this.mDirtyFlags |= 0x200L; return true; }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {

        switch(localFieldId) {

            case 0:
                return this.updateDirtyFlags((TextBaseObservable) observable, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;

        if (BR.data == variableId) {
            this.setItem((TextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable final TextBaseObservable observable) {
        // Moves the observation in slot 0 to the new model, or drops it when observable is null.
        updateRegistration(0, observable);
        this.observable = observable;

        // Bit 0x1 re-runs every group for the new model.
        synchronized (this) { this.mDirtyFlags |= 1L; }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final TextBaseObservable observable = this.observable;

        int horizontalGravity = 0;
        int verticalGravity = 0;
        int gravity = 0;

        int paddingBottom = 0;
        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingTop = 0;

        String text = null;

        float textSize = 0F;
        Integer textColorValue = null;

        // With a null model, gravity 0, zero padding, null text, size 0 and a null color are
        // passed to the view setters.
        if ((dirtyFlags & 0x7FFL) != 0) {

            // 0x407 covers both gravity bits, so a change to either axis recombines them.
            if ((dirtyFlags & 0x407L) != 0) {

                if (observable != null) {
                    horizontalGravity = observable.getHorizontalGravity();
                    verticalGravity = observable.getVerticalGravity();
                }

                // The two axes are merged with a bitwise OR into the single value that
                // TextView.setGravity takes; an axis left at 0 adds nothing.
                gravity = horizontalGravity | verticalGravity;
            }

            // 0x479 is 0x400 | 0x40 | 0x20 | 0x10 | 0x8 | 0x1, which covers the four padding bits,
            // so a change to any one side re-reads and re-applies all four.
            if ((dirtyFlags & 0x479L) != 0) {

                if (observable != null) {
                    paddingBottom = observable.getPaddingBottom();
                    paddingLeft = observable.getPaddingLeft();
                    paddingRight = observable.getPaddingRight();
                    paddingTop = observable.getPaddingTop();
                }
            }

            if ((dirtyFlags & 0x481L) != 0) {

                if (observable != null)
                    text = observable.getText();
            }

            if ((dirtyFlags & 0x601L) != 0) {

                // textColorValue stays null when the model is null, and that null is what reaches
                // setTextColorValue.
                if (observable != null)
                    textColorValue = observable.getTextColorValue();
            }

            if ((dirtyFlags & 0x501L) != 0) {

                if (observable != null)
                    textSize = observable.getTextSize();
            }
        }

        if ((dirtyFlags & 0x407L) != 0) {
            this.textView.setGravity(gravity);
        }

        // Trace: a text change sets 0x80. Among the masks only 0x481 shares that bit, so only the
        // text is reset.
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }

        if ((dirtyFlags & 0x501L) != 0) {
            ViewExtensions.setTextSizeValue(this.textView, textSize);
        }

        if ((dirtyFlags & 0x601L) != 0) {
            ViewExtensions.setTextColorValue(this.textView, textColorValue);
        }

        if ((dirtyFlags & 0x479L) != 0) {
            ViewExtensions.setPaddingRatios(this.textView, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }
}
