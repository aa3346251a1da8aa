/*
 * Abstract binding base for a reservation details layout. It exposes seven text views and two
 * guidelines and holds the ConfirmationDetailsItem view model for a subclass to bind. The
 * constructor takes the views in a different order from the field declarations and assigns each
 * parameter to the field of matching name, so a subclass must pass views in parameter order.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmationDetailsItem;

public abstract class ReservationDetailsBinding2 extends ViewDataBinding {
    public final AppCompatTextView arrivalText;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final AppCompatTextView departureText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView seatsText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView titleText;
    /**
     * Set and read by the subclass during binding; this class never touches it.
     */
    protected ConfirmationDetailsItem viewModel;

    protected ReservationDetailsBinding2(Object bindingComponent, View root, int localFieldCount, Guideline guidelineStart2, Guideline guidelineEnd2, AppCompatTextView arrivalText2, AppCompatTextView durationText2, AppCompatTextView departureText2, AppCompatTextView priceText2, AppCompatTextView seatsText2, AppCompatTextView statusText2, AppCompatTextView titleText2) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineEnd = guidelineEnd2;
        this.guidelineStart = guidelineStart2;
        this.titleText = titleText2;
        this.priceText = priceText2;
        this.departureText = departureText2;
        this.arrivalText = arrivalText2;
        this.durationText = durationText2;
        this.seatsText = seatsText2;
        this.statusText = statusText2;
    }
}
