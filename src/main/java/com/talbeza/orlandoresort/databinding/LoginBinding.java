/*
 * Fills the labels of a sign-in form from a TridionConfig: a button, a checkbox, the password
 * field's IME action label and several text views each get one string. setTridionConfig stores the
 * config and sets bit 1, and invalidateAll sets bit 2. executeBindings reads and clears the bits
 * and, if either is set, rewrites all nine labels together. The config is not registered for
 * observation, so changes inside an already set config reach the views only through another
 * setTridionConfig or invalidateAll call.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class LoginBinding extends AccountSignInBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final TextView mCreateAccountNewText;
    private final TextView mPasswordLabelText;
    private final FrameLayout rootLayout;

    static {
        // Slots 10, 11 and 12 are found by id; they get no label here and, unlike the tagged
        // views, no tag reset.
        sViewsWithIds.put(R.id.etEmail, 10);
        sViewsWithIds.put(R.id.tvErrorPassword, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
    }
    
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, LoginBinding.sIncludes, LoginBinding.sViewsWithIds));
    }
    
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed-field count 0: nothing is registered for change tracking, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, ((Button)bindings[9]), ((CheckBox)bindings[8]), ((EditText)bindings[10]), ((EditText)bindings[6]), ((FrameLayout)bindings[12]), ((TextView)bindings[2]), ((TextView)bindings[3]), ((TextView)bindings[4]), ((TextView)bindings[11]), ((TextView)bindings[7]));
        // All bits are set, then invalidateAll replaces them with bit 2 alone.
        mDirtyFlags = -1;
        signInButton.setTag((Object)null);
        rememberMeBox.setTag((Object)null);
        passwordField.setTag((Object)null);
        rootLayout = ((FrameLayout)bindings[0]);
        rootLayout.setTag((Object)null);
        mCreateAccountNewText = (TextView)bindings[1];
        mCreateAccountNewText.setTag((Object)null);
        mPasswordLabelText = (TextView)bindings[5];
        mPasswordLabelText.setTag((Object)null);
        headerText.setTag((Object)null);
        titleText.setTag((Object)null);
        subtitleText.setTag((Object)null);
        footerText.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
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
    protected void executeBindings() {
        long dirtyFlags;
        String er6;
        String createAccountLinkLabel;
        String createAccountNewLabel;
        String emailAddressLabel;
        String rememberMeLabel;
        String doneLabel;
        String signInLabel;
        String passwordLabel;
        String forgotPasswordLabel;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TridionConfig config = this.mTridionConfig;
        // With no dirty bit or a null config every label is null, so a null config clears the
        // texts instead of keeping the old ones.
        if((dirtyFlags & 3) == 0 || config == null) {
            er6 = null;
            createAccountLinkLabel = null;
            createAccountNewLabel = null;
            emailAddressLabel = null;
            rememberMeLabel = null;
            doneLabel = null;
            signInLabel = null;
            passwordLabel = null;
            forgotPasswordLabel = null;
        }
        else {
            rememberMeLabel = config.getRememberMeLabel();
            doneLabel = config.getDoneLabel();
            signInLabel = config.getSignInLabel();
            passwordLabel = config.getPasswordLabel();
            forgotPasswordLabel = config.getForgotPasswordLabel();
            emailAddressLabel = config.getEmailAddressLabel();
            createAccountNewLabel = config.getCreateAccountNewLabel();
            createAccountLinkLabel = config.getCreateAccountLinkLabel();
            er6 = config.getEr6();
        }

        // 3 = config bit 1 plus full-rebind bit 2; all labels are written together because they
        // share one source.
        if((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signInButton, signInLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rememberMeBox, rememberMeLabel);
            // doneLabel becomes the password field's IME action label, not its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setImeActionLabel(this.passwordField, doneLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCreateAccountNewText, createAccountNewLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPasswordLabelText, passwordLabel);
            // Labels do not follow view names: headerText shows the create-account link label,
            // titleText the email address label, subtitleText the er6 string and footerText the
            // forgot-password label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, createAccountLinkLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, emailAddressLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, er6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, forgotPasswordLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 1309 is accepted; any other id returns false.
        if(1309 == variableId) {
            this.setTridionConfig(((TridionConfig)variable));
            handled = true;
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops bit 1, but bit 2 alone passes the mask 3 test, so every label is
            // rewritten from the current config.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public void setTridionConfig(TridionConfig config) {
        // Stored without observation registration; only this setter or invalidateAll triggers new
        // labels.
        this.mTridionConfig = config;
        synchronized(this) {
            mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(1309);
        super.requestRebind();
    }
}
