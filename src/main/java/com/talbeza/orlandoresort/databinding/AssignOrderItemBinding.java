/*
 * Binds one assignable order item row to an AssignOrderItemViewModel and an
 * AssignPartyMemberActions handler through the androidx data binding runtime. Setters and observed
 * property changes OR bits into mDirtyFlags under the object's lock, and requestRebind later runs
 * executeBindings. That method takes and clears those bits, reads only the model getters whose
 * bits are set, and writes only the matching views. The model is observed as local field 1 and its
 * nested assignable order item as local field 0, so changes on either reach onFieldChange. Clicks
 * on three views go through ClickListener source ids into handleClick, which reads the current
 * handler and model when the click fires.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.model.state.assignments.data.AssignableOrderItemModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class AssignOrderItemBinding extends PartyMemberItemBinding implements ClickListener.ClickHandler {

    /**
     * Both are passed to mapBindings as null, so it gets no included-layout table and no extra id
     * table for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Each bit stands for one source of change (see onChangeModel and the setters), and 0x1000
     * means everything. It starts at -1, with every bit set, until the constructor's invalidateAll
     * replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public AssignOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the ten bound views of the root into an array whose indices the private
        // constructor casts to the view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AssignOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: 0 for the assignable order item and 1 for
        // the view model. The array order fixes which view each field gets, e.g. index 1 is the
        // check box and index 0 the container.
        super(bindingComponent, root, 2, (CheckBox)bindings[1], (RelativeLayout)bindings[0], (EditText)bindings[9], (ImageView)bindings[8], (TextView)bindings[7], (RelativeLayout)bindings[6], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);

        // Clearing the tags drops the markers left on the views by mapping.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.nameField.setTag(null);
        this.removeIcon.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.seatText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that handleClick switches on: 1 for the container, 2
        // for the remove icon and 3 for the name field, as wired in executeBindings.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        // Marks everything invalid so the first executeBindings reads every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x4 from setHandler, even though
            // executeBindings writes no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, a bit included in every mask executeBindings tests, so the next pass
            // rewrites every view and reattaches the listeners.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration: 0 for the nested assignable
        // order item and 1 for the model. Returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAssignableOrderItem((AssignableOrderItemModel) object, fieldId);
            case 1:
                return onChangeModel((AssignOrderItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAssignableOrderItem(AssignableOrderItemModel AssignableOrderItem, int fieldId) {
        switch (fieldId) {
            // Any change to the assignable order item sets 0x1. In executeBindings this bit only
            // refreshes the nested registration (mask 0x1003); no view is written from 0x1 alone.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(AssignOrderItemViewModel model, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed, so bit 0x2, which is part of every model
            // read in executeBindings, is set.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // 0x8 feeds both the selection block (mask 0x100a) and the dob visibility (mask
            // 0x110a).
            case 1039: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // 0x10 reaches only headerLine1 on the status text.
            case 505: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // One property marks several bits: 0x1b0 is 0x10 | 0x20 | 0x80 | 0x100, so
            // headerLine1, headerLine2, headerLine3 and the dob-required visibility are all
            // refreshed.
            case 83: {
                synchronized (this) {
                    mDirtyFlags |= 0x1b0L;
                }
                return true;
            }
            // 0x20 reaches only headerLine2 on the price text.
            case 506: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // 0x40 refreshes the ticket validity text and its visibility.
            case 1265: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // 0x80 refreshes headerLine3 on the seat text and its visibility.
            case 508: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // 0x100 re-reads dobRequired and so the content layout's visibility.
            case 330: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // 0x200 refreshes the dob label on the title text.
            case 281: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // 0x400 refreshes the dob format used as the name field's hint.
            case 280: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // 0x800 refreshes the dob text in the name field.
            case 331: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        // Any other property id returns false and causes no rebind.
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the listeners made in the constructor; an id other than 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // userInterfaceHandler
                com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions userInterfaceHandler = mActions;
                // userInterfaceHandler != null
                boolean userInterfaceHandlerJavaLangObjectNull = false;

                // With no handler set, the remove-icon click is ignored.
                userInterfaceHandlerJavaLangObjectNull = (userInterfaceHandler) != (null);
                if (userInterfaceHandlerJavaLangObjectNull) {

                    userInterfaceHandler.showDobTooltip();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel model = mViewModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // Flips the selection on the model. The row's views change only if the model
                    // reports this through an observed property, which onChangeModel turns into
                    // dirty bits.
                    model.setSelected(!model.isSelected());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // userInterfaceHandler
                com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions userInterfaceHandler = mActions;
                // model
                com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel model = mViewModel;
                // userInterfaceHandler != null
                boolean userInterfaceHandlerJavaLangObjectNull = false;

                userInterfaceHandlerJavaLangObjectNull = (userInterfaceHandler) != (null);
                if (userInterfaceHandlerJavaLangObjectNull) {

                    // The model is passed as read, possibly null; only the handler is checked.
                    userInterfaceHandler.showBirthdatePicker(model);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not own, so the caller can tell the variable was
        // not applied.
        if (147 == variableId) {
            setHandler((AssignPartyMemberActions) variable);
        }
        else if (283 == variableId) {
            setModel((AssignOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(AssignPartyMemberActions Handler) {
        // Bit 0x4 is outside every mask executeBindings renders from, so a new handler updates no
        // view. Clicks pick up mActions at the moment they fire.
        this.mActions = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setModel(AssignOrderItemViewModel Model) {
        // Registers the new model as local field 1, replacing any earlier one, so its
        // notifications reach onChangeModel. Bit 0x2 then forces every model read.
        updateRegistration(1, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssignOrderItemViewModel model = mViewModel;
        String observationTypeText = null;
        boolean modelSelected;
        int headerText2Color;
        Drawable ticketBackground;
        int headerText1Color;
        int observationTypeTextColor;
        int ticketValidityTextColor;
        String ticketValidityText;
        boolean dobRequired;
        boolean ticketValidityVisible;
        String dobLabel;
        String dobText;
        String headerText1;
        String dobFormat;
        String headerText2;
        boolean observationTypeTextVisible;

        // 0x1ffb is every bit except 0x4, so a change to the handler alone skips all model reads.
        if ((dirtyFlags & 0x1ffbL) != 0) {
            if ((dirtyFlags & 0x1003L) != 0) {
                // Re-observes the nested assignable order item as local field 0 whenever the model
                // or that object may have changed. A null model registers null.
                updateRegistration(0, model != null ? model.getAssignableOrderItem() : null);
            }
            // The selection values are recomputed when the model is new (0x2), when property 1039
            // fires (0x8) or when everything is invalid (0x1000).
            long selectedFlags = dirtyFlags & 0x100aL;
            if (selectedFlags != 0) {
                if (model != null) {
                    // read model.selected
                    modelSelected = model.isSelected();
                } else {
                    modelSelected = false;
                }
                if (selectedFlags != 0) {
                    // record which branch of the selection-dependent expressions was taken
                    if (modelSelected) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x800000L;
                    }
                }
                // read model.selected ? @color/text_white : @color/text_black
                headerText2Color = modelSelected ? ViewDataBinding.getColorFromResource(this.priceText, R.color.text_white)
                        : ViewDataBinding.getColorFromResource(this.priceText, R.color.text_black);
                // read model.selected ? @drawable/ticket_product_blue_background : @drawable/shape_commerce_assign_names_ticket_background
                ticketBackground = AppCompatResources.getDrawable(this.container.getContext(), modelSelected ? R.drawable.ticket_product_blue_background : R.drawable.shape_commerce_assign_names_ticket_background);
                // Each color is resolved against the view it is applied to: text_white when the
                // row is selected, text_black otherwise.
                headerText1Color = modelSelected ? ViewDataBinding.getColorFromResource(this.statusText, R.color.text_white)
                        : ViewDataBinding.getColorFromResource(this.statusText, R.color.text_black);
                observationTypeTextColor = modelSelected ? ViewDataBinding.getColorFromResource(this.seatText, R.color.text_white)
                        : ViewDataBinding.getColorFromResource(this.seatText, R.color.text_black);
                ticketValidityTextColor = modelSelected ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.text_white)
                        : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.text_black);
            } else {
                // These defaults are never written, because the selection views are updated only
                // under the same 0x100a mask.
                ticketBackground = null;
                ticketValidityTextColor = 0;
                modelSelected = false;
                headerText2Color = 0;
                headerText1Color = 0;
                observationTypeTextColor = 0;
            }
            // dobRequired uses mask 0x110a, which adds property 330 (0x100) to the selection
            // triggers.
            long dobRequiredFlags = dirtyFlags & 0x110aL;
            if (dobRequiredFlags != 0) {
                // read model.dobRequired
                dobRequired = model != null ? model.isDobRequired() : false;
                if (dobRequiredFlags != 0) {
                    if (dobRequired) {
                        // 0x400000 records that dobRequired is true, so the block after this one
                        // supplies a real selection value for the visibility.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                dobRequired = false;
            }
            if ((dirtyFlags & 0x1042L) != 0) {
                ticketValidityText = model != null ? model.getTicketValidityText() : null;
                // Null and empty text both hide the subtitle.
                ticketValidityVisible = !TextUtils.isEmpty(ticketValidityText);
            } else {
                ticketValidityText = null;
                ticketValidityVisible = false;
            }
            // When its mask bit is absent a value stays null, but the matching view write below is
            // skipped by the same mask, so the null is never applied.
            dobLabel = (dirtyFlags & 0x1202L) != 0 && model != null ? model.getDOBLabel() : null;
            dobText = (dirtyFlags & 0x1802L) != 0 && model != null ? model.getDobText() : null;
            headerText1 = (dirtyFlags & 0x1012L) != 0 && model != null ? model.getHeaderLine1() : null;
            dobFormat = (dirtyFlags & 0x1402L) != 0 && model != null ? model.getDOBFormat() : null;
            headerText2 = (dirtyFlags & 0x1022L) != 0 && model != null ? model.getHeaderLine2() : null;
            if ((dirtyFlags & 0x1082L) != 0) {
                if (model != null) {
                    observationTypeText = model.getHeaderLine3();
                }
                // A null or empty headerLine3 hides the seat text.
                observationTypeTextVisible = !TextUtils.isEmpty(observationTypeText);
            } else {
                observationTypeText = null;
                observationTypeTextVisible = false;
            }
        } else {
            // Reached when only 0x4 is set, or no bit at all; every view write below is then
            // skipped.
            dobFormat = null;
            dobText = null;
            dobLabel = null;
            ticketBackground = null;
            ticketValidityText = null;
            observationTypeText = null;
            headerText2 = null;
            headerText1 = null;
            ticketValidityTextColor = 0;
            modelSelected = false;
            headerText2Color = 0;
            headerText1Color = 0;
            observationTypeTextColor = 0;
            dobRequired = false;
            ticketValidityVisible = false;
            observationTypeTextVisible = false;
        }
        // Example: property 330 alone sets 0x100. The selection block is skipped, so modelSelected
        // is still false, but if dobRequired is true this block re-reads the selection so
        // contentLayout can show when the item really is selected.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (model != null) {
                // read model.selected
                modelSelected = model.isSelected();
            }
            if ((dirtyFlags & 0x100aL) != 0) {
                if (modelSelected) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x800000L;
                }
            }
        }
        // dobVisible is dobRequired && selected. With neither trigger set, contentLayout is left
        // as it is.
        long dobVisibleFlags = dirtyFlags & 0x110aL;
        // read model.dobRequired && model.selected
        boolean dobVisible = dobVisibleFlags != 0 ? dobRequired ? modelSelected : false : false;
        // The check box, the background and the four text colors all follow selection and are
        // written together.
        if ((dirtyFlags & 0x100aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelSelected);
            ViewBindingAdapter.setBackground(this.container, ticketBackground);
            this.subtitleText.setTextColor(ticketValidityTextColor);
            this.seatText.setTextColor(observationTypeTextColor);
            this.priceText.setTextColor(headerText2Color);
            this.statusText.setTextColor(headerText1Color);
        }
        // Listeners are attached only on a full invalidate, such as the first bind. They stay
        // valid across later passes because handleClick reads the handler and model at click time.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.container.setOnClickListener(this.mCallback1);
            this.nameField.setOnClickListener(this.mCallback3);
            this.removeIcon.setOnClickListener(this.mCallback2);
        }
        // The dob format becomes the name field's hint, which shows while its text is empty.
        if ((dirtyFlags & 0x1402L) != 0) {
            this.nameField.setHint(dobFormat);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.nameField, dobText);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dobLabel);
        }
        if (dobVisibleFlags != 0) {
            ViewExtensions.setVisible(this.contentLayout, dobVisible);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ticketValidityText);
            ViewExtensions.setVisible(this.subtitleText, ticketValidityVisible);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            ViewExtensions.setVisible(this.seatText, observationTypeTextVisible);
            Bindings.setText(this.seatText, observationTypeText);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            Bindings.setText(this.priceText, headerText2);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            Bindings.setText(this.statusText, headerText1);
        }
    }
}
