/*
 * Binds one unassigned-order list row: three header lines, a ticket-validity line and an icon are
 * filled from an AssignmentsUnassignedOrderItemViewModel, and the validity line is hidden when its
 * text is empty. Two objects are observed: the view model in local slot 0, set by setViewModel,
 * and its order item assignment in slot 1, registered again during each matching pass of
 * executeBindings. Events from either object become bits in mDirtyFlags through onFieldChange.
 * executeBindings copies and clears those bits under the lock, then refreshes only the views whose
 * masks match.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AssignmentsUnassignedOrderItemBinding extends com.talbeza.orlandoresort.databinding.AssignmentsUnassignedOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView headerLine1View;
    @NonNull
    private final android.widget.TextView headerLine2View;
    @NonNull
    private final android.widget.TextView ticketValidityView;
    @NonNull
    private final android.widget.TextView headerLine3View;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public AssignmentsUnassignedOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root layout at 0, the icon at 1 (passed to the superclass) and the
        // four text views at 2 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AssignmentsUnassignedOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the view model and the order item assignment it exposes.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
        );
        // The text views are held here because only this class binds them; each tag is cleared
        // once mapBindings has used it to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLine1View = (android.widget.TextView) bindings[2];
        this.headerLine1View.setTag(null);
        this.headerLine2View = (android.widget.TextView) bindings[3];
        this.headerLine2View.setTag(null);
        this.ticketValidityView = (android.widget.TextView) bindings[4];
        this.ticketValidityView.setTag(null);
        this.headerLine3View = (android.widget.TextView) bindings[5];
        this.headerLine3View.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is the invalidate-all bit and is in every mask. The other bits are 0x1 view
                // model, 0x2 assignment, 0x4 icon, 0x8 headerLine1, 0x10 headerLine2, 0x20
                // validity text and 0x40 headerLine3.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the view model and slot 1 events from the assignment registered
        // in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsUnassignedOrderItemViewModel) object, fieldId);
            case 1 :
                return onChangeOrderItemAssignment((com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel) object, fieldId);
        }
        return false;
    }
    // marks the dirty flags of the view model properties that changed
    private boolean onChangeViewModel(com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsUnassignedOrderItemViewModel viewModel, int fieldId) {
        // A whole-object change sets 0x1, which every read mask contains, so the entire row is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 765) {
            // refreshes icon and all three header lines
            synchronized (this) {
                    mDirtyFlags |= 0x5cL;
            }
            return true;
        }
        else if (fieldId == 523) {
            // icon
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 505) {
            // headerLine1
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 506) {
            // headerLine2
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 708) {
            // mdvpTicketValidityText
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 508) {
            // headerLine3
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemAssignment(com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel orderItemAssignment, int fieldId) {
        // Only field id 0 from the assignment counts. Bit 0x2 appears only in the 0x83 mask, so
        // its effect is to fetch and register the assignment again; no view is written.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so events arriving during the pass
            // set bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String headerLine2 = null;
        java.lang.String headerLine1 = null;
        com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsUnassignedOrderItemViewModel viewModel = mViewModel;
        java.lang.String mdvpTicketValidityText = null;
        com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel viewModelOrderItemAssignment = null;
        boolean shouldShowTicketValidityTextView = false;
        java.lang.String headerLine3 = null;
        int iconView = 0;

        // 0xff covers all eight bits, so any dirty bit enters this block.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0x89L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerLine1
                            headerLine1 = viewModel.getHeaderLine1();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerLine2
                            headerLine2 = viewModel.getHeaderLine2();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerLine3
                            headerLine3 = viewModel.getHeaderLine3();
                        }
                }
                if ((dirtyFlags & 0x83L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orderItemAssignment
                            viewModelOrderItemAssignment = viewModel.getOrderItemAssignment();
                        }

                        // This runs even when viewModel is null, in which case null is registered
                        // for slot 1 and the previous assignment is no longer observed.
                        updateRegistration(1, viewModelOrderItemAssignment);
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.icon
                            iconView = viewModel.getIcon();
                        }
                }
                // Text and visibility share bit 0x20. TextUtils.isEmpty is true for null or a
                // zero-length string; for example, a null view model or a validity text of zero
                // length leaves shouldShowTicketValidityTextView false, and the line is hidden.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mdvpTicketValidityText
                            mdvpTicketValidityText = viewModel.getMdvpTicketValidityText();
                        }

                    // read TextUtils.isEmpty(viewModel != null ? viewModel.mdvpTicketValidityText : null)
                    shouldShowTicketValidityTextView = !android.text.TextUtils.isEmpty(mdvpTicketValidityText);
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.headerLine1View, headerLine1);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.headerLine2View, headerLine2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The text is written even when the line is about to be hidden, so the view holds the
            // current value either way.
            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.ticketValidityView, mdvpTicketValidityText);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.ticketValidityView, shouldShowTicketValidityTextView);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.headerLine3View, headerLine3);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // iconView stays 0 when the view model is null.
            com.talbeza.orlandoresort.view.binding.Bindings.setSrc(this.icon, iconView);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 283 is the only one this binding accepts; any other id returns false.
        if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsUnassignedOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsUnassignedOrderItemViewModel ViewModel) {
        // Registering before storing moves observation to the new view model; bit 0x1 then makes
        // the next pass reread every property and register its assignment again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
