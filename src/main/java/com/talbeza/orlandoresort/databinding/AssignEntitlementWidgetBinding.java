/*
 * Binds a confirmation widget for assigning an entitlement after a scan. A name view model fills
 * the title and decides whether the subtitle shows, and a config object supplies the subtitle and
 * both button labels with their content descriptions. Two click listeners forward taps to a scan
 * callback. Only the name view model is observed, so config and callback changes apply only when
 * their setters run. executeBindings consumes the dirty mask and rewrites only the views whose
 * bits are set, while handleClick reads the callback at tap time.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.ScanFinishedCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.NameViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

/**
 * Implements the click handler so the two ClickListener objects built in the constructor can call
 * handleClick with their source ids.
 */
public class AssignEntitlementWidgetBinding extends AssignEntitlementBinding6 implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The check mark image has an id but no expression. Mapping it to index 5 lets bindings[5]
        // be passed to the superclass as an ImageView field.
        viewsWithIds.put(com.talbeza.hollywoodresort.R.id.check_mark_image, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public AssignEntitlementWidgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private AssignEntitlementWidgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used by the view model; the five views passed up
        // become the superclass fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.mConfirmButton.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.mCancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask and is the only bit in the mask that attaches the click
                // listeners. The listeners are therefore set on the first pass after construction,
                // and again only after another full invalidation.
                mDirtyFlags = 0x10L;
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
        if (147 == variableId) {
            setCallback((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.ScanFinishedCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.NameViewModel) variable);
        }
        else if (1309 == variableId) {
            setConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(ScanFinishedCallback Callback) {
        // No registration is made here and no view write is gated by bit 0x2. handleClick reads
        // mCallback at tap time, so a new callback works without a rebind, and a null one makes
        // both taps do nothing.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(NameViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setConfig(TridionConfig Config) {
        // The config is not observed, so changes inside an existing config object show only after
        // setConfig runs again or after a full invalidation.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldGeneral0((NameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldGeneral0(NameViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 726 sets 0x8, which mask 0x19 covers, so a name change alone re-reads the name
            // and re-evaluates the subtitle's visibility. Any other field id returns false and
            // triggers no pass.
            case 726: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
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
        java.lang.String viewModelName = null;
        boolean visible = false;
        java.lang.String viewModelConfigWalletScanAssignAssignedFinishStrings = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.NameViewModel viewModel = mViewModel;
        java.lang.String viewModelConfigGeneralScanMoreStrings = null;
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig config = mConfig;
        java.lang.String viewModelConfigWalletScanAssignAssignedStrings = null;
        java.lang.String viewModelConfigGeneralScanMoreVoiceOvers = null;
        java.lang.String viewModelConfigWalletScanAssignAssignedFinishVoiceOvers = null;
        java.lang.String viewModelConfigWalletScanAssignAssignedVoiceOvers = null;

                if (
                            (dirtyFlags & 0x19L) != 0) {
        if(viewModel != null)   { 
               viewModelName = viewModel.getName();
        }
            // Visibility follows the name: an empty or null name hides the subtitle. A null view
            // model also leaves the name null, so the title is cleared.
            visible = !TextUtils.isEmpty(viewModelName);
            }

                if (
                            (dirtyFlags & 0x14L) != 0) {
        // All six config strings are read together because one bit covers the whole config. With a
        // null config they all stay null, so the subtitle text, button texts and content
        // descriptions are cleared.
        if(config != null)   { 
               viewModelConfigWalletScanAssignAssignedStrings = config.getWalletScanAssignAssigned();
               viewModelConfigGeneralScanMoreStrings = config.getGeneralScanMore();
               viewModelConfigWalletScanAssignAssignedVoiceOvers = config.getWalletScanAssignAssignedVoiceOver();
               viewModelConfigWalletScanAssignAssignedFinishVoiceOvers = config.getWalletScanAssignAssignedFinishVoiceOver();
               viewModelConfigGeneralScanMoreVoiceOvers = config.getGeneralScanMoreVoiceOver();
               viewModelConfigWalletScanAssignAssignedFinishStrings = config.getWalletScanAssignAssignedFinish();
        }
        }
        if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, viewModelName);
        com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mSubtitle, visible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
        // The content descriptions are applied only when the build SDK level is 4 or higher; the
        // three setText calls below run regardless.
        if(getBuildSdkInt() >= 4) {
        this.mSubtitle.setContentDescription(viewModelConfigWalletScanAssignAssignedVoiceOvers);
        this.mConfirmButton.setContentDescription(viewModelConfigWalletScanAssignAssignedFinishVoiceOvers);
        this.mCancelButton.setContentDescription(viewModelConfigGeneralScanMoreVoiceOvers);
        }
        // The subtitle's text comes from the config while its visibility comes from the name, so
        // it can hold text and still be hidden.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, viewModelConfigWalletScanAssignAssignedStrings);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConfirmButton, viewModelConfigWalletScanAssignAssignedFinishStrings);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCancelButton, viewModelConfigGeneralScanMoreStrings);
        }
        if ((dirtyFlags & 0x10L) != 0) {
        this.mConfirmButton.setOnClickListener(mCallback2);
        this.mCancelButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.ScanFinishedCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull_1 = false;

        // Each branch checks the callback for null at tap time, so a tap with no callback set does
        // nothing. Any source id other than 1 or 2 is ignored.
        if(sourceId == 2) {
            // callback != null
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.onFinishedScanning();
            }
        }
        else if(sourceId == 1) {
            // callback != null
            callbackJavaLangObjectNull_1 = (callback) != (null);
            if (callbackJavaLangObjectNull_1) {
                callback.onScanMore();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): config
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
