/*
 * Abstract data-binding base for a single-button layout. It keeps the button view and two
 * protected variables for a concrete subclass to read when binding: a time-matrix call-to-action
 * view model and a cancel callback. It declares no setters of its own.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemCtaTimeMatrixBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationCancelCallback;

public abstract class ReservationActionBinding extends ViewDataBinding {

    protected ItemCtaTimeMatrixBaseObservable mViewModel;

    protected ReservationCancelCallback mCallbacks;
    public final UPRRoundedCornerButton button;

    protected ReservationActionBinding(Object obj, View view, int i, UPRRoundedCornerButton uPRRoundedCornerButton) {
        super(obj, view, i);
        this.button = uPRRoundedCornerButton;
    }
}
