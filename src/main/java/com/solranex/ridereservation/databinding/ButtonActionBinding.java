/*
 * Abstract binding base for a layout with a single rounded accept button. It exposes that button
 * and holds a selection callback and a label view model for subclasses to bind. Its constructor
 * only forwards the remaining arguments to ViewDataBinding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.reservation.baseobservable.LabelBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationSelectionCallback;

public abstract class ButtonActionBinding extends ViewDataBinding {
    public final UPRRoundedCornerButton acceptButton;
    protected ReservationSelectionCallback actionCallbacks;
    protected LabelBaseObservable buttonViewModel;

    protected ButtonActionBinding(Object bindingComponent, View root, int localFieldCount, UPRRoundedCornerButton acceptButton2) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton2;
    }
}
