/*
 * Binds a PIN-creation card to three inputs: a WalletBaseViewModel, an OnDetailsClickListener and
 * a TridionConfig. Only the view model is observed (slot 0). Its changes, and each setter, set
 * dirty bits and request a rebind, after which executeBindings re-reads the flagged sources. The
 * config supplies the button label, two texts and the EditText hint; the view model supplies the
 * button's enabled state and a TextWatcher kept on the EditText. Taps on the image and on the
 * action button go through two ClickListeners to handleClick, which reads the listener and the
 * model at tap time.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class WalletCreatePinBinding extends WalletButtonBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView mCardView;
    @NonNull
    private final ImageView mImageView;
    @NonNull
    private final EditText mEditText;
    private final android.view.View.OnClickListener mCreatePinClickListener;
    private final android.view.View.OnClickListener mOnClickListener;
    /**
     * Remembers the watcher last added to mEditText so it can be removed before another is added;
     * it is null when none is attached.
     */
    @Nullable
    private TextWatcher mAttachedPinTextWatcher;

    public WalletCreatePinBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: 0 is the CardView root, 3 the ImageView, 4 the EditText; slots 5, 2 and 1 are
        // handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletCreatePinBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mImageView = (ImageView) bindings[3];
        this.mImageView.setTag(null);
        this.mEditText = (EditText) bindings[4];
        this.mEditText.setTag(null);
        this.actionButton.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Source id 2 marks action-button taps and id 1 image taps; handleClick switches on that
        // id.
        mCreatePinClickListener = new ClickListener(this, 2);
        mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set by no setter or callback; it is the only bit that installs the click
                // listeners, and every other mask includes it.
                dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 258, 283 and 1309 route to the listener, model and config setters; anything else returns
        // false.
        if (258 == variableId) {
            setListener((WalletItemsAdapter.OnDetailsClickListener) variable);
        }
        else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel) variable);
        }
        else if (1309 == variableId) {
            setConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable WalletItemsAdapter.OnDetailsClickListener Listener) {
        // The listener is read only in handleClick, and bit 0x2 is in no mask, so this rebind
        // changes no view.
        this.mButtonListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel ViewModel) {
        // Registers the model in slot 0 so its property changes reach onFieldChange; the previous
        // model stops reporting.
        updateRegistration(0, ViewModel);
        this.mButtonViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setConfig(@Nullable TridionConfig Config) {
        // The config is not observed, so changes inside the same TridionConfig object show only
        // after setConfig is called again or the binding is fully invalidated.
        this.mTridionConfig = Config;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel ViewModel, int fieldId) {
        // Id 0 (any property) is handled like a model swap, which also re-reads the text watcher.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local variable shadows the field, so the rest of the method works on this
            // snapshot, taken and cleared under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tridionConfigPinPlaceHolder = null;
        TextWatcher viewModelTextWatcher = null;
        java.lang.String tridionConfigTitle = null;
        boolean viewModelButtonEnabled = false;
        java.lang.String tridionConfigSubTitle = null;
        java.lang.String tridionConfigPinSubTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel viewModel = this.mButtonViewModel;
        TridionConfig mTridionConfig = this.mTridionConfig;

        // 0x19 is 0x10 | 0x8 | 0x1, and 0x11 is a subset of it, so the watcher read can sit inside
        // this check.
        if ((dirtyFlags & 0x19L) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.isButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    // newPinTextWatcher is read as a field, not through a getter, and is refreshed
                    // only on a full invalidation, a model swap or id 0.
                    if (viewModel != null) {
                        // read viewModel.newPinTextWatcher
                        viewModelTextWatcher = viewModel.newPinTextWatcher;
                    }
            }
        }
        // The config has its own bit (0x4), so it is read outside the model block; with a null
        // config all four strings stay null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (mTridionConfig != null) {
                    // read mTridionConfig.createPINLabel
                    tridionConfigTitle = mTridionConfig.getCreatePINLabel();
                    // read mTridionConfig.createPINCopy
                    tridionConfigSubTitle = mTridionConfig.getCreatePINCopy();
                    // read mTridionConfig.createPinPlaceholderText
                    tridionConfigPinPlaceHolder = mTridionConfig.getCreatePinPlaceholderText();
                    // read mTridionConfig.createPINText
                    tridionConfigPinSubTitle = mTridionConfig.getCreatePINText();
                }
        }
        // Both click listeners are attached only when the full-invalidation bit is set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mImageView.setOnClickListener(mOnClickListener);
            this.actionButton.setOnClickListener(mCreatePinClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // TextView keeps every watcher added, so the one attached on the previous pass is
            // removed before the current one is added.
            if (mAttachedPinTextWatcher != null) {
                this.mEditText.removeTextChangedListener(mAttachedPinTextWatcher);
            }
            // Example: with model A and then model B, A's watcher is removed and B's added; a
            // later null model removes B's and attaches nothing.
            mAttachedPinTextWatcher = viewModelTextWatcher;
            if (viewModelTextWatcher != null) {
                this.mEditText.addTextChangedListener(viewModelTextWatcher);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mEditText.setHint(tridionConfigPinPlaceHolder);
            // The action button shows createPINLabel, primaryText shows createPINCopy and
            // secondaryText shows createPINText.
            TextViewBindingAdapter.setText(this.actionButton, tridionConfigTitle);
            TextViewBindingAdapter.setText(this.primaryText, tridionConfigSubTitle);
            TextViewBindingAdapter.setText(this.secondaryText, tridionConfigPinSubTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null model the button is disabled, since the default is false.
            this.actionButton.setEnabled(viewModelButtonEnabled);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 (image) calls onDetailsLongClicked and source 2 (action button) calls
        // onDetailsClicked; each needs only a non-null listener and passes the model even when it
        // is null.
        switch(sourceId) {
            case 1: {
                com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnDetailsClickListener listener = this.mButtonListener;
                com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel viewModel = this.mButtonViewModel;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDetailsLongClicked(viewModel);
                }
                break;
            }
            case 2: {
                com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnDetailsClickListener listener = this.mButtonListener;
                com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel viewModel = this.mButtonViewModel;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDetailsClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
