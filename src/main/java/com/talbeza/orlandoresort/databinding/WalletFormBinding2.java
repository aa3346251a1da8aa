/*
 * Drives a wallet input card from a WalletViewModel and forwards user input to a
 * WalletInputCallback. Setters store their variable, set a dirty bit and request a rebind;
 * observed field changes on the view model arrive through onFieldChange and set one bit per field,
 * and executeBindings snapshots those bits and rewrites only the views whose masks they hit. The
 * presenter is passed into an included loading layout whose bindings run at the end of each pass.
 * Text edits, taps on the action button and taps on the icon go through handleTextChanged and
 * handleClick, which read the callback and view model at event time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.TextChangedListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Binds a WalletViewModel to a title, subtitle, input field, action button and icon, plus a nested
 * loading include driven by the mPresenter. Dirty bits: 1 mPresenter, 2 mViewModel, 4 mCallback, 8
 * through 512 single mViewModel fields, 1024 full rebind.
 */
public class WalletFormBinding2 extends WalletCardBinding3 implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler, com.talbeza.orlandoresort.generated.callback.TextChangedListener.TextChangedHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final CommonBinding mboundView6;
    /**
     * mCallback2 serves the action button, mCallback3 the icon and mCallback1 the input field's
     * text changes; the number given to each at construction is the sourceId its handler receives.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final TextViewBindingAdapter.OnTextChanged mCallback1;
    /**
     * Pending-change bits, swapped out under the lock on this binding at the start of each
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        // Seven bound entries; the loading layout is included into the root at index 0 and its
        // binding lands in slot 6. No view is found by id alone.
        includes.setIncludes(0, new String[]{"include_loading"}, new int[]{6}, new int[]{R.layout.include_loading});
        sViewsWithIds = null;
    }

    public WalletFormBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root FrameLayout, slots 1 to 5 are the five views passed to the parent and
        // slot 6 is the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, WalletFormBinding2.sIncludes, WalletFormBinding2.sViewsWithIds));
    }

    private WalletFormBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 2 is the number of observable slots: 0 for the mPresenter and 1 for the mViewModel,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (TextView) objects[1], (Button) objects[4], (EditText) objects[3], (TextView) objects[2], (ImageView) objects[5]);
        // -1 marks every bit dirty until invalidateAll narrows it to 1024.
        mDirtyFlags = -1;
        // Clearing each tag removes the layout marker used to find the view; iconImage later gets
        // a new tag holding its resource id.
        titleText.setTag(null);
        actionButton.setTag(null);
        inputField.setTag(null);
        mboundView0 = (FrameLayout) objects[0];
        mboundView0.setTag(null);
        mboundView6 = (CommonBinding) objects[6];
        // Registers the include as a child binding of this one.
        setContainedBinding(mboundView6);
        subtitleText.setTag(null);
        iconImage.setTag(null);
        setRootTag(root);

        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new TextChangedListener(this, 1);
        // Schedules the first pass, which wires all three listeners.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 1024, so this alone refreshes all views and
            // rewires the listeners; the include is invalidated separately.
            mDirtyFlags = 1024;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the presenter and slot 1 the view model, as registered by setPresenter and
     * setViewModel; any other slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeCommonModel((LoadingViewModel) object, fieldId);
        case 1:
            return onChangeViewModel((WalletViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each observed property id maps to its own bit, so only the matching view is rewritten. Id 0
     * is a whole-object change and sets bit 2, which every mViewModel mask contains. Unknown ids
     * return false and leave the views alone.
     */
    private boolean onChangeViewModel(WalletViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 827) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 829) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 830) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        else if (fieldId == 832) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        else if (fieldId == 828) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the presenter marks bit 1; any other field id returns false.
     */
    private boolean onChangeCommonModel(LoadingViewModel CommonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * The listeners read mCallback when an event fires, so changing it needs no listener rewiring.
     */
    public void setCallback(WalletInputCallback mCallback) {
        this.mCallback = mCallback;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(WalletViewModel mViewModel) {
        // Moves slot 1's observation to the new model, so field notifications from the previous
        // model no longer reach onFieldChange.
        updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            // Bit 2 is in every view-model mask, so all six view-model reads run on the next pass.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setPresenter(LoadingViewModel mPresenter) {
        // Same pattern for slot 0; bit 1 reaches only the include, through mask 1025.
        updateRegistration(0, mPresenter);
        this.mPresenter = mPresenter;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (667 == variableId) {
            setPresenter((LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setCallback((WalletInputCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            // Any other id leaves all variables unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that lands during this pass sets fresh bits
            // and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // Defaults apply whenever mViewModel is null: text values become null, and the input type
        // and icon id become 0.
        String viewModelHintText = null;
        boolean viewModelIsEnabled = false;
        float actionButtonAlpha = 0.0f;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        int viewModelInputType = 0;
        int viewModelIconResId = 0;
        WalletViewModel mViewModel = this.mViewModel;
        String viewModelConfirmButtonText = null;
        LoadingViewModel mPresenter = this.mPresenter;

        // 2042 is every mViewModel bit, 2 through 512 plus 1024. Each mask below is one field bit
        // plus 2 and 1024; for example 1058 = 32 + 2 + 1024 for the hint.
        if ((dirtyFlags & 2042) != 0) {
            if ((dirtyFlags & 1058) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.hintText
                    viewModelHintText = mViewModel.getHintText();
                }
            }
            // 1090 = 64 + 2 + 1024; a notification for field 832 sets 64 and rereads only the
            // input type.
            if ((dirtyFlags & 1090) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.inputType
                    viewModelInputType = mViewModel.getInputType();
                }
            }
            // With a null mViewModel, isEnabled stays false, so the button is disabled and drawn at
            // 0.3 alpha.
            if ((dirtyFlags & 1154) != 0) {
                // 1154 = 128 + 2 + 1024, so a field 227 notification updates alpha and enabled
                // state together.
                if (mViewModel != null) {
                    // read mViewModel.isEnabled
                    viewModelIsEnabled = mViewModel.isEnabled();
                }
                if((dirtyFlags & 1154) != 0) {
                    if(viewModelIsEnabled) {
                            dirtyFlags |= 4096;
                    }
                    else {
                            dirtyFlags |= 2048;
                    }
                }

                // read viewModelIsEnabled ? 1.0f : 0.3f
                actionButtonAlpha = viewModelIsEnabled ? 1.0f : 0.3f;
            }
            // 1034 = 8 + 2 + 1024 for the title (field 827), and 1042 = 16 + 2 + 1024 below for
            // the subtitle (field 829).
            if ((dirtyFlags & 1034) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.title
                    viewModelTitle = mViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 1042) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.subtitle
                    viewModelSubtitle = mViewModel.getSubtitle();
                }
            }
            // 1538 = 512 + 2 + 1024 for the icon (field 828), and 1282 = 256 + 2 + 1024 below for
            // the button text (field 228).
            if ((dirtyFlags & 1538) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.iconResId
                    viewModelIconResId = mViewModel.getIconResId();
                }
            }
            if ((dirtyFlags & 1282) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.confirmButtonText
                    viewModelConfirmButtonText = mViewModel.getConfirmButtonText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 1034) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 1154) != 0) {
            // setAlpha is applied only on SDK 11 and later, while setEnabled runs on every level.
            if(getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(actionButtonAlpha);
            }
            this.actionButton.setEnabled(viewModelIsEnabled);
        }
        // Listeners are attached only on a full rebind. They look up mCallback at event time.
        if ((dirtyFlags & 1024) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            // Only the on-text-changed slot is filled; the before-change and after-change watchers
            // are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, mCallback1, null, null);
            this.iconImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 1282) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelConfirmButtonText);
        }
        if ((dirtyFlags & 1058) != 0) {
            this.inputField.setHint(viewModelHintText);
        }
        // The input type is written only when its mask is hit and the SDK level is at least 3.
        if ((dirtyFlags & 1090) != 0 && getBuildSdkInt() >= 3) {
            this.inputField.setInputType(viewModelInputType);
        }
        // 1025 = mPresenter bit 1 plus 1024.
        if ((dirtyFlags & 1025) != 0) {
            this.mboundView6.setCommonCallbacks(mPresenter);
        }
        if ((dirtyFlags & 1042) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 1538) != 0) {
            // The resource id is stored as the icon's tag before Bindings.srcCompat receives it.
            this.iconImage.setTag(Integer.valueOf(viewModelIconResId));
            Bindings.srcCompat(this.iconImage, viewModelIconResId);
        }
        // Runs the include's pending bindings after its mPresenter was passed on above.
        ViewDataBinding.executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    @Override
    public final void handleTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // mCallback != null
        boolean callbackJavaLangObjectNull = false;
        // mCallback
        com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback mCallback = this.mCallback;

        // Only one text listener exists, so sourceId is not checked; just the new text is passed
        // on, and the start, before and count arguments are dropped.
        callbackJavaLangObjectNull = (mCallback) != (null);
        if (callbackJavaLangObjectNull) {
            mCallback.onTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 is the action button and 3 the icon, matching the ClickListener ids from the
        // constructor; with a null mCallback either tap does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // callback_1 != null
                boolean callback_1JavaLangObjectNull = false;
                // mCallback
                com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback mCallback = this.mCallback;
                // mViewModel
                com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel mViewModel = this.mViewModel;
                // callback_1 != null && mViewModel != null
                boolean callback_1ViewModelJavaLangObjectNull = false;

                callback_1JavaLangObjectNull = (mCallback) != (null);
                // Submit fires only when both mCallback and mViewModel are set. The text comes from
                // mViewModel.getText, not from the field.
                callback_1ViewModelJavaLangObjectNull = (callback_1JavaLangObjectNull) && ((mViewModel) != (null));
                if (callback_1ViewModelJavaLangObjectNull) {
                    mCallback.onTextSubmitted(mViewModel.getText());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback_3 != null
                boolean callback_3JavaLangObjectNull = false;
                // mCallback
                com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback mCallback = this.mCallback;

                callback_3JavaLangObjectNull = (mCallback) != (null);
                if (callback_3JavaLangObjectNull) {
                    // The tapped view itself is handed to the callback.
                    mCallback.onViewTapped(callbackArg_0);
                }
                break;
            }
        }
    }
}
