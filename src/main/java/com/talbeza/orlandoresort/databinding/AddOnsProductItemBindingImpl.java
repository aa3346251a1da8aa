/*
 * Binds a scrolling add-on product detail layout: it writes an image, label texts and prices from
 * the bound product, writes the config's select label onto the button, and sends button clicks to
 * a listener. Each setter stores its variable, sets a dirty bit and asks for a rebind. The product
 * is also observed, so its own property changes set narrower bits through onChangeProduct.
 * executeBindings takes and clears the bits under the lock, then rewrites only the views whose
 * mask overlaps them. Bit 0x40 is the full-refresh bit, and every mask includes it.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Implements ClickHandler so the ClickListener built in the constructor with id 1 calls back into
 * handleClick.
 */
public class AddOnsProductItemBindingImpl extends AddOnsDetailBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    /**
     * With no included layouts and no id-only views, mapBindings finds all nine views by their
     * binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback34;

    public AddOnsProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the ScrollView root and indexes 1 to 8 are the child views passed
        // to the base constructor in its parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddOnsProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observation slot, slot 0, which setProduct fills.
        super(bindingComponent, root, 1
            , (Button) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is reset to null once mapBindings has used it to find that view.
        button.setTag(null);
        imageView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        priceView.setTag(null);
        quantityView.setTag(null);
        minusView.setTag(null);
        plusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Starts with a full refresh so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x40 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the variable id: 147 is the click listener, 283 the product, 1309 the
        // config. A value of the wrong type throws ClassCastException at the cast, and any other
        // id returns false without storing anything.
        boolean variableSet = true;
            if (147 == variableId) {
                setDetailOptions((com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsDetailActivity.ProductClickListener) variable);
            }
            else if (283 == variableId) {
                setProduct((com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem) variable);
            }
            else if (1309 == variableId) {
                setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDetailOptions(com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsDetailActivity.ProductClickListener DetailOptions) {
        // No block in executeBindings tests bit 0x2. handleClick reads mDetailOptions when the
        // click happens, so a new listener takes effect without any view being rewritten.
        this.mDetailOptions = DetailOptions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setProduct(com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem Product) {
        // Moves the slot-0 observation to the new product so its property changes reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 is in masks 0x49, 0x51 and 0x61, so a new product refreshes the image, the
            // four label-spec texts, the price and the formatted price.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig TridionConfig) {
        this.mTridionConfig = TridionConfig;
        synchronized(this) {
            // Bit 0x4 only drives the button text (mask 0x44).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem Product, int fieldId) {
        // Field id 0 means the whole object changed and gets the same bit as replacing it. The
        // other ids map to narrower bits: 614 sets 0x8 (label-spec block), 1239 sets 0x10
        // (quantityView price) and 1238 sets 0x20 (subtitleView). Returning true asks the base
        // class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1239) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1238) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unrecognised property ids are ignored and trigger no rebind.
        return false;
    }

    @Override
    public final void handleClick(int __id, android.view.View view) {
        // detailOptions != null
        boolean detailOptionsJavaLangObjectNull = false;
        // detailOptions
        com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsDetailActivity.ProductClickListener detailOptions = mDetailOptions;
        // product
        com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem product = mProduct;

        // Without a listener the click is dropped; with one, the product is passed as stored,
        // which may be null.
        detailOptionsJavaLangObjectNull = (detailOptions) != (null);
        if (detailOptionsJavaLangObjectNull) {
            detailOptions.onProductClicked(product);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label1Bindings = null;
        java.lang.String textTextPrice = null;
        // The variables are read into locals once, so the whole pass uses one consistent set of
        // values.
        com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem product = mProduct;
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = mTridionConfig;
        java.lang.String textStringSelect = null;
        java.lang.String labelSpecTcmId1Priceseparator = null;
        java.lang.String labelSpecTcmId1TextpricebelowprimaryPricetextbelowprimary = null;
        java.lang.String productTextFormattedPriceBelowSecondary = null;
        java.lang.String labelSpecTcmId1Details = null;
        java.lang.String labelSpecTcmId1Title = null;
        TridionLabelSpec labelSpecTcmId1 = null;

        // Mask 0x49 is 0x40, 0x8 and 0x1. For example, a change to property 614 alone sets 0x8,
        // which reruns this block but skips the 0x51 and 0x61 blocks.
        if ((dirtyFlags & 0x49L) != 0) {

                // A null product leaves the label spec null, so all five values stay null and
                // their views are set to null below.
                if (product != null) {
                    // read product.labelSpecTcmId1
                    labelSpecTcmId1 = product.getLabelSpecTcmId1();
                }

                if (labelSpecTcmId1 != null) {
                    // read labelSpecTcmId1.priceTextBelowPrimary
                    labelSpecTcmId1TextpricebelowprimaryPricetextbelowprimary = labelSpecTcmId1.getPriceTextBelowPrimary();
                    // read labelSpecTcmId1.details
                    labelSpecTcmId1Details = labelSpecTcmId1.getDetails();
                    // read labelSpecTcmId1.title
                    labelSpecTcmId1Title = labelSpecTcmId1.getTitle();
                    // read labelSpecTcmId1.priceTextAbove
                    labelSpecTcmId1Priceseparator = labelSpecTcmId1.getPriceTextAbove();
                    // read labelSpecTcmId1.tileImage
                    label1Bindings = labelSpecTcmId1.getTileImage();
                }
        }
        // Mask 0x51 is 0x40, 0x10 and 0x1.
        if ((dirtyFlags & 0x51L) != 0) {

                if (product != null) {
                    // read product.textPrice
                    textTextPrice = product.getTextPrice();
                }
        }
        // Mask 0x61 is 0x40, 0x20 and 0x1.
        if ((dirtyFlags & 0x61L) != 0) {

                if (product != null) {
                    // read product.textFormattedPriceBelowSecondary
                    productTextFormattedPriceBelowSecondary = product.getTextFormattedPriceBelowSecondary();
                }
        }
        // Mask 0x44 is 0x40 and 0x4. A null config leaves the button text null.
        if ((dirtyFlags & 0x44L) != 0) {

                if (tridionConfig != null) {
                    // read tridionConfig.selectLabel
                    textStringSelect = tridionConfig.getSelectLabel();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, textStringSelect);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full refresh, because the listener object never changes.
            this.button.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // titleView receives priceTextBelowPrimary, priceView receives details through
            // Bindings.setText, minusView receives priceTextAbove and plusView receives title.
            Bindings.loadImage(this.imageView, label1Bindings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, labelSpecTcmId1TextpricebelowprimaryPricetextbelowprimary);
            Bindings.setText(this.priceView, labelSpecTcmId1Details);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minusView, labelSpecTcmId1Priceseparator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusView, labelSpecTcmId1Title);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // subtitleView shows the product's formatted price below secondary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, productTextFormattedPriceBelowSecondary);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // quantityView shows the product's textPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, textTextPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): detailOptions
        flag 2 (0x4L): tridionConfig
        flag 3 (0x8L): product.labelSpecTcmId1
        flag 4 (0x10L): product.textPrice
        flag 5 (0x20L): product.textFormattedPriceBelowSecondary
        flag 6 (0x40L): all
    flag mapping end*/
}
