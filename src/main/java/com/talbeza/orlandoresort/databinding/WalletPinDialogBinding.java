/*
 * Drives a PIN card from three inputs: a WalletActionItem, an OnItemActionListener and a
 * TridionConfig. Setters and onWalletViewModelChanged only set dirty bits and request a rebind:
 * 0x1 for an item change or field 0, 0x2 for the listener, 0x4 for the config, 0x8 and 0x10 for
 * fields 384 and 369, and 0x20 for a full refresh. executeBindings then copies six labels from the
 * config, enables save from isPinUpdated(), sets the arrow and container from isExpanded(), and
 * moves the item's pinTextWatcher onto the EditText. Five ClickListeners with source ids 1 to 5
 * call handleClick.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletPinDialogBinding extends WalletTicketBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mCardView;
    @NonNull
    private final android.widget.TextView mPinHeaderText;
    @NonNull
    private final android.widget.Button mSaveButton;
    @NonNull
    private final android.widget.TextView mPinHeaderCopyText;
    @NonNull
    private final android.widget.TextView mUpdateText;
    @NonNull
    private final android.widget.RelativeLayout mExpandContainer;
    @NonNull
    private final android.widget.TextView mEnterPinText;
    @NonNull
    private final android.widget.ImageView mCloseIcon;
    @NonNull
    private final android.widget.ImageView mExpandIcon;
    @NonNull
    private final android.widget.Button mCancelButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSaveClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCloseClickListener;
    @Nullable
    private final android.view.View.OnClickListener mExpandClickListener;
    @Nullable
    private final android.view.View.OnClickListener mUpdateClickListener;
    // property fields
    private long mDirtyFlags = -1;
    /**
     * Holds the watcher currently attached to ticketInput, so the next bind can remove it before
     * adding a replacement.
     */
    @Nullable
    private android.text.TextWatcher mBoundPinTextWatcher;

    public WalletPinDialogBinding(@NonNull final DataBindingComponent context, @NonNull final View view) {
        // Eleven tagged views are mapped; index 8 is the EditText handed to the superclass, and
        // the other ten are kept in the fields declared here.
        this(context, view, ViewDataBinding.mapBindings(context, view, 11, sIncludes, sViewsWithIds));
    }

    private WalletPinDialogBinding(@NonNull final DataBindingComponent context, @NonNull final View root, final Object[] rawBindings) {
        super(context, root, 1
        , (android.widget.EditText) rawBindings[8]
        );
        this.ticketInput.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) rawBindings[0];
        this.mCardView.setTag(null);
        this.mPinHeaderText = (android.widget.TextView) rawBindings[1];
        this.mPinHeaderText.setTag(null);
        this.mSaveButton = (android.widget.Button) rawBindings[10];
        this.mSaveButton.setTag(null);
        this.mPinHeaderCopyText = (android.widget.TextView) rawBindings[2];
        this.mPinHeaderCopyText.setTag(null);
        this.mUpdateText = (android.widget.TextView) rawBindings[3];
        this.mUpdateText.setTag(null);
        this.mExpandContainer = (android.widget.RelativeLayout) rawBindings[4];
        this.mExpandContainer.setTag(null);
        this.mEnterPinText = (android.widget.TextView) rawBindings[5];
        this.mEnterPinText.setTag(null);
        this.mCloseIcon = (android.widget.ImageView) rawBindings[6];
        this.mCloseIcon.setTag(null);
        this.mExpandIcon = (android.widget.ImageView) rawBindings[7];
        this.mExpandIcon.setTag(null);
        this.mCancelButton = (android.widget.Button) rawBindings[9];
        this.mCancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 4);
        mSaveClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 5);
        mCloseClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        mExpandClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        mUpdateClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every update mask in executeBindings, so a full refresh redraws all
            // labels, states and watchers. It is also the only bit that attaches the click
            // listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWalletViewModelChanged((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field 384 sets 0x8, which feeds only the expanded-state block; field 369 sets 0x10, which
     * feeds only the save-enabled block; unknown ids return false.
     */
    private boolean onWalletViewModelChanged(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem WalletViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 384: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 369: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The item and the listener are read when the tap happens. Each case null-checks the object it
     * calls through, but cases 2 and 5 pass the item on even when it is null.
     */
    @Override
    public final void handleClick(final int sourceId, final View callbackView) {
        // localize variables for thread safety
        // walletViewModel != null
        boolean walletViewModelJavaLangObjectNull = false;
        // walletActionListener != null
        boolean walletActionListenerJavaLangObjectNull = false;
        // walletViewModel
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem walletViewModel = mViewModel;
        // walletActionListener
        com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnItemActionListener walletActionListener = mItemActionListener;

        switch (sourceId) {
            // For the update text, the item's infoClickListener is asked for the opposite of the
            // current expanded state, with the tapped view passed along; nothing happens when the
            // item or that listener is null.
            case 1: {
                // walletViewModel != null
                walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
                if (walletViewModelJavaLangObjectNull) {

                    // walletViewModel.infoClickListener
                    com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnTicketInfoClickListener walletViewModelInfoClickListener = walletViewModel.infoClickListener;
                    if (walletViewModelInfoClickListener != null) {
                        // walletViewModel.infoClickListener.onInfoClicked(v, !isExpanded, walletViewModel)
                        walletViewModelInfoClickListener.onInfoClicked(callbackView, !walletViewModel.isExpanded(), walletViewModel);
                    }
                }
                break;
            }
            // For the close icon, the item is forwarded to the action listener's
            // onItemActionLongClicked.
            case 2: {
                // walletActionListener != null
                walletActionListenerJavaLangObjectNull = (walletActionListener) != (null);
                if (walletActionListenerJavaLangObjectNull) {
                    // walletActionListener.onItemActionLongClicked(walletViewModel)
                    walletActionListener.onItemActionLongClicked(walletViewModel);
                }
                break;
            }
            // Cases 3 (expand icon) and 4 (cancel button) do the same thing: they call
            // setExpanded(false) on the item and do nothing else.
            case 3: {

                // walletViewModel != null
                walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
                if (walletViewModelJavaLangObjectNull) {
                    // walletViewModel.setExpanded(false)
                    walletViewModel.setExpanded(false);
                }
                break;
            }
            case 4: {

                // walletViewModel != null
                walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
                if (walletViewModelJavaLangObjectNull) {
                    // walletViewModel.setExpanded(false)
                    walletViewModel.setExpanded(false);
                }
                break;
            }
            // For the save button, the item is forwarded to onItemActionClicked.
            case 5: {

                // walletActionListener != null
                walletActionListenerJavaLangObjectNull = (walletActionListener) != (null);
                if (walletActionListenerJavaLangObjectNull) {
                    // walletActionListener.onItemActionClicked(walletViewModel)
                    walletActionListener.onItemActionClicked(walletViewModel);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Three variable ids are accepted; any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (1327 == variableId) {
            setWalletActionListener((com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnItemActionListener) variable);
        }
        else if (283 == variableId) {
            setWalletViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem) variable);
        }
        else if (1309 == variableId) {
            setTridionConfiguration((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWalletViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem WalletViewModel) {
        // Only the item is observed. The config and the action listener are plain fields, so
        // changes inside them are not picked up until their setter runs again.
        updateRegistration(0, WalletViewModel);
        this.mViewModel = WalletViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setTridionConfiguration(@Nullable com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfiguration) {
        // Bit 0x4 feeds only the label block, so a new config rewrites the six texts and nothing
        // else.
        this.mTridionConfig = tridionConfiguration;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    public void setWalletActionListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnItemActionListener walletActionListener) {
        // Bit 0x2 is in no update mask, so the new listener is used only through handleClick.
        this.mItemActionListener = walletActionListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1327);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cache bindings of variables for thread safety, especially in the UI thread.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits in one locked step keeps any change made during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        // walletViewModel
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem walletViewModel = mViewModel;
        // tridionConfiguration
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfiguration = mTridionConfig;

        // fields to update
        // walletViewModel.isPinUpdated()
        boolean walletViewModelIsPinUpdated = false;
        // walletViewModel.pinTextWatcher
        android.text.TextWatcher walletViewModelPinTextWatcher = null;
        // walletViewModel.isExpanded()
        boolean walletViewModelIsExpanded = false;
        // tridionConfiguration.getUpdateLabel()
        java.lang.String tridionConfigurationGetUpdateLabel = null;

        // walletViewModel.isExpanded() ? @drawable/ic_collapse_arrow : @drawable/ic_expand_arrow
        android.graphics.drawable.Drawable walletViewModelIsExpandedDrawable = null;
        // tridionConfiguration.getPinHeaderCopy()
        java.lang.String tridionConfigurationGetPinHeaderCopy = null;
        // tridionConfiguration.getCancelLabel()
        java.lang.String tridionConfigurationGetCancelLabel = null;
        // tridionConfiguration.getEnterPINLabel()
        java.lang.String tridionConfigurationGetEnterPINLabel = null;
        // tridionConfiguration.getPinHeaderLabel()
        java.lang.String tridionConfigurationGetPinHeaderLabel = null;
        // tridionConfiguration.getSaveLabel()
        java.lang.String tridionConfigurationGetSaveLabel = null;

        // 0x39 is 0x20|0x10|0x8|0x1 and gathers every bit that needs an item getter; a config-only
        // change (0x4) skips to the label block.
        if ((dirtyFlags & 0x39L) != 0) {

            // 0x31 is 0x20|0x10|0x1, so isPinUpdated() is re-read for field 369, an item change or
            // a full refresh; a null item leaves false, which disables save.
            if ((dirtyFlags & 0x31L) != 0) {
                if (walletViewModel != null) {
                    // walletViewModel.isPinUpdated()
                    walletViewModelIsPinUpdated = walletViewModel.isPinUpdated();
                }
            }
            // 0x29 is 0x20|0x8|0x1, which ties isExpanded() to field 384. If the item is expanded,
            // ic_collapse_arrow is picked; if it is collapsed or null, ic_expand_arrow is picked.
            // Both are loaded with the context of mUpdateText, where the arrow is shown.
            if ((dirtyFlags & 0x29L) != 0) {
                if (walletViewModel != null) {
                    // walletViewModel.isExpanded()
                    walletViewModelIsExpanded = walletViewModel.isExpanded();
                }
                dirtyFlags |= walletViewModelIsExpanded ? 0x80L : 0x40L;

                // walletViewModel.isExpanded() ? @drawable/ic_collapse_arrow : @drawable/ic_expand_arrow
                walletViewModelIsExpandedDrawable = ((walletViewModelIsExpanded) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mUpdateText.getContext(), R.drawable.ic_collapse_arrow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mUpdateText.getContext(), R.drawable.ic_expand_arrow)));
            }
            // The watcher is re-read only on an item change, field 0 or a full refresh, and not
            // for fields 384 or 369.
            if ((dirtyFlags & 0x21L) != 0) {
                if (walletViewModel != null) {
                    // walletViewModel.pinTextWatcher
                    walletViewModelPinTextWatcher = walletViewModel.pinTextWatcher;
                }
            }
        }
        // All six labels come from one config; a null config writes null into every label.
        if ((dirtyFlags & 0x24L) != 0) {
            if (tridionConfiguration != null) {
                // tridionConfiguration.getPinHeaderCopy()
                tridionConfigurationGetPinHeaderCopy = tridionConfiguration.getPinHeaderCopy();
                // tridionConfiguration.getCancelLabel()
                tridionConfigurationGetCancelLabel = tridionConfiguration.getCancelLabel();
                // tridionConfiguration.getUpdateLabel()
                tridionConfigurationGetUpdateLabel = tridionConfiguration.getUpdateLabel();
                // tridionConfiguration.getEnterPINLabel()
                tridionConfigurationGetEnterPINLabel = tridionConfiguration.getEnterPINLabel();
                // tridionConfiguration.getPinHeaderLabel()
                tridionConfigurationGetPinHeaderLabel = tridionConfiguration.getPinHeaderLabel();
                // tridionConfiguration.getSaveLabel()
                tridionConfigurationGetSaveLabel = tridionConfiguration.getSaveLabel();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Removing the previously bound watcher first keeps at most one watcher from this
            // binding on ticketInput. Without this step, each rebind with a new item would stack
            // another watcher on the same EditText.
            if (mBoundPinTextWatcher != null) {
                this.ticketInput.removeTextChangedListener(mBoundPinTextWatcher);
            }
            // The new watcher is stored even when it is null, so a later bind finds nothing to
            // remove.
            mBoundPinTextWatcher = walletViewModelPinTextWatcher;
            if (walletViewModelPinTextWatcher != null) {
                this.ticketInput.addTextChangedListener(walletViewModelPinTextWatcher);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPinHeaderText, tridionConfigurationGetPinHeaderLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSaveButton, tridionConfigurationGetSaveLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPinHeaderCopyText, tridionConfigurationGetPinHeaderCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUpdateText, tridionConfigurationGetUpdateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEnterPinText, tridionConfigurationGetEnterPINLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCancelButton, tridionConfigurationGetCancelLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Save stays disabled until the item reports isPinUpdated() as true.
            this.mSaveButton.setEnabled(walletViewModelIsPinUpdated);
        }
        // The listeners are attached only on the full-refresh bit, which the constructor sets.
        if ((dirtyFlags & 0x20L) != 0) {

            // this.mSaveButton.setOnClickListener(mCallback5)
            this.mSaveButton.setOnClickListener(mSaveClickListener);
            // this.mUpdateText.setOnClickListener(mCallback1)
            this.mUpdateText.setOnClickListener(mUpdateClickListener);
            // this.mCloseIcon.setOnClickListener(mCallback2)
            this.mCloseIcon.setOnClickListener(mCloseClickListener);
            // this.mExpandIcon.setOnClickListener(mCallback3)
            this.mExpandIcon.setOnClickListener(mExpandClickListener);
            // this.mCancelButton.setOnClickListener(mCallback4)
            this.mCancelButton.setOnClickListener(mCancelClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The arrow at the end of the update text comes from the same isExpanded() read that
            // drives the container.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mUpdateText, walletViewModelIsExpandedDrawable);

            // this.mExpandContainer visibility follows walletViewModel.isExpanded()
            ViewExtensions.setVisible(this.mExpandContainer, walletViewModelIsExpanded);
        }
    }
}
