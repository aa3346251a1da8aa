/*
 * Abstract binding base that exposes two rounded-corner buttons and declares setters for a
 * TicketActionsItem and a ReservationNavigationCallback, leaving how they are bound to subclasses.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationNavigationCallback;

public abstract class ReservationButtonsBinding extends ViewDataBinding  {

    // TargetView
    public final UPRRoundedCornerButton primaryButton;
    public final UPRRoundedCornerButton secondaryButton;
    // variables
    protected TicketActionsItem viewModel;
    protected ReservationNavigationCallback callbacks;

    protected ReservationButtonsBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , UPRRoundedCornerButton primaryButton
            , UPRRoundedCornerButton secondaryButton
    ) {
        super(bindingComponent, root, localFieldCount);
        // The button references are final and fixed here from the views the subclass mapped out of
        // the layout.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setCallbacks(ReservationNavigationCallback callbacks);
    public abstract void setViewModel(TicketActionsItem viewModel);
}
