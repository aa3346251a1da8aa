/*
 * Abstract data-binding base for a price row. It exposes one AppCompatTextView and holds an
 * ItemHeaderCheckableBaseObservable view model for a concrete subclass to bind; it declares no
 * setter.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable;

public abstract class ReservationPriceBinding extends ViewDataBinding {

    protected ItemHeaderCheckableBaseObservable mViewModel;
    public final AppCompatTextView priceText;

    protected ReservationPriceBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.priceText = appCompatTextView;
    }
}
