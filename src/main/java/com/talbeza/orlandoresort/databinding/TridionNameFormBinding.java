/*
 * Binds a name form whose label, button and hint texts come from a TridionConfig, and limits what
 * can be typed into three text inputs. The view tree maps into 18 slots: 0 to 12 are tagged views,
 * and 13 to 17 are the spinner and error texts found by id. The buttons, inputs, spinner and error
 * views go to TridionFormBinding, while the scroll root and seven labels stay here. Dirty bit 1
 * marks a new config and bit 2 a full refresh; executeBindings applies the texts for either, and
 * the input filters only on a full refresh.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.textview.InputFilters;

public class TridionNameFormBinding extends TridionFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ScrollView scrollView;
    private final TextView requiredFieldsView;
    private final TextView prefixLabelView;
    private final TextView optionalLabelView;
    private final TextView firstNameLabelView;
    private final TextView lastNameLabelView;
    private final TextView suffixLabelView;
    private final TextView optionalHintView;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views carry no expressions, so they are found by id and take the slots after the
        // tagged ones.
        sparseIntArray.put(R.id.spinnerPrefix, 13);
        sparseIntArray.put(R.id.tvFirstnameError, 14);
        sparseIntArray.put(R.id.tvErrorLastname, 15);
        sparseIntArray.put(R.id.tvErrorSuffix, 16);
        sparseIntArray.put(R.id.tvErrorDateofBirth, 17);


    }

    public TridionNameFormBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    private TridionNameFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes its views by position, so reordering these casts would attach the
        // wrong views to its fields.
        super(dataBindingComponent, view, 0, (Button) bindings[12], (Button) bindings[11], (EditText) bindings[5], (EditText) bindings[7], (EditText) bindings[10], (Spinner) bindings[13], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[14]);
        this.mDirtyFlags = -1;

        // Each tagged view has its mapBindings tag cleared once it is held in a field.
        this.secondButton.setTag(null);
        this.firstButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.requiredFieldsView = (TextView) bindings[1];
        this.requiredFieldsView.setTag(null);
        this.prefixLabelView = (TextView) bindings[2];
        this.prefixLabelView.setTag(null);
        this.optionalLabelView = (TextView) bindings[3];
        this.optionalLabelView.setTag(null);
        this.firstNameLabelView = (TextView) bindings[4];
        this.firstNameLabelView.setTag(null);
        this.lastNameLabelView = (TextView) bindings[6];
        this.lastNameLabelView.setTag(null);
        this.suffixLabelView = (TextView) bindings[8];
        this.suffixLabelView.setTag(null);
        this.optionalHintView = (TextView) bindings[9];
        this.optionalHintView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls in both masks 3 and 2, so a full refresh sets the labels and reinstalls
            // the input filters.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // TridionConfig is not registered for observation, so no field change is handled; a
        // changed config shows only after setTridionConfig is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1309 is accepted; any other id returns false without touching state.
        if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTridionConfig(TridionConfig tridionConfig) {
        this.tridionConfig = tridionConfig;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TridionConfig tridionConfig = this.tridionConfig;
        String lastNameLabel = null;
        String prefixLabel = null;
        String suffixLabel = null;
        String cancelLabel = null;
        String optionalLabel = null;
        String firstNameLabel = null;
        String updateLabel = null;
        String requiredFieldsLabel = null;


        // With a null config, all eight labels stay null and are still written, so the views are
        // cleared instead of keeping old text.
        if ((j & 3) != 0 && tridionConfig != null) {
            lastNameLabel = tridionConfig.getLastNameLabel();
            prefixLabel = tridionConfig.getPrefixLabel();
            suffixLabel = tridionConfig.getSuffixLabel();
            cancelLabel = tridionConfig.getCancelLabel();
            optionalLabel = tridionConfig.getOptionalLabel();
            firstNameLabel = tridionConfig.getFirstNameLabel();
            updateLabel = tridionConfig.getUpdateLabel();
            requiredFieldsLabel = tridionConfig.getRequiredFieldsLabel();
        }

        // Example: after setTridionConfig alone j is 1, so 1 & 3 rewrites the texts, while 1 & 2
        // is 0 and the filters are left untouched.
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, cancelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, updateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requiredFieldsView, requiredFieldsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefixLabelView, prefixLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionalLabelView, optionalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameLabelView, firstNameLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameLabelView, lastNameLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suffixLabelView, suffixLabel);
            // The hint view reuses the optional label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionalHintView, optionalLabel);
        }

        // All three inputs get the same filter, which rejects digits and the listed symbols. It
        // runs only on a full refresh because it does not depend on the config.
        if ((j & 2) != 0) {
            InputFilters.setInputFilters(this.firstInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
            InputFilters.setInputFilters(this.secondInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
            InputFilters.setInputFilters(this.thirdInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
        }
    }
}
