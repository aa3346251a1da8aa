/*
 * Binds a virtual-line ticket detail screen from a VirtualLineStatus model held in observation
 * slot 1. It drives the visibility of several views, wait-time and extra text, and an icon loaded
 * from the note. It also passes the model to two included sub-bindings. Each model property
 * notification sets one dirty bit, and executeBindings rereads only the properties whose masks
 * match. The outer layout's visibility is derived from open, reserved and visible, and each flag
 * is read only while the result still depends on it. Taps on the info icon, frame container and
 * bottom bar reach the listener's onCancel, onRetry and onDismiss.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class TicketAppointmentDetailsBindingImpl extends TicketAppointmentDetailsBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The two included layouts sit inside the view at index 4 and take binding indices 11 and
        // 12.
        sIncludes.setIncludes(
            4,
            new String[]{"include_fragment_ticket_appointment_details_time_dpvq", "include_fragment_ticket_appointment_details_barcode_dpvq"},
            new int[]{11, 12},
            new int[]{R.layout.include_fragment_ticket_appointment_details_time_dpvq, R.layout.include_fragment_ticket_appointment_details_barcode_dpvq}
        );
        // Views 13 to 18 are located by resource id instead of a binding tag, so unlike the other
        // views their tags are not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_view, 13);
        sViewsWithIds.put(R.id.guideline_divider, 14);
        sViewsWithIds.put(R.id.layout_ticket_body, 15);
        sViewsWithIds.put(R.id.ticket_appointment_top_title, 16);
        sViewsWithIds.put(R.id.ticket_appointment_guide_me_change_return_time_button_container, 17);
        sViewsWithIds.put(R.id.ticket_appointment_dpvq_more_time, 18);
    }
    /**
     * Bits set from outside executeBindings: 0x1 and 0x4 for the two included bindings, 0x2 model
     * replaced, 0x8 listener, 0x10 note, 0x20 enabled, 0x40 wait time, 0x80 extra, 0x100 open,
     * 0x200 visible, 0x400 full invalidation. Bits 0x800 through 0x40000 appear only in
     * executeBindings' local copy, where they record which branch a conditional took.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final View mboundView9;
    // variables
    @NonNull
    private final View.OnClickListener mCallback65;
    @NonNull
    private final View.OnClickListener mCallback63;
    @NonNull
    private final View.OnClickListener mCallback64;

    public TicketAppointmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen indexed views, numbered 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TicketAppointmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observation slots: onFieldChange treats slots 0 and 2 as the included bindings and
        // slot 1 as the model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.talbeza.orlandoresort.databinding.VirtualLineBinding2) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.talbeza.orlandoresort.databinding.VirtualLineBinding) bindings[12]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        this.infoIcon.setTag(null);
        this.iconImage.setTag(null);
        this.frameContainer.setTag(null);
        this.bottomBar.setTag(null);
        this.timeText.setTag(null);
        this.verticalTitle.setTag(null);
        setContainedBinding(this.virtualLineBinding2);
        this.labelText.setTag(null);
        setContainedBinding(this.virtualLineBinding);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        mCallback63 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        mCallback64 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested against externally set bits, so a full pass
                // rereads all model properties and reattaches the three click listeners.
                mDirtyFlags = 0x400L;
        }
        virtualLineBinding2.invalidateAll();
        virtualLineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here too.
        if (virtualLineBinding2.hasPendingBindings()) {
            return true;
        }
        if (virtualLineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 is the listener and 283 the model; other ids return false.
        if (147 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus.VirtualLineListener) variable);
        }
        else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus.VirtualLineListener Item) {
        // Only bit 0x8 is set, and no mask reads it; handleClick reads item when a tap happens.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus ViewModel) {
        // Moves observation slot 1 to the new model, so its notifications reach
        // onChangeVirtualLineViewModel. 0x2 is in every read mask, so replacing the model rereads
        // everything.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketTimeBinding((com.talbeza.orlandoresort.databinding.VirtualLineBinding2) object, fieldId);
            case 1 :
                return onChangeVirtualLineViewModel((com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus) object, fieldId);
            case 2 :
                return onChangeTicketBarcodeBinding((com.talbeza.orlandoresort.databinding.VirtualLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketTimeBinding(com.talbeza.orlandoresort.databinding.VirtualLineBinding2 ticketTimeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVirtualLineViewModel(com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus VirtualLineViewModel, int fieldId) {
        // Each known field id sets one bit; going by the getter each bit's mask triggers, 662 is
        // note, 393 enabled, 84 wait time, 1249 extra, 189 open and 724 visible. Field id 0 means
        // all properties and matches model replacement.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 662) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1249) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 724) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketBarcodeBinding(com.talbeza.orlandoresort.databinding.VirtualLineBinding ticketBarcodeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-pass sets a new bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWaitTime = null;
        boolean viewModelMessageEnabled2 = false;
        boolean viewModelVisibility0 = false;
        com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus viewModel = this.viewModel;
        java.lang.String viewModelVirtualLineExtra = null;
        boolean viewModelAppointmentIsAppointmentMessageEnabledViewModelVisibility = false;
        // Starts true, so when open-or-reserved is true the final outer visibility stays true
        // without reading visible.
        boolean viewModelAppointmentIsAppointmentMessageEnabled1AppointmentIsAppointmentMessageEnabledViewModelVisibility = true;
        boolean isAppointmentMessageEnabledViewModelVisibility1 = false;
        java.lang.String viewModelMessage = null;
        boolean viewModelAppointment = false;
        boolean viewModelOpen = false;
        // 0 equals View.VISIBLE, so the outer layout is shown unless the logic below switches this
        // to View.GONE.
        int viewModelAppointmentIsAppointmentMessageEnabled1AppointmentIsAppointmentMessageEnabledViewModelVisibilityViewGONEViewVISIBLE = 0;
        // 0x7f2 is every model-related bit plus full invalidation; the included-binding bits 0x1
        // and 0x4 and the listener bit 0x8 are left out.
        if ((dirtyFlags & 0x7f2L) != 0) {
            if ((dirtyFlags & 0x402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.appointment
                        viewModelAppointment = viewModel.isReserved();
                    }
            }
            if ((dirtyFlags & 0x422L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.messageEnabled
                        viewModelMessageEnabled2 = viewModel.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility0 = viewModel.isVisible();
                    }
            }
            if ((dirtyFlags & 0x442L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.waitTime
                        viewModelWaitTime = viewModel.getWaitTime();
                    }
            }
            // open feeds both the extra view and frame container (0x502) and the outer layout
            // (0x702), so it is read when either mask matches.
            if ((dirtyFlags & 0x702L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.open
                        viewModelOpen = viewModel.isOpen();
                    }
                // The branch bits record which way open went: 0x4000 or 0x2000 for the extra
                // view's expression, 0x40000 or 0x20000 for the outer layout's. Only the true
                // branch of the first and the false branch of the second need reserved, hence the
                // 0x24000 test below.
                if((dirtyFlags & 0x502L) != 0) {
                    if(viewModelOpen) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x702L) != 0) {
                    if(viewModelOpen) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.extra
                        viewModelVirtualLineExtra = viewModel.getExtra();
                    }
            }
            if ((dirtyFlags & 0x412L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelMessage = viewModel.getNote();
                    }
            }
        }
        // reserved is read here when open is true for the extra view or false for the outer
        // layout; the 0x402 block may already have read it.
        if ((dirtyFlags & 0x24000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.appointment
                    viewModelAppointment = viewModel.isReserved();
                }
        }
        // The extra view is visible only when the line is both open and reserved; for example,
        // open true with reserved false leaves it false.
        if ((dirtyFlags & 0x502L) != 0 && viewModelOpen) {
            isAppointmentMessageEnabledViewModelVisibility1 = viewModelAppointment;
        }
        if((dirtyFlags & 0x702L) != 0) {
            // When open is true the outer result is true without consulting reserved; otherwise
            // reserved decides. A false result sets 0x800 so visible is read next.
            viewModelAppointmentIsAppointmentMessageEnabledViewModelVisibility = viewModelOpen ? true : viewModelAppointment;
            if (viewModelAppointmentIsAppointmentMessageEnabledViewModelVisibility) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        boolean viewModelVisibility = viewModelVisibility0;
        // visible is reread only when open and reserved are both false; otherwise the value from
        // the 0x602 block is kept.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.isVisible();
                }
        }
        if((dirtyFlags & 0x702L) != 0) {
            // the time container is only hidden when the line is neither open, an appointment nor visible
            if (!viewModelAppointmentIsAppointmentMessageEnabledViewModelVisibility) {
                viewModelAppointmentIsAppointmentMessageEnabled1AppointmentIsAppointmentMessageEnabledViewModelVisibility = viewModelVisibility;
            }
            // Trace: open false, reserved false, visible false gives a false first result; 0x800
            // reads visible as false, the final flag becomes false, and the outer layout gets
            // View.GONE. With visible true it keeps View.VISIBLE.
            if (viewModelAppointmentIsAppointmentMessageEnabled1AppointmentIsAppointmentMessageEnabledViewModelVisibility) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if (!viewModelAppointmentIsAppointmentMessageEnabled1AppointmentIsAppointmentMessageEnabledViewModelVisibility) {
                viewModelAppointmentIsAppointmentMessageEnabled1AppointmentIsAppointmentMessageEnabledViewModelVisibilityViewGONEViewVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x502L) != 0) {
            ViewExtensions.setVisible(this.mboundView9, isAppointmentMessageEnabledViewModelVisibility1);
            // The frame container's visibility follows open directly.
            ViewExtensions.setVisible(this.frameContainer, viewModelOpen);
        }
        if ((dirtyFlags & 0x702L) != 0) {
            this.rootLayout.setVisibility(viewModelAppointmentIsAppointmentMessageEnabled1AppointmentIsAppointmentMessageEnabledViewModelVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on full invalidation; the callback objects never change
            // and read item when tapped.
            this.infoIcon.setOnClickListener(mCallback63);
            this.frameContainer.setOnClickListener(mCallback64);
            this.bottomBar.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The info icon follows visible, read either in the 0x602 block or in the 0x800
            // reread.
            ViewExtensions.setVisible(this.infoIcon, viewModelVisibility);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // The icon is reloaded from the note string whenever the note changes or the model is
            // replaced.
            Bindings.loadImage(this.iconImage, viewModelMessage);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            ViewExtensions.setVisible(this.bottomBar, viewModelAppointment);
            // Both included bindings receive the model only when it is replaced or on full
            // invalidation.
            this.virtualLineBinding2.setVirtualLineModel(viewModel);
            this.virtualLineBinding.setVirtualLineViewModel(viewModel);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelWaitTime);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelVirtualLineExtra);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            ViewExtensions.setVisible(this.statusText, viewModelMessageEnabled2);
        }
        // Perform data binding in includes if included binding was changed
        ViewDataBinding.executeBindingsOn(this.virtualLineBinding2);
        ViewDataBinding.executeBindingsOn(this.virtualLineBinding);
    }
    // callbacks
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Each case copies item into a local and null-checks it, so a tap before a listener is
            // set does nothing.
            case 1: {
                final com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus.VirtualLineListener itemModelOnRetry = item;
                final boolean itemModelOnRetryNull = itemModelOnRetry != null;
                if (itemModelOnRetryNull) {
                    itemModelOnRetry.onRetry();
                }
                break;
            }
            case 2: {
                final com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus.VirtualLineListener itemModelOnDismiss = item;
                final boolean itemModelOnDismissNull = itemModelOnDismiss != null;
                if (itemModelOnDismissNull) {
                    itemModelOnDismiss.onDismiss();
                }
                break;
            }
            case 3: {
                final com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus.VirtualLineListener itemModelOnCancel = item;
                final boolean itemModelOnCancelNull = itemModelOnCancel != null;
                if (itemModelOnCancelNull) {
                    itemModelOnCancel.onCancel();
                }
                break;
            }
        }
    }
}
