/*
 * Binds one gamification header row: a title TextView and a GamificationHeaderItem variable that
 * has no setter in this class, so a subclass or code in this package writes it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.GamificationHeaderItem;

public abstract class GamificationBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @Bindable
    protected GamificationHeaderItem mHeaderItem;

    protected GamificationBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
