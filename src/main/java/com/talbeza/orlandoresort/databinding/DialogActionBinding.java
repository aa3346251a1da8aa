/*
 * Binds a DialogModel to a dialog layout of icon, title, message and a tappable foreground layout,
 * and passes taps on that layout to the model. setDialogModel and observable field changes on the
 * model set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and pushes only the affected values to the views. Bit 0x1 marks a new model, 0x2 to 0x20
 * each mark one model field, and 0x40 marks a full invalidation, which is the only case that also
 * attaches the click listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout;
import com.solranex.globaldesign.util.ViewExtensions;

public class DialogActionBinding extends DialogBinding implements ClickListener.ClickHandler {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40, which
     * every mask in executeBindings includes, so the first pass binds every view.
     */
    private long mDirtyFlags = -1;
    // callbacks
    private final View.OnClickListener mClickCallback;

    public DialogActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields, since only the dialog model is
        // observed, at local id 0; the indices follow mapBindings over five views, with the root
        // ConstraintLayout at index 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ForegroundLinearLayout) bindings[3]
        );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.containerLayout.setTag(null);
        this.foregroundLayout.setTag(null);

        setRootTag(root);

        // Built once and reused for every click, routing back to handleClick with source id 1; it
        // is assigned ahead of invalidateAll so it exists by the time the full pass at 0x40 sets
        // it on the foreground layout.
        mClickCallback = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR: any earlier field bits are dropped because 0x40 on its
        // own already selects every view update.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDialogDirtyFlags((DialogModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each known field id maps to one bit, and each bit feeds one view mask in executeBindings;
     * for example id 87 sets 0x4, which only the mask 0x45 includes, so only title gravity and
     * foreground visibility are rebound. Unknown ids return false and leave the flags untouched.
     */
    private boolean updateDialogDirtyFlags(DialogModel dialogModel, int ingnored) {
        switch (ingnored) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 523: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 87: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 748: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 431: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 272: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    // callbacks
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so replacing it through setDialogModel redirects clicks
        // without touching the listener; with no model the click does nothing, and sourceId is not
        // checked because this binding creates a single callback.
        DialogModel localDialogModel = this.mDialogModel;
        // model != null
        boolean isDialogNotNull = localDialogModel != null;
        if (isDialogNotNull) {
            localDialogModel.onActionClick();
        }
    }


    /**
     * Sets the data binding variable with the given id.
     *
     * @param variableId    The id of the data binding variable
     * @param variable      The value of the data binding variable
     * @return {@code false} if this binding has no variable with the given id
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 283 is the only variable id accepted; any other id returns false, and a value of the
        // wrong type fails the cast with a ClassCastException.
        if (283 == variableId) {
            setDialogModel((DialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the passed {@link DialogModel} variable, observes it
     * and requests a rebind through {@link #requestRebind()}.
     *
     * @param variable The data binding variable for the {@code dialogModel}
     */
    @Override
    public void setDialogModel(DialogModel variable) {
        // Observation is registered under local id 0, which onFieldChange routes to
        // updateDialogDirtyFlags; bit 0x1 is in every field mask, so a new model rebinds icon,
        // alignment, title, typeface and message, but not the click listener.
        updateRegistration(0, variable);
        this.mDialogModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Binds the values of the {@link DialogModel} whose flags are dirty to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleDataText = null;
        String messageDataText = null;
        int alignGravity = 0;
        boolean messageVisible = false;
        int iconSourceRes = 0;
        Typeface titleTypeface = null;

        // Taking and clearing the flags under the lock means changes that arrive while binding set
        // fresh bits and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogModel localDialogModel = this.mDialogModel;

        boolean isModelEventDirty = (dirtyFlags & 0x7fL) != 0;

        if (isModelEventDirty) {
            boolean isMessageVisibilityDirty = (dirtyFlags & 0x45L) != 0;

            // --> title alignment and action visibility dirty
            if (isMessageVisibilityDirty) {
                boolean hasMessage = false;
                // model != null
                boolean isModelNotNull = localDialogModel != null;
                // A null model leaves each value at its default (0, null or false), and those
                // defaults are still written to every view whose bits are dirty.
                if (isModelNotNull) {
                    hasMessage = localDialogModel.isCentered();
                }
                if (isMessageVisibilityDirty) {
                    if (hasMessage) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // Worked case: isCentered true gives CENTER_HORIZONTAL and hides the foreground
                // layout; false, or a null model, gives START and shows it.
                messageVisible = hasMessage;
                // centered title when set, start-aligned otherwise
                alignGravity = messageVisible ? Gravity.CENTER_HORIZONTAL : Gravity.START;
                // the action layout is shown only when not set
                messageVisible = !messageVisible;
            }

            // 0x49 combines full invalidation, a new model and the field bit 0x8; the typeface,
            // message and icon checks below follow the same pattern with 0x10, 0x20 and 0x2.
            boolean isDataTitleDirty = (dirtyFlags & 0x49L) != 0;
            // --> title dirty
            if (isDataTitleDirty) {
                // model != null
                boolean isModelNotNull = localDialogModel != null;
                if (isModelNotNull) {
                    titleDataText = localDialogModel.getTitle();
                }
            }

            boolean isTitleTypefaceDirty = (dirtyFlags & 0x51L) != 0;
            // --> title typeface dirty
            if (isTitleTypefaceDirty) {
                // model != null
                boolean isMessageModelNotNull = localDialogModel != null;
                if (isMessageModelNotNull) {
                    titleTypeface = localDialogModel.getTitleTypeface();
                }
            }

            boolean isDataMessageDirty = (dirtyFlags & 0x61L) != 0;
            // --> message dirty
            if (isDataMessageDirty) {
                // model != null
                boolean isMessageModelNotNull = localDialogModel != null;
                if (isMessageModelNotNull) {
                    messageDataText = localDialogModel.getMessage();
                }
            }


            boolean isIconDirty = (dirtyFlags & 0x43L) != 0;
            // --> icon dirty
            if (isIconDirty) {
                // model != null
                boolean isMessageModelNotNull = localDialogModel != null;
                if (isMessageModelNotNull) {
                    iconSourceRes = localDialogModel.getIcon();
                }
            }
        }

        // --> icon dirty
        if ((dirtyFlags & 0x43L) != 0) {
            // image source res
            Bindings.srcCompat(this.iconImage, iconSourceRes);
        }
        // --> title alignment and action visibility dirty
        if ((dirtyFlags & 0x45L) != 0) {
            this.titleText.setGravity(alignGravity);
            ViewExtensions.setVisible(this.foregroundLayout, messageVisible);
        }
        // --> title dirty
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleDataText);
        }
        // --> title typeface dirty
        if ((dirtyFlags & 0x51L) != 0) {
            this.titleText.setTypeface(titleTypeface);
        }
        // --> message dirty
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageDataText);
        }
        // --> callback dirty
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full invalidation sets 0x40, so the listener is attached after construction
            // or an explicit invalidateAll and is never replaced by model changes.
            this.foregroundLayout.setOnClickListener(mClickCallback);
        }
    }
}
