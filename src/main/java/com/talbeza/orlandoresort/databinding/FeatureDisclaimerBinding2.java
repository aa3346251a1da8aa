/*
 * Shows the disclaimer of a FeatureDisclaimerModelItem in a TextView inside a LinearLayout, and
 * drives that TextView's visibility from whether the text is empty. setItem registers the item as
 * observed local field 0 and marks bit 0x1, and a whole-object change notice marks the same bit.
 * invalidateAll marks 0x2. executeBindings reads the text once and applies both text and
 * visibility whenever either bit is set.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.detail.items.FeatureDisclaimerModelItem;
import com.solranex.globaldesign.util.ViewExtensions;

public class FeatureDisclaimerBinding2 extends com.talbeza.orlandoresort.databinding.FeatureDisclaimerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    /**
     * Bits: 0x1 means the item was replaced or fully changed, and 0x2 means a full invalidation.
     * The initial -1 keeps a pass pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public FeatureDisclaimerBinding2(DataBindingComponent bindingComponent, View root) {
        // There are two mapped slots: slot 0 is the root LinearLayout and slot 1 is the disclaimer
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeatureDisclaimerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1

            );
                this.mboundView0 = (LinearLayout) bindings[0];
                this.mboundView0.setTag(null);
                this.mboundView1 = (TextView) bindings[1];
                this.mboundView1.setTag(null);
                setRootTag(root);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 283 is the only variable this layout accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (283 == variableId) {
            setItem((FeatureDisclaimerModelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(FeatureDisclaimerModelItem Item) {
        // Registering the item lets its change notices reach onFieldChange as local field 0. The
        // field is stored before the flag is raised, so the next pass reads the new item.
        updateRegistration(0, Item);
        this.mDisclaimerItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((FeatureDisclaimerModelItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(FeatureDisclaimerModelItem ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) triggers a rebind; other property ids on the
        // item return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        boolean disclaimerText = false;
        FeatureDisclaimerModelItem viewName = mDisclaimerItem;
        java.lang.String itemFeatureDisclaimer = null;

        // Mask 0x3 covers both bits. With a null item, or a null or empty disclaimer,
        // TextUtils.isEmpty is true, so disclaimerText is false: the view gets the null text and
        // false is passed to setVisible.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewName != null) {
                    itemFeatureDisclaimer = viewName.getFeatureDisclaimer();
                }

                    // the disclaimer is only shown when it has text
                    disclaimerText = !TextUtils.isEmpty(itemFeatureDisclaimer);
                }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemFeatureDisclaimer);
            ViewExtensions.setVisible(this.mboundView1, disclaimerText);
        }
    }
}
