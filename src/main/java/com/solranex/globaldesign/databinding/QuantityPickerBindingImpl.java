/*
 * Two-way binds a quantity picker model to a layout with a RecyclerView and a UPRQuantityPicker.
 * Model property changes set per-property bits in mDirtyFlags. executeBindings reads the dirty
 * groups from the model and pushes padding, list adapter and visibility, button descriptions,
 * limits and value onto the views. In the other direction, valueListener is attached on a full
 * bind and copies the picker's value back into the model's quantity. Bit 0x1 marks the whole
 * model, 0x2 to 0x400 mark single properties and 0x800 marks a full invalidation.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.quantitypicker.QuantityPickerWithRecyclerViewBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.linearlayout.UPRQuantityPicker;

public class QuantityPickerBindingImpl extends QuantityPickerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener valueListener = new InverseBindingListener() {
        // Runs through the picker's value-changed hook once executeBindings has attached it. It
        // reads the current picker value and writes it to whichever model is bound at that moment,
        // and does nothing when none is.
        @Override
        public void onChange() {
            final int modelValue = quantityPicker.getValue();
            final QuantityPickerWithRecyclerViewBaseObservable model = QuantityPickerBindingImpl.this.model;
            final boolean modelNull = model != null;

            if (modelNull) {
                model.setQuantity(modelValue);
            }
        }
    };


    private long mDirtyFlags = -1L;

    public QuantityPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root layout, the list and the picker, in the order the
        // constructor's casts expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuantityPickerBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Field count 1 reserves the single observable slot used for the model.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (UPRQuantityPicker) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        recyclerView.setTag(null);
        quantityPicker.setTag(null);

        setRootTag(root);
        // invalidateAll sets 0x800, so the first pass applies every group and attaches
        // valueListener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x800 is in every group mask and is the only bit that attaches valueListener. The
            // listener is therefore set on full invalidations only, not on each model change.
            mDirtyFlags = 0x800L;
        }

        requestRebind();
    }

    /**
     * Maps each observed property id to its bit. The four padding ids share one group in
     * executeBindings, and unknown ids return false so no rebind is scheduled.
     */
    private boolean updateDirtyQuantity(QuantityPickerWithRecyclerViewBaseObservable observable, final int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 1L; return true; }
        }
        else if (fieldId == BR.leftPadding) {
            synchronized (this) { mDirtyFlags |= 2L; return true; }
        }
        else if (fieldId == BR.topPadding) {
            synchronized (this) { mDirtyFlags |= 4L; return true; }
        }
        else if (fieldId == BR.rightPadding) {
            synchronized (this) { mDirtyFlags |= 8L; return true; }
        }
        else if (fieldId == BR.bottomPadding) {
            synchronized (this) { mDirtyFlags |= 0x10L; return true; }
        }
        else if (fieldId == BR.adapter) {
            synchronized (this) { mDirtyFlags |= 0x20L; return true; }
        }
        else if (fieldId == BR.decrementButtonContentDescription) {
            synchronized (this) { mDirtyFlags |= 0x40L; return true; }
        }
        else if (fieldId == BR.incrementButtonContentDescription) {
            synchronized (this) { mDirtyFlags |= 0x80L; return true; }
        }
        else if (fieldId == BR.max) {
            synchronized (this) { mDirtyFlags |= 0x100L; return true; }
        }
        else if (fieldId == BR.min) {
            synchronized (this) { mDirtyFlags |= 0x200L; return true; }
        }
        else if (fieldId == BR.quantity) {
            synchronized (this) { mDirtyFlags |= 0x400L; return true; }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {

        switch(localFieldId) {

            case 0:
                return this.updateDirtyQuantity((QuantityPickerWithRecyclerViewBaseObservable) observable, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;

        if (BR.data == variableId) {
            // Only BR.data is accepted; other ids return false.
            setQuantityModel((QuantityPickerWithRecyclerViewBaseObservable) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setQuantityModel(@Nullable final QuantityPickerWithRecyclerViewBaseObservable model) {
        // Moves the observation in slot 0 to the new model, or drops it when model is null.
        updateRegistration(0, model);
        this.model = model;

        // Bit 0x1 is in every group mask except the listener test, so a new model refreshes all
        // values without re-attaching valueListener.
        synchronized (this) {this.mDirtyFlags |= 1L;}
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final QuantityPickerWithRecyclerViewBaseObservable model = this.model;

        DiffAdapter adapter = null;

        boolean showRecyclerView = false;

        int paddingBottom = 0;
        int paddingEnd = 0;
        int paddingStart = 0;
        int paddingTop = 0;

        int min = 0;
        int max = 0;

        int quantity = 0;

        String decrementContentDescription = null;
        String incrementContentDescription = null;

        // With a null model everything keeps its default: zero padding, limits and quantity, and
        // null descriptions and adapter, which also hides the list.
        if ((dirtyFlags & 0xFFFL) != 0) {

            // 0x81F covers the invalidate bit, the model bit and the four padding bits 0x2 to
            // 0x10, so a change to any one side re-reads all four.
            if ((dirtyFlags & 0x81FL) != 0) {

                if (model != null) {
                    paddingBottom = model.getPaddingBottom();
                    paddingStart = model.getPaddingStart();
                    paddingTop = model.getPaddingTop();
                    paddingEnd = model.getPaddingEnd();
                }
            }

            if ((dirtyFlags & 0x881L) != 0) {

                if (model != null)
                    incrementContentDescription = model.getIncrementButtonContentDescription();
            }

            if ((dirtyFlags & 0x841L) != 0) {

                if (model != null)
                    decrementContentDescription = model.getDecrementButtonContentDescription();
            }

            if ((dirtyFlags & 0x901L) != 0) {

                if (model != null)
                    max = model.getMax();
            }

            if ((dirtyFlags & 0x821L) != 0) {

                if (model != null) {
                    adapter = model.getAdapter();
                }

                // the list is only shown when its adapter has items
                showRecyclerView = (adapter != null ? adapter.getItemCount() : 0) != 0;
            }

            if ((dirtyFlags & 0xA01L) != 0) {

                if (model != null)
                    min = model.getMin();
            }

            // Trace: a quantity change sets 0x400. Only the 0xC01 group matches, so just setValue
            // runs and the other picker setters are skipped.
            if ((dirtyFlags & 0xC01L) != 0) {

                if (model != null)
                    quantity = model.getQuantity();
            }
        }

        if ((dirtyFlags & 0x81FL) != 0) {
            ViewExtensions.setPaddingRatios(this.rootLayout, paddingStart, paddingEnd, paddingTop, paddingBottom);
        }

        if ((dirtyFlags & 0x821L) != 0) {
            ViewExtensions.setVisible(this.recyclerView, showRecyclerView);
            // Visibility and adapter share the adapter group, so the list is shown or hidden in
            // the same pass that sets its adapter.
            this.recyclerView.setAdapter(adapter);
        }

        if ((dirtyFlags & 0x841L) != 0) {
            this.quantityPicker.setDecrementQuantityContentDescription(decrementContentDescription);
        }

        if ((dirtyFlags & 0x881L) != 0) {
            this.quantityPicker.setIncrementQuantityContentDescription(incrementContentDescription);
        }

        if ((dirtyFlags & 0x901L) != 0) {
            // Within one pass the limits are applied before the value.
            this.quantityPicker.setMaximumValue(max);
        }

        if ((dirtyFlags & 0xA01L) != 0) {
            this.quantityPicker.setMinimumValue(min);
        }

        if ((dirtyFlags & 0xC01L) != 0) {
            this.quantityPicker.setValue(quantity);
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only when 0x800 is set, that is after invalidateAll, and hands the picker
            // valueListener so user edits reach the model.
            this.quantityPicker.setValueAttrChanged(this.valueListener);
        }
    }
}
