/*
 * Holds a primary button, a secondary button, a click handler and a state item for a reservation
 * button pair; a concrete binding must supply the two setters.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmCancelItem;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationActionCallback;

public abstract class ReservationButtonsBindingBase extends ViewDataBinding {
    public final UPRRoundedCornerButton primaryButton;

    public final UPRRoundedCornerButton secondaryButton;

    /**
     * Protected for a subclass. setButtonHandler and setStateObservable are the declared ways to
     * supply these values.
     */
    protected ReservationActionCallback buttonHandler;
    protected ConfirmCancelItem observable;

    /**
     * Stores the two buttons and passes localFieldCount through to ViewDataBinding.
     */
    protected ReservationButtonsBindingBase(Object component, View root, int localFieldCount, UPRRoundedCornerButton primaryButton, UPRRoundedCornerButton secondaryButton) {
        super(component, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setButtonHandler(ReservationActionCallback ButtonHandler);

    public abstract void setStateObservable(ConfirmCancelItem StateObservable);
}
