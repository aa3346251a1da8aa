/*
 * Binds a TicketActionsItem and a ReservationNavigationCallback to a pair of rounded buttons: the
 * item supplies both button texts and the callback receives the clicks. Setters and property
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings clears the bits and
 * updates only the matching views. Bit 1 is the whole item, 2 the callback, 4 the view-tickets
 * text, 8 the home text and 16 a full invalidation. The click listeners are created once in the
 * constructor and attached only on a full invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationNavigationCallback;

public class ReservationButtonsBinding2 extends ReservationButtonsBinding implements ClickCallback.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout buttonContainer;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long mDirtyFlags = -1;

    public ReservationButtonsBinding2(DataBindingComponent bindingComponent, View root) {
        // Three view slots are mapped: the container at 0 and the two buttons at 1 and 2, which
        // the private constructor hands to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReservationButtonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (UPRRoundedCornerButton) bindings[2]
                , (UPRRoundedCornerButton) bindings[1]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.buttonContainer = (ConstraintLayout) bindings[0];
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 given to these listeners are the ids that handleClick branches on.
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    private boolean onChangeViewModel(TicketActionsItem object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BindingIds.viewTicketsText) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == BindingIds.homeText) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((TicketActionsItem) object, fieldId);
    }

    /**
     * The callback is read at click time, so one set after the listeners were attached still
     * receives clicks. With no callback set, a click does nothing. Id 1 calls onClose, id 2 calls
     * onOpenDetails and any other id is ignored.
     */
    @Override
    public final void handleClick(int id, View view) {
        boolean viewModelNotNull = false;
        if (id != 1) {
            if (id == 2) {

                ReservationNavigationCallback viewModel = this.callbacks;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel.onOpenDetails();
                }
            }
        } else {

            ReservationNavigationCallback viewModel2 = this.callbacks;
            if (viewModel2 != null) {
                viewModelNotNull = true;
            }
            if (viewModelNotNull) {
                viewModel2.onClose();
            }
        }
    }

    @Override
    public boolean setVariable(int id, Object object) {
        if (BindingIds.callbacks == id) {
            setCallbacks((ReservationNavigationCallback) object);
        } else if (BindingIds.viewModel != id) {
            return false;
        } else {
            setViewModel((TicketActionsItem) object);
        }
        return true;
    }

    @Override
    public void setCallbacks(ReservationNavigationCallback Callbacks) {
        this.callbacks = Callbacks;
        // Bit 2 appears in none of the masks in executeBindings, so setting a callback rebinds no
        // view; handleClick reads the new value directly.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TicketActionsItem ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String time = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketActionsItem viewModel = this.viewModel;
        String resId = null;
        // 29 is 16|8|4|1, the union of the two text masks: 25 (16|8|1) drives the home text and 21
        // (16|4|1) the view-tickets text. For example, a homeText change sets only bit 8, so 8 &
        // 21 is 0 and the secondary button's text is left untouched.
        if ((29 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) == 0 || viewModel == null) {
                resId = null;
            } else {
                resId = viewModel.getHomeText();
            }

            if ((dirtyFlags & 21) != 0 && viewModel != null) {
                time = viewModel.getViewTicketsText();
            }
        }
        // Bit 16 is set only by invalidateAll, so listeners are attached after construction and on
        // any later full invalidation. primaryButton gets the listener built with id 2
        // (onOpenDetails) and secondaryButton the one with id 1 (onClose).
        if ((dirtyFlags & 16) != 0) {
            this.primaryButton.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.firstClickListener);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, resId);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, time);
        }

    }
}
