/*
 * Abstract data-binding base for a reservation header row. It exposes two image views and a label
 * and holds a ReservationSelectionHeaderBaseObservable view model, which
 * ReservationItemBindingImpl uses to fill the views.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationSelectionHeaderBaseObservable;

public abstract class ReservationItemBinding extends ViewDataBinding {

    protected ReservationSelectionHeaderBaseObservable mViewModel;
    public final ImageView iconImage;

    public final ImageView arrowImage;

    public final TextView labelText;

    /**
     * The subclass passes the views in the order icon, arrow, label.
     */
    protected ReservationItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.arrowImage = imageView2;
        this.labelText = textView;
    }
}
