/*
 * Abstract data-binding base for a two-text row about an unavailable rider. TextPairBindingImpl
 * puts the rider name in firstText and the reason in secondText, both taken from an
 * ItemUnavailableRidersBaseObservable.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ItemUnavailableRidersBaseObservable;

public abstract class TextPairBinding extends ViewDataBinding {

    protected ItemUnavailableRidersBaseObservable mViewModel;
    public final TextView firstText;

    public final TextView secondText;

    protected TextPairBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
