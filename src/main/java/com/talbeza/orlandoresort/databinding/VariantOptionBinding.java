/*
 * Binds one selectable variant row. It observes a VariantItemModel, shows the variant's name and
 * price text, checks the radio button from its checked state and sets the container's view id from
 * its stable id. Setters and property changes set bits in mDirtyFlags, and executeBindings
 * refreshes only the views whose masks those bits hit. Tapping the container goes through
 * handleClick, which hands the current variant to the VariantsListener read at click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.VariantItemModel;

/**
 * Implementing ClickHandler lets this binding act as the handler given to clickCallback.
 */
public class VariantOptionBinding extends ProductVariantBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final AppCompatRadioButton radioButton;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public VariantOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the container, the radio button, the name text and the price text.
        // They are found through their binding tags, since no id-only table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VariantOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the variant is observed, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // initialize components
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        // The container and the radio button are private to this layout, while the two texts are
        // fields of ProductVariantBinding.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.radioButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.radioButton.setTag(null);
        // end initialize components
        this.setRootTag(root);
        // listeners
        this.clickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Sets only 0x40, which every mask in executeBindings includes, so the first pass binds
        // all views and attaches the click listener.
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVariantFieldChanged((VariantItemModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR property ids
    private boolean onVariantFieldChanged(VariantItemModel VariantFieldModel, int fieldId) {

        // fieldId 0, the whole-object change, dirties all four views through 0x1. Each other id
        // dirties one view: 1314 the id (0x4), 190 the check state (0x8), 597 the name (0x10) and
        // 599 the price (0x20). A change with id 190 therefore leads only to setChecked on the
        // radio button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 1314) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 597) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 599) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // variantHandler
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener variantHandler = this.mVariantHandler;
        // variantModel
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.VariantItemModel variantModel = this.mVariantModel;
        // variantHandler != null
        boolean variantModelJavaLangObjectNull = false;


        // Only the handler is null-checked, and the variant is passed as stored, possibly null.
        variantModelJavaLangObjectNull = (variantHandler) != (null);
        if (variantModelJavaLangObjectNull) {




            variantHandler.onVariantSelected(variantModel);
        }
    }

    // variableId values are generated BR property ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the listener id and the variant id.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener) variable);
        }
        else if (283 == variableId) {
            setVariant((VariantItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener Listener) {
        // No executeBindings mask tests 0x2. The listener is read only when a click arrives, so
        // setting it changes no view.
        this.mVariantHandler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setVariant(@Nullable VariantItemModel Variant) {
        // Moves observation to the new variant so its property changes reach
        // onVariantFieldChanged.
        updateRegistration(0, Variant);
        this.mVariantModel = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are snapshotted and cleared under the lock, so changes arriving during
        // the pass set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // variant != null
        boolean variantJavaLangObjectNull = false;
        // variant.priceText
        java.lang.String variantPriceText = null;
        // variantName
        java.lang.String variantName = null;
        // variantChecked
        boolean variantChecked = false;
        // variantStableId
        int variantStableId = 0;
        // variant
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.VariantItemModel variant = this.mVariantModel;


        variantJavaLangObjectNull = (variant) != (null);
        // 0x7d covers every bit that leads to a variant read. A listener-only change (0x2) skips
        // this block and matches no later mask, so it updates nothing.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // With a null variant the locals keep their defaults: the texts are cleared,
                    // the radio button is unchecked and the container id becomes 0.
                    if (variantJavaLangObjectNull) {
                            variantPriceText = variant.getPriceText();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (variantJavaLangObjectNull) {
                            variantName = variant.getName();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (variantJavaLangObjectNull) {
                            variantChecked = variant.isChecked();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (variantJavaLangObjectNull) {
                            variantStableId = variant.getStableId();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, variantName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, variantPriceText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only on a full refresh, because clickCallback never changes
            // after construction.
            this.container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The container's view id follows the variant's stable id, and it is updated only
            // through mask 0x45.
            this.container.setId(variantStableId);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, variantChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variant
        flag 1 (0x2L): listener
        flag 2 (0x4L): variant.stableId
        flag 3 (0x8L): variant.checked
        flag 4 (0x10L): variant.name
        flag 5 (0x20L): variant.priceText
        flag 6 (0x40L): null
    flag mapping end*/
}
