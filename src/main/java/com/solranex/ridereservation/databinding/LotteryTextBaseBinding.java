/*
 * Holds a single label TextView and a protected LotteryTextItem field for subclasses. The
 * constructor only forwards the component, root and observed-field count to ViewDataBinding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryTextItem;

public abstract class LotteryTextBaseBinding extends ViewDataBinding {

    public final TextView label;
    protected LotteryTextItem observable;

    protected LotteryTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
