package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel;

/**
 * Holds the views of the wait time badge layout. Each reference is assigned once in the
 * constructor and never reassigned.
 */
public abstract class WaitTimeBadgeBinding extends ViewDataBinding {

    /**
     * Views are passed by position, so swapping two arguments of the same type, such as two
     * TextViews, still compiles but wires each field to the wrong view.
     */
    protected WaitTimeBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView waitTimeText, final View waitTimeBackground, FrameLayout badgeFrame, TextView closedLabel, View closedDivider, TextView minutesText, TextView statusText, LinearLayout infoRow, TextView updatedText, View leftDivider, View rightDivider, FrameLayout secondBadgeFrame, TextView lowWaitLabel, TextView moderateWaitLabel, TextView highWaitLabel, TextView extremeWaitLabel, TextView noWaitLabel, TextView unavailableLabel, TextView hoursLabel, TextView titleLabel, LinearLayout badgeRow, TextView subtitleLabel, TextView footerLabel, TextView detailLabel, TextView timestampLabel, TextView actionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.waitTimeText = waitTimeText;
        this.waitTimeBackground = waitTimeBackground;
        this.badgeFrame = badgeFrame;
        this.closedLabel = closedLabel;
        this.closedDivider = closedDivider;
        this.minutesText = minutesText;
        this.statusText = statusText;
        this.infoRow = infoRow;
        this.updatedText = updatedText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.secondBadgeFrame = secondBadgeFrame;
        this.lowWaitLabel = lowWaitLabel;
        this.moderateWaitLabel = moderateWaitLabel;
        this.highWaitLabel = highWaitLabel;
        this.extremeWaitLabel = extremeWaitLabel;
        this.noWaitLabel = noWaitLabel;
        this.unavailableLabel = unavailableLabel;
        this.hoursLabel = hoursLabel;
        this.titleLabel = titleLabel;
        this.badgeRow = badgeRow;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
        this.detailLabel = detailLabel;
        this.timestampLabel = timestampLabel;
        this.actionLabel = actionLabel;
    }

    public abstract void setWaitTimeViewModel(WaitTimeBadgeViewModel waitTimeViewModel);

    /**
     * Protected so an implementing subclass can read the model while binding. This class keeps no
     * dirty flags or observation of its own.
     */
    protected WaitTimeBadgeViewModel mWaitTimeViewModel;

    public final TextView waitTimeText;

    public final TextView closedLabel;

    public final FrameLayout badgeFrame;

    public final TextView highWaitLabel;

    public final TextView minutesText;

    public final View closedDivider;

    public final FrameLayout secondBadgeFrame;

    public final TextView extremeWaitLabel;

    public final TextView unavailableLabel;

    public final View rightDivider;

    public final TextView hoursLabel;

    public final TextView titleLabel;

    public final TextView statusText;

    public final View leftDivider;

    public final LinearLayout infoRow;

    public final View waitTimeBackground;

    public final LinearLayout badgeRow;

    public final TextView subtitleLabel;

    public final TextView updatedText;

    public final TextView moderateWaitLabel;

    public final TextView footerLabel;

    public final TextView detailLabel;

    public final TextView timestampLabel;

    public final TextView actionLabel;

    public final TextView noWaitLabel;

    public final TextView lowWaitLabel;
}
