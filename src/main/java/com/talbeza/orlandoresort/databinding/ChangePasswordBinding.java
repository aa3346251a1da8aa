/*
 * Binds the change-password screen's labels to a TridionConfig. The constructor looks up the views
 * once and schedules a full bind. setTridionConfig or setVariable stores a new config and raises a
 * dirty bit, and executeBindings later copies the cancel, update, required-fields,
 * current-password and new-password labels onto their views. Only that one variable is tracked and
 * no object is observed, so a change inside the same config object shows only after the config is
 * set again or invalidateAll is called.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.password.PasswordStrengthView;

public class ChangePasswordBinding extends UpdatePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up the views into a 12-slot array, indices 0 to 11, which is exactly the range the
        // private constructor reads below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed objects, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[8]
            , (FrameLayout) bindings[11]
            , (PasswordStrengthView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.requiredFieldsText = (TextView) bindings[1];
        this.requiredFieldsText.setTag(null);
        this.currentPasswordText = (TextView) bindings[2];
        this.currentPasswordText.setTag(null);
        this.newPasswordText = (TextView) bindings[3];
        this.newPasswordText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and requests the first bind, so the labels are applied
        // even if no config is ever set; in that case they are all null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs after this point
        // raises its bit again and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = this.tridionConfig;
        java.lang.String tridionConfigCancelLabel = null;
        java.lang.String tridionConfigUpdateLabel = null;
        java.lang.String tridionConfigCurrentPasswordLabel = null;
        java.lang.String tridionConfigNewPasswordLabel = null;
        java.lang.String tridionConfigRequiredFieldsLabel = null;

        // 0x3 covers both the config bit 0x1 and the invalidate-all bit 0x2. After
        // setTridionConfig alone the flags are 0x1, and 0x1 & 0x3 = 1, so all five labels are read
        // and set together.
        long dirtyFlagsTridion = dirtyFlags & 0x3L;
        if ((dirtyFlagsTridion) != 0) {
            // With a null config every label stays null, and each view's text is set to null.
            tridionConfigCancelLabel = tridionConfig != null ? tridionConfig.getCancelLabel() : null;
            tridionConfigUpdateLabel = tridionConfig != null ? tridionConfig.getUpdateLabel() : null;
            tridionConfigCurrentPasswordLabel = tridionConfig != null ? tridionConfig.getCurrentPasswordLabel() : null;
            tridionConfigNewPasswordLabel = tridionConfig != null ? tridionConfig.getNewPasswordLabel() : null;
            tridionConfigRequiredFieldsLabel = tridionConfig != null ? tridionConfig.getRequiredFieldsLabel() : null;
        }
        if ((dirtyFlagsTridion) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, tridionConfigCancelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, tridionConfigUpdateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requiredFieldsText, tridionConfigRequiredFieldsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPasswordText, tridionConfigCurrentPasswordLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordText, tridionConfigNewPasswordLabel);
        }
    }
    /**
     * Bit 0x1 marks a new config and bit 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 0x2 alone already makes
            // executeBindings refresh every label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void setTridionConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig TridionConfig) {
        // Only stores the config, marks 0x1, notifies property id 1309 and schedules a rebind; the
        // views change when executeBindings runs, not here.
        this.tridionConfig = TridionConfig;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1309 is accepted and any other id returns false. A non-null value of another
        // type passed for 1309 throws ClassCastException at the cast.
        if (1309 == variableId) {
            setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView currentPasswordText;
    private final android.widget.TextView newPasswordText;
    private final android.widget.TextView requiredFieldsText;
    static {
        includes = null;
        // Maps each listed view id to its slot in the array that mapBindings fills; slots 0 to 5
        // are not in this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.talbeza.hollywoodresort.R.id.etCurrentPassword, 6);
        viewsWithIds.put(com.talbeza.hollywoodresort.R.id.tvErrorCurrentPassword, 7);
        viewsWithIds.put(com.talbeza.hollywoodresort.R.id.etNewPassword, 8);
        viewsWithIds.put(com.talbeza.hollywoodresort.R.id.tvErrorNewPassword, 9);
        viewsWithIds.put(com.talbeza.hollywoodresort.R.id.passwordStrengthMeter, 10);
        viewsWithIds.put(com.talbeza.hollywoodresort.R.id.loading_view, 11);
    }
    /* flag mapping
        flag 0 (0x1L): tridionConfig
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
