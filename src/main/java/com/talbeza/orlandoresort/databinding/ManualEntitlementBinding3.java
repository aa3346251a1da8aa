/*
 * Binds a ScanFailViewModel to a title, a message and a scan button, and reports a button tap to a
 * WalletSlotCallback together with the view model's index. Setters and property changes OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears those bits and updates
 * only the views whose masks match. Each text and each accessibility description has its own bit,
 * so a change to one voice-over string reapplies only that view's content description. The button
 * listener is attached on full invalidation and reads the callback and the view model at tap time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanFailViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class ManualEntitlementBinding3 extends ManualEntitlementBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * This is the only click listener; handleClick ignores its source id because only the scan
     * button uses it.
     */
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public ManualEntitlementBinding3(DataBindingComponent root, View view) {
        // The 4 counts the mapped views: the root layout, the title, the message and the scan
        // button.
        this(root, view, ViewDataBinding.mapBindings(root, view, 4, sIncludes, sViewsWithIds));
    }

    private ManualEntitlementBinding3(DataBindingComponent root, View view,
                                      Object[] bindings) {
        // One observable slot, slot 0, which setViewModel registers and onFieldChange handles.
        super(root, view, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[3]
        );
        // The tags were needed only for mapBindings to find these views, so they are cleared here.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanButton.setTag(null);
        setRootTag(view);
        // listeners
        this.mCallback = new ClickListener(this, 1);
        // Sets the full-invalidation bit, so the first pass fills all three views and attaches the
        // button listener.
        invalidateAll();
    }

    // Sets the dirty flag for the view-model property that changed.
    private boolean onChangeViewModel(ScanFailViewModel mViewModel, int fieldId) {
        // Field id 0 sets only 0x1, which appears in every read mask, so it refreshes all six
        // values. Every other known id maps to one bit. For example, 1347 sets 0x20, and only the
        // 0x121 mask matches it, so the next pass resets just the message text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1350) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1349) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1348) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 1347) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 993) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 992) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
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
            // 0x100 alone matches every mask in executeBindings, so the finer bits are dropped
            // rather than kept.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a change from any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ScanFailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // callback
        WalletSlotCallback callback = this.mSlotCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // mViewModel
        ScanFailViewModel mViewModel = this.mViewModel;
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callback) != (null);
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // The tap is dropped if either the callback or the view model is missing. Otherwise the
        // view model's index is read at tap time and reported.
        if (callbackJavaLangObjectNull && viewModelJavaLangObjectNull) {
            callback.onSlotSelected(mViewModel.getIndex());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the callback and view-model ids; any other id returns false.
        if (147 == variableId) {
            setCallbacks((WalletSlotCallback) variable);
        } else if (283 == variableId) {
            setViewModel((ScanFailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallbacks(WalletSlotCallback callback) {
        this.mSlotCallback = callback;
        synchronized (this) {
            // 0x2 appears in no mask in executeBindings, so a new callback changes no view;
            // handleClick reads it on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(ScanFailViewModel mViewModel) {
        // Moves observation to the new view model before storing it, so only its property changes
        // reach onFieldChange.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock so that changes during this pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelManualEntryFailureVoiceOver = null;
        String viewModelScanVoiceOver = null;
        String viewModelFailureMessage = null;
        String viewModelManualEntryFailure = null;
        ScanFailViewModel mViewModel = this.mViewModel;
        String viewModelTitle = null;
        String viewModelFailureMessageVoiceOver = null;

        // 0x1fd covers every bit except the callbacks bit 0x2. With a null view model all six
        // strings stay null and are still applied, which clears the texts and descriptions.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.title
                    viewModelTitle = mViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.scanVoiceOver
                    viewModelScanVoiceOver = mViewModel.getScanVoiceOver();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.manualEntryFailureVoiceOver
                    viewModelManualEntryFailureVoiceOver = mViewModel.getManualEntryFailureVoiceOver();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.failureMessageVoiceOver
                    viewModelFailureMessageVoiceOver = mViewModel.getFailureMessageVoiceOver();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.failureMessage
                    viewModelFailureMessage = mViewModel.getFailureMessage();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.manualEntryFailure
                    viewModelManualEntryFailure = mViewModel.getManualEntryFailure();
                }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Content descriptions are set only when the build SDK value is at least 4. The
            // title's description comes from the manual-entry voice-over string, and its visible
            // text comes from manualEntryFailure.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.titleText.setContentDescription(viewModelManualEntryFailureVoiceOver);
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelManualEntryFailure);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.messageText.setContentDescription(viewModelFailureMessageVoiceOver);
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelFailureMessage);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The scan button's description comes from scanVoiceOver, and its text is the view
            // model's title.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.scanButton.setContentDescription(viewModelScanVoiceOver);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener is attached only on full invalidation, because it reads the callback
            // and the view model when tapped.
            this.scanButton.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.scanButton, viewModelTitle);
        }
    }
}
