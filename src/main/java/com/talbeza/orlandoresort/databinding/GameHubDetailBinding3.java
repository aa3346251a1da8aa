/*
 * Gives typed access to a game detail section laid out with three constraint Barriers and six
 * TextViews, keeping a GameDataSectionItem as its bound data.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GameDataSectionItem;

public abstract class GameHubDetailBinding3 extends ViewDataBinding {

    public final Barrier bottomBarrier;
    public final Barrier middleBarrier;
    public final Barrier topBarrier;
    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    protected GameDataSectionItem detailViewModel;

    /**
     * Barriers are passed top, middle, bottom, then texts as title, subtitle, description, price,
     * status, action; swapping two arguments of the same type still compiles but wires the wrong
     * view to the field.
     */
    protected GameHubDetailBinding3(Object obj, View view, int i, Barrier barrier, Barrier barrier2, Barrier barrier3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.topBarrier = barrier;
        this.middleBarrier = barrier2;
        this.bottomBarrier = barrier3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.priceText = textView4;
        this.statusText = textView5;
        this.actionText = textView6;
    }

}
