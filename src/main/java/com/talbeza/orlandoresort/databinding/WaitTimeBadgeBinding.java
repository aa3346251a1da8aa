/*
 * Abstract binding base for a wait-time badge layout. The constructor receives the layout's views
 * and stores each one in a public final field. Subclasses implement setWaitTimeViewModel and keep
 * the value in mWaitTimeViewModel. Callers reach the badge's views through these fields; this base
 * class binds no data itself.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel;

public abstract class WaitTimeBadgeBinding extends ViewDataBinding {

    /**
     * The parameter order differs from the order of the field declarations below, so a subclass
     * must pass views in parameter order. Assignment is by name, so two swapped arguments of the
     * same type would compile and wire the wrong views.
     */
    protected WaitTimeBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closedCapacityText, final View closedColoredBadgeBackground, FrameLayout closedLayout, TextView closedText, View closedUnColoredBadgeBackground, TextView closedComingSoonText, TextView closedNoWaitText, LinearLayout circleBadgeRootLayout, TextView showTimeAmPmText, View showTimeBackgroundBlue, View showTimeBackgroundGray, FrameLayout showTimeLayout, TextView showTimeOpensText, TextView showTimeStartsText, TextView showTimeStartsTimeText, TextView closedTemporaryText, TextView closedTemporaryWeatherText, TextView virtualLineShowTimeText, TextView closedVirtualLineText, TextView virtualLineText, LinearLayout waitTimeLayout, TextView waitTimeMinWaitText, TextView waitTimeMinWaitVirtualLineText, TextView waitTimeMinNumText, TextView recurringText, TextView closedWeatherText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closedCapacityText = closedCapacityText;
        this.closedColoredBadgeBackground = closedColoredBadgeBackground;
        this.closedLayout = closedLayout;
        this.closedText = closedText;
        this.closedUnColoredBadgeBackground = closedUnColoredBadgeBackground;
        this.closedComingSoonText = closedComingSoonText;
        this.closedNoWaitText = closedNoWaitText;
        this.circleBadgeRootLayout = circleBadgeRootLayout;
        this.showTimeAmPmText = showTimeAmPmText;
        this.showTimeBackgroundBlue = showTimeBackgroundBlue;
        this.showTimeBackgroundGray = showTimeBackgroundGray;
        this.showTimeLayout = showTimeLayout;
        this.showTimeOpensText = showTimeOpensText;
        this.showTimeStartsText = showTimeStartsText;
        this.showTimeStartsTimeText = showTimeStartsTimeText;
        this.closedTemporaryText = closedTemporaryText;
        this.closedTemporaryWeatherText = closedTemporaryWeatherText;
        this.virtualLineShowTimeText = virtualLineShowTimeText;
        this.closedVirtualLineText = closedVirtualLineText;
        this.virtualLineText = virtualLineText;
        this.waitTimeLayout = waitTimeLayout;
        this.waitTimeMinWaitText = waitTimeMinWaitText;
        this.waitTimeMinWaitVirtualLineText = waitTimeMinWaitVirtualLineText;
        this.waitTimeMinNumText = waitTimeMinNumText;
        this.recurringText = recurringText;
        this.closedWeatherText = closedWeatherText;
    }

    /**
     * Only declared here; the subclass implementation decides how the view model is observed and
     * applied to the views.
     */
    public abstract void setWaitTimeViewModel(WaitTimeBadgeViewModel waitTimeViewModel);

    /**
     * Protected so that subclass setters and rebind code share the same view model reference.
     */
    protected WaitTimeBadgeViewModel mWaitTimeViewModel;

    /**
     * Each view field is final and assigned once in the constructor, so the references are fixed
     * for the binding's life and need no null checks after construction.
     */
    public final TextView closedCapacityText;

    public final TextView closedText;

    public final FrameLayout closedLayout;

    public final TextView showTimeStartsTimeText;

    public final TextView closedComingSoonText;

    /**
     * Typed as plain View, like the other background fields, so only View methods are available on
     * it without a cast.
     */
    public final View closedUnColoredBadgeBackground;

    public final FrameLayout showTimeLayout;

    public final TextView closedTemporaryText;

    public final TextView virtualLineShowTimeText;

    public final View showTimeBackgroundGray;

    public final TextView closedVirtualLineText;

    public final TextView virtualLineText;

    public final TextView closedNoWaitText;

    public final View showTimeBackgroundBlue;

    /**
     * Declared as a LinearLayout, so callers can use LinearLayout methods on it directly.
     */
    public final LinearLayout circleBadgeRootLayout;

    public final View closedColoredBadgeBackground;

    public final LinearLayout waitTimeLayout;

    public final TextView waitTimeMinWaitText;

    public final TextView showTimeAmPmText;

    public final TextView showTimeStartsText;

    public final TextView waitTimeMinWaitVirtualLineText;

    public final TextView waitTimeMinNumText;

    public final TextView recurringText;

    public final TextView closedWeatherText;

    public final TextView closedTemporaryWeatherText;

    public final TextView showTimeOpensText;
}
