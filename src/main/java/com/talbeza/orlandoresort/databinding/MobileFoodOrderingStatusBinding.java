/*
 * Binds an order-status screen. An OrderStatusViewModel feeds a step indicator, titles, labels, an
 * order number, a table number and instructions; a LoadingViewModel is handed on to an included
 * loading layout; and an OrderStatusActions listener receives three clicks. Setters and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes the
 * bits once, reads just the model properties whose bits are set, and updates just the views that
 * depend on them. Bit 0x4000, set by invalidateAll, is part of every mask, so the first bind runs
 * every step.
 */
package com.talbeza.orlandoresort.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implementing ClickHandler lets the three ClickListener objects call back into handleClick with
 * their source ids.
 */
public class MobileFoodOrderingStatusBinding extends MobileFoodOrderingStatusFragmentBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Binding of the included loading layout; its own bindings are run at the end of
     * executeBindings.
     */
    @NonNull
    private final com.talbeza.orlandoresort.databinding.CommonViewModelBinding loadingView;
    @NonNull
    private final com.talbeza.orlandoresort.view.progress.StepProgressView stepProgress;
    @NonNull
    private final android.widget.TextView tableNumberText;
    @NonNull
    private final android.widget.FrameLayout instructionsContainer;
    @NonNull
    private final android.widget.TextView pickupLabelText;
    @NonNull
    private final android.widget.TextView stateInstructionsText;
    @NonNull
    private final android.widget.TextView cancelText;
    @NonNull
    private final android.widget.TextView customerServiceText;
    @NonNull
    private final android.widget.TextView stateTitleText;
    @NonNull
    private final android.widget.TextView stateDescriptionText;
    @NonNull
    private final android.view.View orderPlacedView;
    @NonNull
    private final android.widget.TextView orderNumberLabelText;
    @NonNull
    private final android.widget.TextView orderNumberText;
    @NonNull
    private final android.view.View tableNumberContainer;
    @NonNull
    private final android.widget.TextView headerText;
    /**
     * Created once in the constructor with source id 3 and attached to customerServiceText, so it
     * ends in onCallCustomerService.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallbackBack;
    /**
     * Source id 1, attached to confirmButton; it ends in onPickupClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallbackNext;
    /**
     * Source id 2, attached to cancelText; it ends in onCancelClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallbackCancel;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // Eighteen slots: 0 is the root frame, 1 to 15 are the bound views, 16 is the included
        // loading layout, and 17 is the main container, which has an id but no bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"mobile_food_ordering_loading_view"},
                    new int[] {16}, new int[] {com.talbeza.hollywoodresort.R.layout.mobile_food_ordering_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.main_container, 17);
    }

    public MobileFoodOrderingStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MobileFoodOrderingStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
        // Passes 2 as the count of observed local fields: 0 is the status model and 1 is the
        // loading model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.confirmButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loadingView = (com.talbeza.orlandoresort.databinding.CommonViewModelBinding) bindings[16];
        // Registering the include as contained makes invalidateAll and hasPendingBindings here
        // reach the loading layout too.
        setContainedBinding(this.loadingView);
        this.stepProgress = (com.talbeza.orlandoresort.view.progress.StepProgressView) bindings[1];
        this.stepProgress.setTag(null);
        this.tableNumberText = (android.widget.TextView) bindings[10];
        this.tableNumberText.setTag(null);
        this.instructionsContainer = (android.widget.FrameLayout) bindings[11];
        this.instructionsContainer.setTag(null);
        this.pickupLabelText = (android.widget.TextView) bindings[12];
        this.pickupLabelText.setTag(null);
        this.stateInstructionsText = (android.widget.TextView) bindings[13];
        this.stateInstructionsText.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[14];
        this.cancelText.setTag(null);
        this.customerServiceText = (android.widget.TextView) bindings[15];
        this.customerServiceText.setTag(null);
        this.stateTitleText = (android.widget.TextView) bindings[2];
        this.stateTitleText.setTag(null);
        this.stateDescriptionText = (android.widget.TextView) bindings[3];
        this.stateDescriptionText.setTag(null);
        this.orderPlacedView = (android.view.View) bindings[5];
        this.orderPlacedView.setTag(null);
        this.orderNumberLabelText = (android.widget.TextView) bindings[6];
        this.orderNumberLabelText.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[7];
        this.orderNumberText.setTag(null);
        this.tableNumberContainer = (android.view.View) bindings[8];
        this.tableNumberContainer.setTag(null);
        this.headerText = (android.widget.TextView) bindings[9];
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallbackBack = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        this.mCallbackNext = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        this.mCallbackCancel = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        // Runs after the listeners exist because the first bind, driven by the 0x4000 bit set
        // here, attaches them to the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is one bit above the highest per-property bit, 0x2000, and every batch mask
            // in executeBindings contains it, so after this call every batch runs.
            mDirtyFlags = 0x4000L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the status model registered by setStatusModel, and 1 is the
                // loading model registered by setCommonViewModel; other ids are reported as
                // unhandled.
                return onChangeStatusModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel) object, fieldId);
            case 1 :
                return onChangeCommonModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object, fieldId);
        }
        return false;
    }
    // Field ids are the generated property ids; each marks the bindings that read that property as dirty.
    private boolean onChangeStatusModel(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel StatusModel, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x1 is in every status-model mask, so a whole-object change re-reads every model
            // property and refreshes all model-driven views.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 278) {
            // Example: field id 278 sets 0x8, which only the 0x4019 mask contains, so only the
            // step labels and current step are re-read and pushed to stepProgress.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1178) {
            // Field id 1178 sets 0x10, also found only in 0x4019, so it likewise refreshes just
            // stepProgress.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 769) {
            // Field id 769 sets 0x20, found only in 0x4021, which refreshes the state title text
            // and its transition name.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 770) {
            // Field id 770 sets 0x40, found only in 0x4041, which refreshes the state description
            // text.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 530) {
            // Field id 530 sets 0x80, found only in 0x4081, which re-reads isOrderPlaced for the
            // confirm button and the order-placed view.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 767) {
            // Field id 767 sets 0x100, found only in 0x4101, which refreshes the order number
            // text.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1216) {
            // Field id 1216 sets 0x200, found only in 0x4201, which refreshes the table number
            // text and three visibility calls.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 824) {
            // Field id 824 sets 0x400, found only in 0x4401, which refreshes the instructions
            // container's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 823) {
            // Field id 823 sets 0x800, found only in 0x4801, which refreshes the instructions
            // text.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 152) {
            // Field id 152 sets 0x1000, found only in 0x5001, which refreshes the cancel label.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1078) {
            // Field id 1078 sets 0x2000, found only in 0x6001, which refreshes the cancel text's
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel CommonModel, int fieldId) {
        // Only a whole-object change of the loading model is tracked; it sets 0x2, which makes
        // executeBindings hand the model to loadingView again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the three ClickListener objects in the constructor; an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusActions statusListener = mStatusListener;
                // statusListener != null
                boolean statusListenerJavaLangObjectNull = false;



                // The listener is read at click time, so a listener set after binding takes effect
                // without a rebind, and a null listener turns the click into a no-op.
                statusListenerJavaLangObjectNull = (statusListener) != (null);
                if (statusListenerJavaLangObjectNull) {
                    statusListener.onPickupClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusActions statusListener = mStatusListener;
                // statusListener != null
                boolean statusListenerJavaLangObjectNull = false;



                statusListenerJavaLangObjectNull = (statusListener) != (null);
                if (statusListenerJavaLangObjectNull) {
                    statusListener.onCancelClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusActions statusListener = mStatusListener;
                // statusListener != null
                boolean statusListenerJavaLangObjectNull = false;



                statusListenerJavaLangObjectNull = (statusListener) != (null);
                if (statusListenerJavaLangObjectNull) {
                    statusListener.onCallCustomerService();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 147, 283 and 667 select the listener, the status model and the loading model; any
        // other id returns false.
        if (147 == variableId) {
            setStatusListener((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusActions) variable);
        }
        else if (283 == variableId) {
            setStatusModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel) variable);
        }
        else if (667 == variableId) {
            setCommonViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusActions StatusListener) {
        // Not registered for change callbacks, since the listener is only read in handleClick; its
        // bit 0x4 appears in no mask in executeBindings.
        this.mStatusListener = StatusListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setStatusModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel StatusModel) {
        // Registered at local field 0 so that later property changes arrive through
        // onChangeStatusModel.
        updateRegistration(0, StatusModel);
        this.mStatusModel = StatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel CommonModel) {
        // Registered at local field 1; bit 0x2 is tested only by the batch that passes the model
        // to loadingView.
        updateRegistration(1, CommonModel);
        this.mCommonViewModel = CommonModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock lets changes that arrive mid-bind set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the status model is
        // null, so a missing model clears the texts and passes false to every visibility call.
        java.lang.String customerServiceText = null;
        java.lang.String stateTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel statusModel = mStatusModel;
        java.lang.String pickupLabel = null;
        java.util.List<java.lang.String> stepLabels = null;
        boolean isOrderPlaced = false;
        int currentStep = 0;
        java.lang.String cancelOrderLabel = null;
        com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel commonModel = mCommonViewModel;
        boolean isTableNumber = false;
        java.lang.String stateInstructions = null;
        java.lang.String orderNumberLabel = null;
        boolean hasStateInstructions = false;
        java.lang.String stateDescription = null;
        java.lang.String orderNumber = null;
        java.lang.String headerText = null;
        java.lang.String tableNumber = null;
        boolean isFirstStep = false;
        java.lang.String imHereLabel = null;

        // 0x7ff9 covers every status-model bit and 0x4000 but not 0x2 or 0x4, so a change to only
        // the loading model or the listener skips all model reads.
        if ((dirtyFlags & 0x7ff9L) != 0) {

            if ((dirtyFlags & 0x4001L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.customerServiceText
                        customerServiceText = statusModel.getCustomerServiceText();
                        // read statusModel.imHereLabel
                        imHereLabel = statusModel.getImHereLabel();
                    }
            }


            // read statusModel.stateTitle
            if ((dirtyFlags & 0x4021L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.stateTitle
                        stateTitle = statusModel.getStateTitle();
                    }
            }


            // read statusModel.pickupLabel
            if ((dirtyFlags & 0x4001L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.pickupLabel
                        pickupLabel = statusModel.getPickupLabel();
                    }
            }


            // read statusModel.stepLabels
            if ((dirtyFlags & 0x4019L) != 0) {
                    // stepLabels and currentStep share mask 0x4019, so field id 278 or 1178
                    // re-reads both and stepProgress always gets a matching pair.
                    if (statusModel != null) {
                        // read statusModel.stepLabels
                        stepLabels = statusModel.getStepLabels();
                    }
            }


            // read statusModel.currentStep
            if ((dirtyFlags & 0x4019L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.currentStep
                        currentStep = statusModel.getCurrentStep();
                    }
            }


            // read statusModel.isOrderPlaced
            if ((dirtyFlags & 0x4081L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.isOrderPlaced
                        isOrderPlaced = statusModel.isOrderPlaced();
                    }
            }


            // read statusModel.cancelOrderLabel
            if ((dirtyFlags & 0x5001L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.cancelOrderLabel
                        cancelOrderLabel = statusModel.getCancelOrderLabel();
                    }
            }


            // read statusModel.stateDescription
            if ((dirtyFlags & 0x4041L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.stateDescription
                        stateDescription = statusModel.getStateDescription();
                    }
            }


            // read statusModel.orderNumber
            if ((dirtyFlags & 0x4101L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.orderNumber
                        orderNumber = statusModel.getOrderNumber();
                    }
            }


            // read statusModel.tableNumber
            if ((dirtyFlags & 0x4201L) != 0) {
                    // Example: with a null model, tableNumber stays null, TextUtils.isEmpty(null)
                    // is true, and isTableNumber becomes false.
                    if (statusModel != null) {
                        // read statusModel.tableNumber
                        tableNumber = statusModel.getTableNumber();
                    }


                    // read !TextUtils.isEmpty(statusModel.tableNumber)
                    isTableNumber = !android.text.TextUtils.isEmpty(tableNumber);
            }


            // read statusModel.hasStateInstructions
            if ((dirtyFlags & 0x4401L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.hasStateInstructions
                        hasStateInstructions = statusModel.hasStateInstructions();
                    }
            }


            // read statusModel.stateInstructions
            if ((dirtyFlags & 0x4801L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.stateInstructions
                        stateInstructions = statusModel.getStateInstructions();
                    }
            }


            // read statusModel.isFirstStep
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.isFirstStep
                        isFirstStep = statusModel.isFirstStep();
                    }
            }


            // read statusModel.orderNumberLabel
            if ((dirtyFlags & 0x4001L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.orderNumberLabel
                        orderNumberLabel = statusModel.getOrderNumberLabel();
                    }
            }


            // read statusModel.header
            if ((dirtyFlags & 0x4001L) != 0) {
                    if (statusModel != null) {
                        // read statusModel.header
                        headerText = statusModel.getHeader();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.confirmButton.setOnClickListener(mCallbackNext);
            // The listeners never change, so they are attached only under 0x4000, that is, on the
            // full invalidation the constructor triggers and on any later invalidateAll.
            this.cancelText.setOnClickListener(mCallbackCancel);
            this.customerServiceText.setOnClickListener(mCallbackBack);
        }
        // batch finished
        if ((dirtyFlags & 0x4001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, imHereLabel);
            // The five texts read under 0x4001 are applied together; customerServiceText goes
            // through Bindings.setText, while the others use the library's TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLabelText, pickupLabel);
            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.customerServiceText, customerServiceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberLabelText, orderNumberLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerText);
        }
        // batch finished
        if ((dirtyFlags & 0x4081L) != 0) {
            // api target 1

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.confirmButton, isOrderPlaced);
            // The same isOrderPlaced value is passed for both the confirm button and the
            // order-placed view.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.orderPlacedView, isOrderPlaced);
        }
        // batch finished
        if ((dirtyFlags & 0x4002L) != 0) {
            // read commonViewModel
            this.loadingView.setCommonViewModel(commonModel);
        }
        // batch finished
        if ((dirtyFlags & 0x4019L) != 0) {
            // api target 1

            com.talbeza.orlandoresort.view.progress.StepProgressView.setStepLabels(this.stepProgress, stepLabels, currentStep);
        }
        // batch finished
        if ((dirtyFlags & 0x4201L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tableNumberText, tableNumber);
            // One isTableNumber value is passed for the table number text, its container and the
            // header text, so all three always get the same flag.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.tableNumberText, isTableNumber);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.tableNumberContainer, isTableNumber);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.headerText, isTableNumber);
        }
        // batch finished
        if ((dirtyFlags & 0x4401L) != 0) {
            // api target 1

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.instructionsContainer, hasStateInstructions);
        }
        // batch finished
        if ((dirtyFlags & 0x4801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateInstructionsText, stateInstructions);
        }
        // batch finished
        if ((dirtyFlags & 0x5001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, cancelOrderLabel);
        }
        // batch finished
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.cancelText, isFirstStep);
        }
        // batch finished
        if ((dirtyFlags & 0x4021L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTitleText, stateTitle);
            // setTransitionName exists only from API 21, so older devices get the title text
            // without a transition name.
            if(getBuildSdkInt() >= 21) {
                this.stateTitleText.setTransitionName(stateTitle);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4041L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateDescriptionText, stateDescription);
        }
        // batch finished
        if ((dirtyFlags & 0x4101L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
        }
        // Runs last so the include sees any model just passed by setCommonViewModel; it also runs
        // the include's own pending changes.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }
}
