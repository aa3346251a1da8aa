/*
 * Binds an add-riders screen layout to three observable view models and one callback handler. Each
 * setter stores a variable, registers it for change events and sets a bit in mDirtyFlags.
 * onFieldChange maps each property change to its own bit. executeBindings then takes and clears
 * the flags, calls only the getters whose bits are set, and pushes the values into the views.
 * Three click listeners share handleClick, keyed by source id, and nameWatcher copies text typed
 * into the name field back into addRiderViewModel.
 */
package com.solranex.ridereservation.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.edittext.UniversalEditText;
import com.solranex.globaldesign.view.textview.UPRSuccessMessageView;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ViewIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.addriders.callbacks.AddRidersCallback;
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel;
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignSuccessViewModel;
import com.solranex.ridereservation.ui.addriders.viewmodel.RiderSummary;

public class AddRidersBinding3 extends AddRidersBindingBase implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings fills the slots only from binding tags and the id table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that are found by id rather than by binding tag to their slot in the bind
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source id 3, set on cancelButton; handleClick routes it to onBackPressed.
     */
    private final View.OnClickListener removeClickListener;

    // Writes the edited text back to addRiderViewModel.assignedName
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Reads the current field text first; if addRiderViewModel is null at that moment the
            // text is dropped and no model is updated.
            java.lang.String callbackArg_0 = nameEditText.getText();
            com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel viewmodelSetAssignedNameCallbackArg0AndroidDatabindingInverseAdapterViewModelAdapterCreateRiderViewModel = null;
            com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel viewmodel = addRiderViewModel;
            // addRiderViewModel != null
            boolean viewmodelAndroidDatabindingInverseAdapterViewModelAdapterCreateRiderViewModel = false;
            viewmodelAndroidDatabindingInverseAdapterViewModelAdapterCreateRiderViewModel = (viewmodel) != (null);
            if (viewmodelAndroidDatabindingInverseAdapterViewModelAdapterCreateRiderViewModel) {
                viewmodelSetAssignedNameCallbackArg0AndroidDatabindingInverseAdapterViewModelAdapterCreateRiderViewModel = viewmodel;

                // If the model then notifies assignedName, onChangeAddRiderViewModel sets bit
                // 0x8000 and the next pass recomputes the confirm button's enabled state.
                viewmodelSetAssignedNameCallbackArg0AndroidDatabindingInverseAdapterViewModelAdapterCreateRiderViewModel.setAssignedName(callbackArg_0);
            }
        }
    };
    /**
     * Root view of the layout, taken from slot 0 of the bind array.
     */
    private final ConstraintLayout containerLayout;

    /**
     * Name input from slot 3. It receives assignedName, hint and inline error text, and its edits
     * flow back through nameWatcher.
     */
    private final UniversalEditText nameEditText;

    /**
     * Source id 2, set on checkAllButton; handleClick routes it to onSave.
     */
    private final View.OnClickListener addClickListener;

    /**
     * Source id 1, set on confirmButton; handleClick routes it to onRiderSelected.
     */
    private final View.OnClickListener saveClickListener;
    /**
     * Pending-update bits, guarded by synchronized(this). The field starts as all ones until the
     * constructor's invalidateAll replaces it with 0x20000. Bits 0x1, 0x2 and 0x4 mark a replaced
     * or fully changed riderSummary, riderInfo or addRider model. Bit 0x8 marks the event handler,
     * 0x10 through 0x10000 mark single properties, and 0x20000 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Built once per class; only the name field is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the view with this id into slot 10 of the 11-slot array.
        sViewsWithIds.put(ViewIds.nameEditText, 10);
    }

    /**
     * Scans root into an 11-slot array of views, then hands the array to the private constructor.
     */
    public AddRidersBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AddRidersBinding3(DataBindingComponent aBindingComponent, View root,
                              Object[] bindMap) {
        // Passes 3 as the observable field count, matching registration ids 0 to 2 used by the
        // view-model setters. It casts slots 1, 2 and 4 to 10 into the base class's view fields.
        super(aBindingComponent, root, 3,
            (UPRRoundedCornerButton) bindMap[8],
            (TextView) bindMap[6],
            (UPRRoundedCornerButton) bindMap[9],
            (ConstraintLayout) bindMap[2],
            (ImageView) bindMap[10],
            (TextView) bindMap[7],
            (UPRSuccessMessageView) bindMap[1],
            (ConstraintLayout) bindMap[5],
            (UPRRoundedCornerButton) bindMap[4]);
        // Clears the binding tags that mapBindings used to locate each view.
        this.checkAllButton.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.infoLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.successMessage.setTag(null);
        this.footerLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.containerLayout = (ConstraintLayout) bindMap[0];
        this.containerLayout.setTag(null);
        this.nameEditText = (UniversalEditText) bindMap[3];
        this.nameEditText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        addClickListener = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 2);
        removeClickListener = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 3);
        saveClickListener = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 1);
        // Schedules the first full bind, which attaches the three listeners created just above, so
        // they must exist before executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one from a setter whose change is not yet bound, counts as
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit. Every mask in executeBindings includes
            // 0x20000, so every getter is read, every view is set, and the listeners are attached.
            mDirtyFlags = 131072L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for riderSummary, 1 for riderInfo,
        // 2 for addRider. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRiderSummaryViewModel((AssignSuccessViewModel) object, fieldId);
            case 1 :
                return onChangeRiderInfoViewModel((RiderSummary) object, fieldId);
            case 2 :
                return onChangeAddRiderViewModel((AssignNameViewModel) object, fieldId);
        }
        // Unknown registration ids do not trigger a rebind.
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Each case reads the variables at click time, so a handler or model set after binding is
        // used without a rebind. A null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // Comes from confirmButton; passes the addRider and riderSummary models as they
                // are now, either of which may be null.
                final com.solranex.ridereservation.ui.addriders.viewmodel.AssignSuccessViewModel viewmodelRiderSummary = this.riderSummaryViewModel;
                final com.solranex.ridereservation.ui.addriders.callbacks.AddRidersCallback callbackHandler = this.eventHandler;
                final com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel eventHandlerRiderInfoViewModel = this.addRiderViewModel;
                // callback is null check
                final boolean callbackEventHandlerNotNull = (callbackHandler != null);
                // callback
                if (callbackEventHandlerNotNull) {
                    callbackHandler.onRiderSelected(eventHandlerRiderInfoViewModel, viewmodelRiderSummary);
                }
                break;
            }
            // Comes from checkAllButton.
            case 2: {
                final com.solranex.ridereservation.ui.addriders.callbacks.AddRidersCallback callbackHandler = this.eventHandler;
                // callback is null check
                final boolean callbackEventHandlerNotNull = (callbackHandler != null);
                // callback
                if (callbackEventHandlerNotNull) {
                    callbackHandler.onSave();
                }
                break;
            }
            // Comes from cancelButton.
            case 3: {
                final com.solranex.ridereservation.ui.addriders.callbacks.AddRidersCallback callbackHandler = this.eventHandler;
                // callback is null check
                final boolean callbackEventHandlerNotNull = (callbackHandler != null);
                // callback
                if (callbackEventHandlerNotNull) {
                    callbackHandler.onBackPressed();
                }
                break;
            }
        }
    }

    /**
     * BindingIds.all sets 0x1, which refreshes every riderSummary-driven view. Example: a
     * riderName change sets only 0x40, so the next pass reads getRiderName and updates just the
     * subtitle.
     */
    private boolean onChangeRiderSummaryViewModel(AssignSuccessViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.assignToLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.riderName) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.moreButtonText) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.finishButtonText) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Properties not bound in this layout are ignored.
        return false;
    }

    /**
     * Bits 0x200 label, 0x400 code and 0x800 name each drive one part of successMessage;
     * BindingIds.all sets 0x2 to refresh all three.
     */
    private boolean onChangeRiderInfoViewModel(RiderSummary viewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.label) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BindingIds.code) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BindingIds.name) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1000 enabled, 0x2000 hintText, 0x4000 initialText, 0x8000 assignedName and 0x10000
     * doneLabel; BindingIds.all sets 0x4 to refresh every one.
     */
    private boolean onChangeAddRiderViewModel(AssignNameViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.hintText) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.initialText) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.assignedName) {
            // assignedName drives both the field text and the confirm button's enabled state.
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.doneLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id and returns false for ids this layout does not declare, so the
        // caller can tell the variable was not applied.
        boolean variableSet = true;
        if (BindingIds.eventHandler == variableId) {
            setEventHandler((AddRidersCallback) variable);
        }
        else if (BindingIds.riderSummaryViewModel == variableId) {
            setRiderSummaryViewModel((AssignSuccessViewModel) variable);
        }
        else if (BindingIds.riderInfoViewModel == variableId) {
            setRiderInfoViewModel((RiderSummary) variable);
        }
        else if (BindingIds.addRiderViewModel == variableId) {
            setAddRiderViewModel((AssignNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddRiderViewModel(AssignNameViewModel AddRiderViewModel) {
        // Registration id 2 moves change listening to the new model.
        updateRegistration(2, AddRiderViewModel);
        this.addRiderViewModel = AddRiderViewModel;
        synchronized (this) {
            // Bit 0x4 appears in every addRider mask, so all five addRider-driven outputs are
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.addRiderViewModel);
        super.requestRebind();
    }
    @Override
    public void setRiderSummaryViewModel(AssignSuccessViewModel RiderSummaryViewModel) {
        updateRegistration(0, RiderSummaryViewModel);
        this.riderSummaryViewModel = RiderSummaryViewModel;
        synchronized (this) {
            // Bit 0x1 appears in every riderSummary mask, refreshing all five of its views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.riderSummaryViewModel);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(AddRidersCallback EventHandler) {
        // Not registered for changes; the handler is read only when a click arrives.
        this.eventHandler = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setRiderInfoViewModel(RiderSummary RiderInfoViewModel) {
        // Registration id 1; bit 0x2 then refreshes the three successMessage parts.
        updateRegistration(1, RiderInfoViewModel);
        this.riderInfoViewModel = RiderInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.riderInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a model is null: null strings and false booleans reach the
        // views.
        java.lang.String stringViewmodelHintText = null;
        boolean viewmodelEnabled1 = false;
        java.lang.String stringViewmodelAssignToLabel = null;
        java.lang.String stringViewmodelDoneLabel = null;
        java.lang.String stringViewmodelRiderName = null;
        java.lang.String stringViewmodelLabel = null;
        java.lang.String stringViewmodelCode = null;
        // Each variable field is read once, so the whole pass uses one consistent set of models.
        com.solranex.ridereservation.ui.addriders.viewmodel.AssignSuccessViewModel viewmodel = this.riderSummaryViewModel;
        com.solranex.ridereservation.ui.addriders.viewmodel.RiderSummary riderInfoViewModel = this.riderInfoViewModel;
        java.lang.String stringViewmodelMoreButtonText = null;
        java.lang.String stringViewmodelInitialText = null;
        java.lang.String stringViewmodelFinishButtonText = null;
        com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel addRiderViewModel = this.addRiderViewModel;
        java.lang.String stringViewmodelName = null;
        boolean viewmodelEnabled0 = false;
        java.lang.String stringViewmodelAssignedName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelEnabled = false;


        // Group mask for riderSummary: its own bit 0x1, its five property bits and 0x20000.
        if ((dirtyFlags & 0x201f1L) != 0) {

            // Each inner mask combines the model bit, one property bit and 0x20000; here the
            // property bit is 0x40 for riderName.
            if ((dirtyFlags & 0x20041L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.riderName
                        stringViewmodelRiderName = viewmodel.getRiderName();
                    }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.assignToLabel
                        stringViewmodelAssignToLabel = viewmodel.getAssignToLabel();
                    }
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.finishButtonText
                        stringViewmodelFinishButtonText = viewmodel.getFinishButtonText();
                    }
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.enabled
                        viewmodelEnabled0 = viewmodel.getEnabled();
                    }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.moreButtonText
                        stringViewmodelMoreButtonText = viewmodel.getMoreButtonText();
                    }
            }
        }
        // Group mask for riderInfo: 0x2, 0x200, 0x400, 0x800 and 0x20000.
        if ((dirtyFlags & 0x20e02L) != 0) {

            if ((dirtyFlags & 0x20402L) != 0) {

                    if (riderInfoViewModel != null) {
                        // read riderInfoViewModel.code
                        stringViewmodelCode = riderInfoViewModel.getCode();
                    }
            }
            if ((dirtyFlags & 0x20802L) != 0) {

                    if (riderInfoViewModel != null) {
                        // read riderInfoViewModel.name
                        stringViewmodelName = riderInfoViewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x20202L) != 0) {

                    if (riderInfoViewModel != null) {
                        // read riderInfoViewModel.label
                        stringViewmodelLabel = riderInfoViewModel.getLabel();
                    }
            }
        }
        // Group mask for addRider: 0x4, 0x1000 through 0x10000, and 0x20000.
        if ((dirtyFlags & 0x3f004L) != 0) {

            // Bit 0x8000 or a model-level change recomputes both the name and the confirm button's
            // enabled state.
            if ((dirtyFlags & 0x28004L) != 0) {

                    if (addRiderViewModel != null) {
                        // read addRiderViewModel.assignedName
                        stringViewmodelAssignedName = addRiderViewModel.getAssignedName();
                    }

                    // read !TextUtils.isEmpty(addRiderViewModel.assignedName)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelEnabled = !TextUtils.isEmpty(stringViewmodelAssignedName);
            }
            // doneLabel is read under bit 0x10000.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (addRiderViewModel != null) {
                        // read addRiderViewModel.doneLabel
                        stringViewmodelDoneLabel = addRiderViewModel.getDoneLabel();
                    }
            }
            // hintText is read under bit 0x2000.
            if ((dirtyFlags & 0x22004L) != 0) {

                    if (addRiderViewModel != null) {
                        // read addRiderViewModel.hintText
                        stringViewmodelHintText = addRiderViewModel.getHintText();
                    }
            }
            // The addRider enabled flag is read under bit 0x1000.
            if ((dirtyFlags & 0x21004L) != 0) {

                    if (addRiderViewModel != null) {
                        // read addRiderViewModel.enabled
                        viewmodelEnabled1 = addRiderViewModel.getEnabled();
                    }
            }
            // initialText is read under bit 0x4000.
            if ((dirtyFlags & 0x24004L) != 0) {

                    if (addRiderViewModel != null) {
                        // read addRiderViewModel.initialText
                        stringViewmodelInitialText = addRiderViewModel.getInitialText();
                    }
            }
        }
        // Listeners and the text watcher are attached only on a full rebind, so they are set once
        // after invalidateAll rather than on every property change.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.checkAllButton.setOnClickListener(addClickListener);
            this.cancelButton.setOnClickListener(removeClickListener);
            this.confirmButton.setOnClickListener(saveClickListener);
            com.solranex.globaldesign.view.edittext.UniversalEditText.addInputTextWatcher(this.nameEditText, nameWatcher);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            // checkAllButton shows moreButtonText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkAllButton, stringViewmodelMoreButtonText);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            // The content description mirrors the title text and is applied only when the build
            // SDK value is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(stringViewmodelAssignToLabel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringViewmodelAssignToLabel);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            // cancelButton shows finishButtonText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, stringViewmodelFinishButtonText);
        }
        if ((dirtyFlags & 0x21004L) != 0) {

            // infoLayout visibility follows addRider.enabled; a null model passes false.
            BindingAdapters.setVisible(this.infoLayout, viewmodelEnabled1);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The subtitle's content description mirrors the rider name, using the same SDK
                // check as the title.
                this.subtitleText.setContentDescription(stringViewmodelRiderName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stringViewmodelRiderName);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            // The three riderInfo properties go to the body, info and title of the same
            // successMessage view, each updated independently by its own bit.
            com.solranex.globaldesign.view.textview.UPRSuccessMessageView.setBody(this.successMessage, stringViewmodelLabel);
        }
        if ((dirtyFlags & 0x20402L) != 0) {

            com.solranex.globaldesign.view.textview.UPRSuccessMessageView.setInfo(this.successMessage, stringViewmodelCode);
        }
        if ((dirtyFlags & 0x20802L) != 0) {

            com.solranex.globaldesign.view.textview.UPRSuccessMessageView.setTitle(this.successMessage, stringViewmodelName);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            // footerLayout visibility follows riderSummary.enabled and gets false when the model
            // is null.
            BindingAdapters.setVisible(this.footerLayout, viewmodelEnabled0);
        }
        if ((dirtyFlags & 0x28004L) != 0) {

            // Enabled state and field text are set together because both derive from assignedName.
            // A null model or an empty or null name gives false; a single character such as "A"
            // gives true.
            this.confirmButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelEnabled);
            com.solranex.globaldesign.view.edittext.UniversalEditText.setInputText(this.nameEditText, stringViewmodelAssignedName);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // confirmButton shows doneLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, stringViewmodelDoneLabel);
        }
        if ((dirtyFlags & 0x22004L) != 0) {

            // hintText is shown as the field's header text.
            com.solranex.globaldesign.view.edittext.UniversalEditText.setHeaderText(this.nameEditText, stringViewmodelHintText);
        }
        if ((dirtyFlags & 0x24004L) != 0) {

            // initialText is sent to the field's inline error text.
            com.solranex.globaldesign.view.edittext.UniversalEditText.setInlineErrorText(this.nameEditText, stringViewmodelInitialText);
        }
    }
}
