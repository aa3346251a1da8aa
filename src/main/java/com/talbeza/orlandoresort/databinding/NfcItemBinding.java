/*
 * Binds one NFC status row, with icon, three texts and a tappable call to action, to an observed
 * NfcScanObservable and forwards taps to an NfcEventListener. Each observed property sets its own
 * dirty bit, and executeBindings re-reads only the getters whose masks match. The listener is not
 * observed and only handleClick reads it, so it can be replaced at any time without a rebind. The
 * click listener is attached once, on the full-rebind bit 0x80.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only one ClickListener exists, so handleClick does not need to look at the callback id.
 */
public class NfcItemBinding extends NfcBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_BY_ID;
    static {
        INCLUDES = null;
        VIEWS_BY_ID = null;
    }
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 status replaced, 0x2 callbacks, 0x4 icon, 0x8 header, 0x10 body, 0x20 CTA enabled,
     * 0x40 CTA text, 0x80 full rebind.
     */
    private long dirtyFlags = -1L;

    public NfcItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Five slots: 0 the ConstraintLayout container, 1 the icon, 2 actionText, 3 titleText, 4
        // messageText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID));
    }

    private NfcItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observed local, the status object registered under id 0 in setNfcStatus.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 147 sets the click callbacks, 283 sets the status; any other id returns false.
        if (147 == variableId) {
            setNfcCallbacks((com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcEventListener) variable);
        }
        else if (283 == variableId) {
            setNfcStatus((com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNfcCallbacks(final com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcEventListener nfcCallbacks) {
        this.mNfcCallbacks = nfcCallbacks;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, so this only schedules a pass that leaves the
            // views as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setNfcStatus(final com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanObservable nfcStatus) {
        // Observes the new status under local id 0 so that its property changes come back through
        // onFieldChange.
        updateRegistration(0, nfcStatus);
        this.mNfcStatus = nfcStatus;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNfcViewModel((com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNfcViewModel(com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanObservable nfcViewModel, int fieldId) {
        // Maps a property id to its bit: 739 icon (0x4), 738 header (0x8), 735 body (0x10), 736
        // CTA enabled (0x20), 737 CTA text (0x40). Field 0 counts as a full replacement (0x1).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 739: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 738: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 735: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 736: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 737: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int nfcIconResId = 0;
        boolean nfcStatusCtaEnabled = false;
        com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanObservable nfcStatus = this.mNfcStatus;
        int nfcStatusCtaEnabledViewINVISIBLEViewVISIBLE = 0;
        java.lang.String nfcStatusBody = null;
        java.lang.String nfcStatusCtaText = null;
        java.lang.String nfcStatusHeader = null;

        // 0xfd is every bit except 0x2, because the callbacks need no view update.
        if ((dirtyFlags & 0xfdL) != 0) {


                if ((dirtyFlags & 0x91L) != 0) {
                    if (nfcStatus != null) {
                        // read nfcStatus.body
                        nfcStatusBody = nfcStatus.getNfcScanBody();
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (nfcStatus != null) {
                        // read nfcStatus.ctaText
                        nfcStatusCtaText = nfcStatus.getNfcScanCtaText();
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (nfcStatus != null) {
                        // read nfcStatus.ctaEnabled
                        nfcStatusCtaEnabled = nfcStatus.getCtaEnabled();
                    }
                    // These bits are added only to the local copy, which has already been taken
                    // from the field.
                    dirtyFlags |= nfcStatusCtaEnabled ? 0x200L : 0x100L;
                    // read boolean ? View.INVISIBLE : View.VISIBLE
                    nfcStatusCtaEnabledViewINVISIBLEViewVISIBLE = ((nfcStatusCtaEnabled) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (nfcStatus != null) {
                        // read nfcStatus.header
                        nfcStatusHeader = nfcStatus.getHeader();
                    }
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        if (nfcStatus != null) {
                            // read nfcStatus.iconResId
                            nfcIconResId = nfcStatus.getIconResId();
                        }
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The body text goes into titleText, and the header goes into actionText below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nfcStatusBody);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.titleText.setVisibility(nfcStatusCtaEnabledViewINVISIBLEViewVISIBLE);
            this.messageText.setVisibility(nfcStatusCtaEnabledViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener goes on messageText, which is also the view that shows the CTA text.
            this.messageText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, nfcStatusCtaText);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, nfcStatusHeader);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // A null status leaves nfcIconResId at 0, and that 0 is still passed to srcCompat.
            com.talbeza.orlandoresort.view.binding.Bindings.srcCompat(this.icon, nfcIconResId);
        }
    }

    @Override
    public final void handleClick(final int callbackId, final android.view.View sourceView) {
        // nfcCallbacks
        final com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcEventListener nfcCallbacks = this.mNfcCallbacks;
        // nfcCallbacks != null
        boolean nfcCallbacksJavaLangObjectNull = false;


        // A tap with no callbacks set does nothing.
        nfcCallbacksJavaLangObjectNull = (nfcCallbacks) != (null);
        if (nfcCallbacksJavaLangObjectNull) {


            nfcCallbacks.onEvent();
        }
    }
}
