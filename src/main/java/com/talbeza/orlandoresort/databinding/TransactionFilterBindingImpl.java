/*
 * Fills the three filter-section labels of a transaction filter screen from a TridionConfig.
 * setTridionConfig stores the config, sets bit 0x1 and requests a rebind. invalidateAll sets the
 * full-rebind bit 0x2. executeBindings then reads the category, person and time labels and writes
 * all three to their text views. No object is observed, so onFieldChange always declines and the
 * labels change only when the setter or invalidateAll runs again.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class TransactionFilterBindingImpl extends TridionOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes. The six ids place the time, category and person containers and
        // their options into slots 4 to 9. Slots 0 to 3 are the root scroll view and three text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_transaction_filter_time_container, 4);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_transaction_filter_time_options, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_transaction_filter_category_container, 6);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_transaction_filter_category_options, 7);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_transaction_filter_person_container, 8);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_transaction_filter_person_options, 9);
    }
    private final ScrollView mboundView0;

    public TransactionFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransactionFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field is observed, which is why onFieldChange returns false
        // unconditionally.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (RadioGroup) bindings[5]
            );
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1309 is accepted; any other id returns false.
        if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTridionConfig(TridionConfig TridionConfig) {
        // The config is not registered for change callbacks, so updates made inside it after this
        // call are applied only on the next set or invalidateAll.
        this.tridionConfig = TridionConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TridionConfig tridionConfig = this.tridionConfig;
        String tridionConfigByPersonLabel = null;
        String tridionConfigByTimeLabel = null;
        String tridionConfigByCategoryLabel = null;

        // Both bits fall under mask 0x3, so either a new config or a full rebind resets all three
        // labels together.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null config, the three labels stay null and null is passed to each
                    // text view.
                    if (tridionConfig != null) {
                        // read tridionConfig.byPersonLabel
                        tridionConfigByPersonLabel = tridionConfig.getByPersonLabel();
                        // read tridionConfig.byTimeLabel
                        tridionConfigByTimeLabel = tridionConfig.getByTimeLabel();
                        // read tridionConfig.byCategoryLabel
                        tridionConfigByCategoryLabel = tridionConfig.getByCategoryLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // subtitleText receives the category label, priceText the person label and
                // titleText the time label.
                TextViewBindingAdapter.setText(this.subtitleText, tridionConfigByCategoryLabel);
                TextViewBindingAdapter.setText(this.priceText, tridionConfigByPersonLabel);
                TextViewBindingAdapter.setText(this.titleText, tridionConfigByTimeLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tridionConfig
        flag 1 (0x2L): null
    flag mapping end*/
}
