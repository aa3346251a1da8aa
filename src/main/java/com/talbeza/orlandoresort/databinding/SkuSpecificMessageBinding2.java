/*
 * Binds a message dialog to an observable view model. Title, body, confirm text, cancel text and
 * the cancellation flag each have their own property bit, and executeBindings refreshes only the
 * views whose masks match the pending bits. Four click listeners with source ids 1 to 4
 * (container, close button, confirm button, cancel button) all lead into handleClick, which calls
 * onConfirm() on the dialog callback for id 3 and cancel() for ids 1, 2 and 4. The callback is
 * read when a click happens, so setting it marks bit 0x2, which no refresh mask covers. Listeners
 * and the body's movement method are attached only in a full pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageViewModel;

public class SkuSpecificMessageBinding2 extends com.talbeza.orlandoresort.databinding.SkuSpecificMessageBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so a pending check made before invalidateAll still reports work.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView body;

    private final android.view.View.OnClickListener confirmListener;
    private final android.view.View.OnClickListener containerListener;
    private final android.view.View.OnClickListener closeListener;
    private final android.view.View.OnClickListener cancelListener;
    public SkuSpecificMessageBinding2(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: index 0 is the container, index 3 the body, and indexes 1, 5, 4
        // and 2 are handed to the base class in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkuSpecificMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.body = (android.widget.TextView) bindings[3];
        this.body.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        containerListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        closeListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        cancelListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask, so the first pass reads all five properties; it is
                // also the only bit that attaches the listeners and the movement method.
                mDirtyFlags = 0x80L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, registered by setViewModel, is observed.
                return onModelFieldChanged((SkuSpecificMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(SkuSpecificMessageViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed; bit 0x1 is in every property mask, so
            // every property is re-read.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each field id here sets one bit, as the masks in executeBindings test them: 1274 the
            // title (0x4), 122 the body (0x8), 228 the confirm text (0x10), 151 the cancel text
            // (0x20), 57 the cancellation flag (0x40).
            case 1274: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 122: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 228: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 151: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Taking and clearing the flags under the lock means that changes arriving mid-pass
            // set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCancelButtonText = null;
        java.lang.String modelBody = null;
        boolean modelAllowsCancellation = false;
        java.lang.String modelConfirmButtonText = null;
        java.lang.String modelTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageViewModel model = viewModel;

        // 0xfd is every bit except 0x2, so a callback change alone skips all reads.
        if ((dirtyFlags & 0xfdL) != 0) {



                // Each property mask is 0x80 plus 0x1 plus the property's own bit; for example the
                // title uses 0x85 = 0x80 + 0x4 + 0x1.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                }
                // A null model leaves this flag false and every string null, so setVisible gets
                // false and the texts get null.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (model != null) {
                            // read model.allowsCancellation
                            modelAllowsCancellation = model.isAllowsCancellation();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (model != null) {
                            // read model.confirmButtonText
                            modelConfirmButtonText = model.getConfirmButtonText();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (model != null) {
                            // read model.cancelButtonText
                            modelCancelButtonText = model.getCancelButtonText();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (model != null) {
                            // read model.body
                            modelBody = model.getBody();
                        }
                }
        }
        // These never depend on the model, so only the full-refresh bit sets them and a model
        // change does not re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.closeButton.setOnClickListener(closeListener);
            this.container.setOnClickListener(containerListener);
            this.body.setMovementMethod(com.talbeza.orlandoresort.view.textview.LinkMovementMethod.getInstance());
            this.cancelButton.setOnClickListener(cancelListener);
            this.confirmButton.setOnClickListener(confirmListener);
        }
        // The body goes through the app's Bindings.setText, not the standard text adapter used for
        // the other texts, and it has the link movement method set above.
        if ((dirtyFlags & 0x89L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.body, modelBody);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.cancelButton, modelCancelButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Example: a change to field 57 leaves dirtyFlags at 0x40; only the 0xc1 mask matches,
            // so the cancel button's visibility updates and its text (mask 0xa1) stays as it is.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.cancelButton, modelAllowsCancellation);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, modelConfirmButtonText);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, modelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View view) {

        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull2 = false;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull1 = false;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull3 = false;
        // Read once per click, so the most recently set callback is used; when it is null the
        // click does nothing.
        com.talbeza.orlandoresort.controller.userinterface.ice_tickets.SkuSpecificMessageDialogFragment.DialogCallback actionHandler = dialogCallback;



        // Ids 1, 2 and 4 (container, close, cancel) call cancel(); only id 3, the confirm
        // listener, calls onConfirm(). Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                // if actionHandler != null
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.cancel();
                }
                break;
            }
            case 2: {
                actionHandlerJavaLangObjectNull2 = (actionHandler) != (null);
                // if actionHandler != null
                if (actionHandlerJavaLangObjectNull2) {
                    actionHandler.cancel();
                }
                break;
            }
            case 3: {
                actionHandlerJavaLangObjectNull1 = (actionHandler) != (null);
                // if actionHandler != null
                if (actionHandlerJavaLangObjectNull1) {
                    actionHandler.onConfirm();
                }
                break;
            }
            case 4: {
                actionHandlerJavaLangObjectNull3 = (actionHandler) != (null);
                // if actionHandler != null
                if (actionHandlerJavaLangObjectNull3) {
                    actionHandler.cancel();
                }
                break;
            }
        }
    }
    /**
     * Accepts id 147 for the callback and id 283 for the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setDialogCallback((com.talbeza.orlandoresort.controller.userinterface.ice_tickets.SkuSpecificMessageDialogFragment.DialogCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the callback and marks 0x2, then requests a rebind that updates no view, since no
     * view reads the callback.
     */
    @Override
    public void setDialogCallback(com.talbeza.orlandoresort.controller.userinterface.ice_tickets.SkuSpecificMessageDialogFragment.DialogCallback ActionHandler) {
        this.dialogCallback = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageViewModel Model) {
        // Moves slot-0 observation to the new model before storing it, so the old model's changes
        // stop arriving.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.body
        flag 4 (0x10L): model.confirmButtonText
        flag 5 (0x20L): model.cancelButtonText
        flag 6 (0x40L): model.allowsCancellation
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
