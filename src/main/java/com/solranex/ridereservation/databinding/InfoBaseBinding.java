package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationTitleItem;

/**
 * Binding of a title row: one text showing the item's title.
 */
public abstract class InfoBaseBinding extends ViewDataBinding {

    public final AppCompatTextView text;

    protected ReservationTitleItem mViewModel;

    protected InfoBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
