package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderTimeMatrixBaseObservable;

/**
 * Binding of the header above the time matrix: one text.
 */
public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView title;

    protected ItemHeaderTimeMatrixBaseObservable mViewModel;

    protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
