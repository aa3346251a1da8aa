/*
 * Binds an account authentication layout to an OAuthLoginViewModel and a TridionConfig, and keeps
 * an edit text in two-way sync with the view model's input field. Setters and observable callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes those bits and
 * refreshes only the views whose mask matches. The view model is observed under local field 1 and
 * its input field under local field 0, while the config is not observed and refreshes only when
 * its setter is called again.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.OAuthLoginViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class AccountAuthenticateBinding extends AccountSettingsBinding{

    /**
     * No included layouts and no id-only views, so every one of the six views is found through its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits of pending refreshes: 0x1 input field, 0x2 view model, 0x4 config, 0x8 to 0x40 single
     * view-model properties, 0x80 full rebind. It starts at -1 so the binding counts as pending
     * until the constructor's invalidateAll sets 0x80.
     */
    private long dirtyFlags = -1L;

    // writes the edit text's content back into the view model's input field
    private androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            OAuthLoginViewModel objectCallbacksObject = mAccountCallbacks;

            // When either the view model or its input field is null, the typed text is not stored
            // anywhere.
            if ((objectCallbacksObject != null)) {
                boolean objectCallbacksFieldJavaLangObjectNull = false;
                androidx.databinding.ObservableField<String> objectCallbacksField = objectCallbacksObject.getInputField();


                objectCallbacksFieldJavaLangObjectNull = (objectCallbacksField) != (null);
                if (objectCallbacksFieldJavaLangObjectNull) {


                    // Setting the field fires onUsernameChanged (bit 0x1) and a rebind that writes
                    // the same text back into the edit text. TextViewBindingAdapter.setText leaves
                    // the view alone when the text has not changed, so this round trip does not
                    // loop.
                    objectCallbacksField.set(textString);
                }
            }
        }
    };

    // views
    private final android.widget.ScrollView scrollView;

    public AccountAuthenticateBinding(DataBindingComponent bindingComponent, View view) {
        // Six views are mapped: index 0 is the root scroll view, and indices 1 to 5 are handed to
        // the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AccountAuthenticateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable slots, matching local field ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, view, 2
                , (ImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3], (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[1]);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.scrollView.setTag(null);
        this.avatarImage.setTag(null);
        this.itemList.setTag(null);
        this.titleText.setTag(null);
        this.nameEditText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first binding pass fills every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with only 0x80. Every mask in executeBindings includes that bit,
            // so all views refresh.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUsernameChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((OAuthLoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties) dirties every view-model-driven view, while 1277, 1274, 91 and 13
     * each dirty one view. For example, fieldId 1274 sets 0x10, which among the per-view masks
     * only 0x92 matches, so only subtitleText's text is refreshed. Other ids return false and
     * cause no rebind.
     */
    private boolean onViewModelChanged(OAuthLoginViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1277) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the observed input field sets 0x1, which only the input-text mask 0x83 checks.
     */
    private boolean onUsernameChanged(androidx.databinding.ObservableField<String> input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 283 and 1309 are the ids echoed by the two setters' notifyPropertyChanged calls.
            // Other ids return false, so the caller knows the variable does not belong to this
            // layout.
            if (283 == variableId) {
                setAccountCallbacks((OAuthLoginViewModel) variable);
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
    public void setAccountCallbacks(OAuthLoginViewModel AccountCallbacks) {
        // Moves the observer registration to the new view model, or drops it when null, so later
        // property changes reach onViewModelChanged. Bit 0x2 then refreshes every
        // view-model-driven view.
        updateRegistration(1, AccountCallbacks);
        this.mAccountCallbacks = AccountCallbacks;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig TridionConfig) {
        // Not registered for observation, so changes inside the config object reach the views only
        // when this setter is called again.
        this.mTridionConfig = TridionConfig;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so changes arriving during this
            // pass set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OAuthLoginViewModel accountCallbacks = mAccountCallbacks;
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = mTridionConfig;
        java.lang.String tridionConfigAccountAuthenticateOAuthLoginPasswordLabelVoiceOver = null;
        java.lang.String accountCallbacksInputFieldValue = null;
        java.lang.String tridionConfigAccountAuthenticateOAuthLoginPasswordLabel = null;
        java.lang.String accountCallbacksTitleVoiceOver = null;
        java.lang.String accountCallbacksTitle = null;
        java.lang.String tridionConfigAccountAuthenticateOAuthLoginAltText = null;
        ItemAdapter accountCallbacksAdapter = null;
        int accountCallbacksAvatarResId = 0;
        androidx.databinding.ObservableField<String> accountCallbacksInputField = null;


        // 0xfb is every bit except the config bit 0x4, so a config-only change does not read the
        // view model at all.
        if ((dirtyFlags & 0xfbL) != 0) {


                if ((dirtyFlags & 0x92L) != 0) {
                    if (accountCallbacks != null) {
                        // read accountCallbacks.title
                        accountCallbacksTitle = accountCallbacks.getTitle();
                    }
                }


                if ((dirtyFlags & 0x83L) != 0) {

                        if (accountCallbacks != null) {
                            // read accountCallbacks.inputField
                            accountCallbacksInputField = accountCallbacks.getInputField();
                        }
                        // Re-registers slot 0 on each pass that touches the input field. A
                        // replaced ObservableField is then observed instead of the old one, and a
                        // null view model unregisters it.
                        updateRegistration(0, accountCallbacksInputField);

                        if (accountCallbacksInputField != null) {
                            // read accountCallbacks.inputField.get()
                            accountCallbacksInputFieldValue = accountCallbacksInputField.get();
                        }


                }
                if ((dirtyFlags & 0x8aL) != 0) {

                        if (accountCallbacks != null) {
                            // read accountCallbacks.titleVoiceOver
                            accountCallbacksTitleVoiceOver = accountCallbacks.getTitleVoiceOver();
                        }


                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (accountCallbacks != null) {
                            // read accountCallbacks.adapter
                            accountCallbacksAdapter = accountCallbacks.getAdapter();
                        }


                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (accountCallbacks != null) {
                            // read accountCallbacks.avatarResId
                            accountCallbacksAvatarResId = accountCallbacks.getAvatarResId();
                        }


                }
        }


        if ((dirtyFlags & 0x84L) != 0) {

                if (tridionConfig != null) {
                    // read tridionConfig.accountAuthenticateOAuthLoginPasswordLabelVoiceOver
                    tridionConfigAccountAuthenticateOAuthLoginPasswordLabelVoiceOver = tridionConfig.getAccountAuthenticateOAuthLoginPasswordLabelVoiceOver();
                    // read tridionConfig.accountAuthenticateOAuthLoginAltText
                    tridionConfigAccountAuthenticateOAuthLoginAltText = tridionConfig.getAccountAuthenticateOAuthLoginAltText();
                    // read tridionConfig.accountAuthenticateOAuthLoginPasswordLabel
                    tridionConfigAccountAuthenticateOAuthLoginPasswordLabel = tridionConfig.getAccountAuthenticateOAuthLoginPasswordLabel();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    // Content descriptions are set only when the build SDK level is at least 4.
                    // titleText gets the config's password label and its voice-over text, while
                    // the view model's title goes to subtitleText below.
                    this.avatarImage.setContentDescription(tridionConfigAccountAuthenticateOAuthLoginAltText);
                    this.titleText.setContentDescription(tridionConfigAccountAuthenticateOAuthLoginPasswordLabelVoiceOver);
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tridionConfigAccountAuthenticateOAuthLoginPasswordLabel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // With no view model the resource id stays 0 and is still passed on.
            Bindings.srcCompat(this.avatarImage, accountCallbacksAvatarResId);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.itemList.setAdapter(accountCallbacksAdapter);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, accountCallbacksInputFieldValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installed only on a full rebind (0x80), so the listener is attached once rather than
            // on every text refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, textChangedListener);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

                if (getBuildSdkInt() >= 4) {
                    this.subtitleText.setContentDescription(accountCallbacksTitleVoiceOver);
                }
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // A null view model leaves the title null, and that null is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, accountCallbacksTitle);
        }
    }
}
