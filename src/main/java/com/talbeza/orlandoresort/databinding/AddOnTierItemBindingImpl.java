/*
 * Binds one selectable add-on tier row: a radio button, a title, and two optional price rows
 * (adult and child), each with a label and a formatted price. A view model held in observation
 * slot 0 and a click listener arrive through setVariable or the typed setters. Each setter and
 * each change notification from the model sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of those bits, clears them, and rereads only the model
 * properties whose bits are set. A tap on the root view reaches handleClick, which passes the
 * current model to the listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.util.ViewExtensions;

import android.util.SparseIntArray;

public class AddOnTierItemBindingImpl extends AddOnTierItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    /**
     * Pending-change bits: 0x1 model replaced or all its properties changed, 0x2 listener set, 0x4
     * model change with field id 1039, 0x8 model change with field id 1268, 0x10 full
     * invalidation. The all-ones start value is replaced with 0x10 by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // variables
    @NonNull
    private final View.OnClickListener mCallback25;

    public AddOnTierItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout's views are indexed 0 to 8, so mapBindings fills an array of 9. With no
        // includes and no id-only views, every entry is located through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddOnTierItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observation slots this binding uses; slot 0, the view model, is
        // registered in setModel. Index 1 holds the radio button and index 2 the title view.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate views during mapBindings, so each one is cleared
        // once its view has been captured.
        this.radioButton.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Sets the full-invalidation bit, so the first pass fills every view and attaches the root
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls inside every mask in executeBindings (0x1d,
                // 0x19, 0x15, 0x11, 0x10), so earlier bits would add nothing.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 is the listener and 283 the model; any other id is ignored and reported as not set
        // by returning false.
        if (147 == variableId) {
            setTierSelectionListener((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.TierItemClickListener) variable);
        }
        else if (283 == variableId) {
            setModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTierSelectionListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.TierItemClickListener TierSelectionListener) {
        // The listener bit 0x2 is in no mask of executeBindings, because handleClick reads
        // this.item at tap time, so a new listener needs no view update.
        this.item = TierSelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierItemViewModel Model) {
        // Runs before the field is replaced: it moves observation slot 0 from the previous model
        // to the new one, so later notifications from the model arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot yields false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierItemViewModel Model, int fieldId) {
        // Field id 0 means all properties changed and maps to the same 0x1 bit as replacing the
        // model. 1039 and 1268 map to narrower bits, so only the selection or only the tier views
        // are refreshed. An unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1268) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierItemViewModel viewModel = this.viewModel;
        // These locals keep false or null when the model or its tier is null, so the views are
        // cleared rather than keeping a previous row's data.
        boolean modelSelected = false;
        java.math.BigDecimal modelTierObjectAdultPrice = null;
        java.lang.String modelTierObjectChildPriceFormatted = null;
        java.lang.String modelAdultPriceLabel = null;
        java.lang.String modelTierObjectDisplayName = null;
        java.lang.String modelChildPriceLabel = null;
        java.lang.String modelTierObjectAdultPriceFormatted = null;
        boolean modelFormattedChildProductPrice = false;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.Tier modelTierObject = null;
        java.math.BigDecimal modelTierObjectChildPrice = null;
        boolean modelFormattedAdultProductPrice = false;

        // 0x1d is the union of the masks 0x19, 0x15 and 0x11 below; the listener bit 0x2 is not
        // part of it.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 matches model replaced, a change with field id 1268, or full invalidation, and
            // covers everything taken from the tier object.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tierObject
                        modelTierObject = viewModel.getTierObject();
                    }


                if (modelTierObject != null) {
                    // read viewModel.tierObject.childPriceFormatted
                    modelTierObjectChildPriceFormatted = modelTierObject.getChildPriceFormatted();
                    // read viewModel.tierObject.adultPrice
                    modelTierObjectAdultPrice = modelTierObject.getAdultPrice();
                    // read viewModel.tierObject.adultPriceFormatted
                    modelTierObjectAdultPriceFormatted = modelTierObject.getAdultPriceFormatted();
                    // read viewModel.tierObject.childPrice
                    modelTierObjectChildPrice = modelTierObject.getChildPrice();
                    // read viewModel.tierObject.displayName
                    modelTierObjectDisplayName = modelTierObject.getDisplayName();
                }


                // A price row depends on its raw price being non-null. For example, a tier with an
                // adult price of 50 and a null child price gives true for adult and false for
                // child. ViewExtensions.setVisible then receives true for the adult row and false
                // for the child row. A null tier gives false for both.
                modelFormattedAdultProductPrice = modelTierObjectAdultPrice != null;
                modelFormattedChildProductPrice = modelTierObjectChildPrice != null;
            }
            // 0x15 matches model replaced, a change with field id 1039, or full invalidation; only
            // the selected state is reread.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        modelSelected = viewModel.isSelected();
                    }
            }
            // The labels are read only when the whole model changes or on full invalidation, since
            // no narrower field id maps to them.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adultPriceLabel
                        modelAdultPriceLabel = viewModel.getAdultPriceLabel();
                        // read viewModel.childPriceLabel
                        modelChildPriceLabel = viewModel.getChildPriceLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, modelSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text is written to the price views even when their row is being set invisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTierObjectDisplayName);
            ViewExtensions.setVisible(this.mboundView3, modelFormattedAdultProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelTierObjectAdultPriceFormatted);
            ViewExtensions.setVisible(this.mboundView6, modelFormattedChildProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTierObjectChildPriceFormatted);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The root listener is attached only on full invalidation; the callback object is
            // fixed and looks up the listener and model when tapped.
            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelAdultPriceLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelChildPriceLabel);
        }
    }
    // callbacks
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // item
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.TierItemClickListener item = this.item;
        // viewModel
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierItemViewModel viewModel = this.viewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // sourceId is not checked because this binding creates one callback only. A null listener
        // turns the tap into a no-op, while a null model is still passed on.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onTierItemClick(viewModel);
        }
    }
}
