/*
 * Holds a confirm button, a cancel button, a callback handler and an observable for a reservation
 * actions layout, for a concrete ViewDataBinding subclass to fill.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemNextButtonBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationMainCallback;

public abstract class ReservationActionsBindingBase extends ViewDataBinding {
    public final UPRRoundedCornerButton confirmButton;

    public final UPRRoundedCornerButton cancelButton;

    /**
     * Protected for a subclass to set and read; this class declares no setters for them.
     */
    protected ReservationMainCallback eventHandler;
    protected ItemNextButtonBaseObservable actionObservable;

    /**
     * Stores the two buttons and passes localFieldCount through to ViewDataBinding.
     */
    protected ReservationActionsBindingBase(Object component, View root, int localFieldCount, UPRRoundedCornerButton confirmButton, UPRRoundedCornerButton cancelButton) {
        super(component, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
