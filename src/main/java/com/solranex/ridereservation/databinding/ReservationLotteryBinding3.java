/*
 * Binds a list screen that shows a lottery banner's adapter in a RecyclerView with sticky headers
 * and hosts an included button binding. The banner and the ConfirmCancelItem are observed in slots
 * 0 and 1, while the callback is a plain variable. executeBindings forwards the item and callback
 * to the included binding, which draws the buttons itself, then runs that binding's pending work
 * in the same pass. invalidateAll and hasPendingBindings also reach into the included binding so
 * both stay in step.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.LayoutIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmCancelItem;
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryBanner;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationActionCallback;
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration;

public class ReservationLotteryBinding3 extends ReservationListBinding5  {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray SPARSE_INCLUDES;
    static {
        // The include sits inside view 2, the FrameLayout, and its binding is stored at index 3 of
        // the mapped array, where the constructor reads it.
        INCLUDES.setIncludes(2,
                new String []{"item_confirm_cta"},
                new int[]{3},
                new int []{LayoutIds.ITEM_CONFIRM_CTA}); // layout = @layout/item_confirm_cta
        SPARSE_INCLUDES = null;
    }
    private final ConstraintLayout ticketLayout;
    private final ReservationButtonsBindingBase includedBinding;
    /**
     * Bit map: 0x1 lottery banner, 0x2 ConfirmCancelItem, 0x4 callback, 0x8 full invalidate.
     */
    private long dirtyFlags = -1;

    public ReservationLotteryBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INCLUDES));
    }
    private ReservationLotteryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the lottery banner, 1 for the ConfirmCancelItem.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.frame.setTag(null);
        this.ticketLayout = (ConstraintLayout) bindings[0];
        this.ticketLayout.setTag(null);
        this.includedBinding = (ReservationButtonsBindingBase) bindings[3];
        // Registering the child makes its rebind requests go through this binding.
        setContainedBinding(includedBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since this binding's executeBindings
        // is what flushes it.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh redraws the buttons as well.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLotteryViewModel((LotteryBanner) object, fieldId);
            case 1 :
                return onChangeViewModel((ConfirmCancelItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only ALL is handled; other property ids return false, so the adapter and header navigator
     * are re-read only when the banner is replaced or reports ALL.
     */
    private boolean onChangeLotteryViewModel(LotteryBanner LotteryViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ConfirmCancelItem ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        // Id mapping: VIEW_MODEL sets the lottery banner, STATE_VIEW_MODEL the ConfirmCancelItem
        // and BUTTON_HANDLER the callback.
        if (BindingIds.VIEW_MODEL == id) {
            setLotteryViewModel((LotteryBanner) variable);
        }
        else if (BindingIds.STATE_VIEW_MODEL == id) {
            setViewModel((ConfirmCancelItem) variable);
        }
        else if (BindingIds.BUTTON_HANDLER == id) {
            setCallbacks((ReservationActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbacks(ReservationActionCallback ButtonHandler) {
        // The callback is stored without any registration; its 0x4 bit only forwards it to the
        // included binding.
        this.callbacks = ButtonHandler;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.BUTTON_HANDLER);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ConfirmCancelItem ViewModel) {
        // Slot 1 registration routes the item's ALL notifications to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.STATE_VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLotteryViewModel(LotteryBanner LotteryViewModel) {
        // Slot 0 registration routes the banner's ALL notifications to onChangeLotteryViewModel.
        updateRegistration(0, LotteryViewModel);
        this.lotteryViewModel = LotteryViewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemAdapter lotteryViewModelAdapter = null;
        // The banner is read through its HeaderAwareObservable type, which supplies the adapter
        // and the header navigator.
        HeaderAwareObservable lotteryViewModel = this.lotteryViewModel;
        ConfirmCancelItem viewModel = this.viewModel;
        ReservationActionCallback callbacks = this.callbacks;
        HeaderItemDecoration.StickyHeaderAdapter lotteryViewModelHeaderNavigator = null;
        // With no banner both stay null, so setAdapter(null) below clears the list's adapter.
        if ((dirtyFlags & 0x9L) != 0) {
                if (lotteryViewModel != null) {
                    lotteryViewModelAdapter = lotteryViewModel.getAdapter();
                    lotteryViewModelHeaderNavigator = lotteryViewModel.getHeaderNavigator();
                }
        }
        // 0xc is callback or full invalidate, 0xa is item or full invalidate. Example:
        // setCallbacks leaves 0x4, which matches 0xc only, so just the handler is re-sent.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedBinding.setButtonHandler(callbacks);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedBinding.setStateObservable(viewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter(lotteryViewModelAdapter);
            BindingAdapters.addStickyHeaders(this.recyclerView, lotteryViewModelHeaderNavigator);
        }
        // Runs the child's bindings after the forwarded setters marked it dirty, so the buttons
        // update in this same pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
