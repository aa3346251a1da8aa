/*
 * Abstract data-binding base for a single call-to-action button. It exposes the button view and
 * holds an AccessibilityCtaItem view model and a dismiss callback. ReservationButtonBindingImpl
 * implements both setters: it binds the item's accessibility text to the button and calls the
 * callback on click.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationDismissCallback;

public abstract class ReservationButtonBinding extends ViewDataBinding {

    protected AccessibilityCtaItem mViewModel;

    protected ReservationDismissCallback mCallbacks;
    public final UPRRoundedCornerButton button;

    protected ReservationButtonBinding(Object obj, View view, int i, UPRRoundedCornerButton uPRRoundedCornerButton) {
        super(obj, view, i);
        this.button = uPRRoundedCornerButton;
    }

    public abstract void setCallbacks(ReservationDismissCallback reservationDismissCallback);

    public abstract void setViewModel(AccessibilityCtaItem accessibilityCtaItem);
}
