/*
 * Binds a scan-entitlement screen. A view model supplies the title, subtitle and button text, plus
 * content descriptions for the button, title, subtitle and icon, and a callbacks object handles
 * the button press. Setters and model change notifications set bits in dirtyFlags under the object
 * lock and request a rebind; executeBindings then takes the bits and updates only the views each
 * bit covers. The button's listener is a ClickListener that calls back into handleClick, which
 * forwards to whatever callbacks object is current at the moment of the click.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class ScanEntitlementBindingImpl2 extends ScanEntitlementBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Maps the view with this id to binding slot 5, which the constructor casts to the
        // ScrollView; the other slots are found by binding tags.
        viewIdMap.put(org.cocos2dx.lib.R.id.scrollView, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    public ScanEntitlementBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the icon, title, subtitle and button tagged 1 to 4, and the
        // id-mapped scroll view at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ScanEntitlementBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by setScanEntitlementViewModel; the callbacks object is not
        // observed.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ScrollView) bindings[5]
        );
        // Only tagged views have their binding tags cleared; the scroll view was found by id and
        // gets no setTag call.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is the full-invalidate bit and is part of every view mask, so the next pass
            // rewrites every view and attaches the click listener.
            dirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 147 takes the callbacks and 283 the view model; anything else returns false.
        if (147 == variableId) {
            setScanEntitlementCallbacks((ScanEntitlementCallbacks2) variable);
        }
        else if (283 == variableId) {
            setScanEntitlementViewModel((ScanEntitlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScanEntitlementCallbacks(@Nullable ScanEntitlementCallbacks2 callbacks) {
        // Sets 0x2, which no mask in executeBindings tests, so a new callbacks object changes no
        // view. handleClick picks it up by reading mCallbacks at click time.
        this.mCallbacks = callbacks;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setScanEntitlementViewModel(@Nullable ScanEntitlementViewModel viewModel) {
        // Moves the slot-0 registration to the new model, so its notifications arrive through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ScanEntitlementViewModel) object, fieldId);
            default:
                return false;
            }
    }
    private boolean onChangeViewModel(ScanEntitlementViewModel ViewModel, int fieldId) {
        // Field id 0 counts as a change to all properties. The other seven ids each set one bit
        // from 0x4 to 0x100, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1277) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 712) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step keeps changes that land mid-pass for
            // the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTitleDescription = null;
        java.lang.String viewModelButton = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel viewModel = mViewModel;
        java.lang.String viewModelImageDescription = null;
        java.lang.String viewModelButtonDescription = null;
        java.lang.String viewModelSubtitleDescription = null;

        // 0x3fd covers every bit except the callbacks bit 0x2.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Each mask is 0x200 | 0x1 | one property bit. Example: field 268 sets 0x80; since
            // 0x80 & 0x281 is non-zero, only getCloseVoiceOver is read and it becomes the button's
            // content description.
            if ((dirtyFlags & 0x281L) != 0) {
                    // With a null model every local stays null, and the null texts and
                    // descriptions are still written to the views.
                    if (viewModel != null) {
                        viewModelButtonDescription = viewModel.getCloseVoiceOver();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitleDescription = viewModel.getMessageVoiceOver();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getMessage();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                    if (viewModel != null) {
                        viewModelTitleDescription = viewModel.getHeader();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (viewModel != null) {
                        viewModelImageDescription = viewModel.getInlineError();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        viewModelButton = viewModel.getContinueButton();
                    }
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
                // api target 4

                if (getBuildSdkInt() >= 4) {
                    this.submitButton.setContentDescription(viewModelButtonDescription);
                }
        }
        // Only a full invalidation attaches the listener; model and callback changes leave it as
        // it is.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.submitButton.setOnClickListener(clickCallback);
        }
        // The button text and its content description come from separate getters with separate
        // bits, so either can change alone.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelButton);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(viewModelTitleDescription);
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(viewModelSubtitleDescription);
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        // The icon's content description comes from getInlineError.
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(viewModelImageDescription);
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): viewModel image content description
        flag 3 (0x8L): viewModel title content description
        flag 4 (0x10L): viewModel title
        flag 5 (0x20L): viewModel subtitle content description
        flag 6 (0x40L): viewModel subtitle
        flag 7 (0x80L): viewModel button content description
        flag 8 (0x100L): viewModel button text
        flag 9 (0x200L): null
    flag mapping end*/
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbacks
        com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2 callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull1 = false;



        // With no callbacks set the click is dropped. sourceId is not checked, since this binding
        // creates just one ClickListener.
        callbacksJavaLangObjectNull1 = (callbacks) != (null);
        if (callbacksJavaLangObjectNull1) {


            callbacks.onAllowCameraAccess();
        }
    }
}
