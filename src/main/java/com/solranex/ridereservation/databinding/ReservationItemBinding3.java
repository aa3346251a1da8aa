/*
 * Abstract holder for one reservation summary row: it keeps typed references to an icon and three
 * text views, plus the row's TicketSummaryItem, while a subclass decides when and how those views
 * are filled.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.TicketSummaryItem;

public abstract class ReservationItemBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    /**
     * Written by the subclass's setReservationItem and read once per pass in its executeBindings;
     * a null item leaves the row with hidden, empty text.
     */
    protected TicketSummaryItem mItem;

    protected ReservationItemBinding3(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull AppCompatImageView icon
            , @NonNull AppCompatTextView primaryText
            , @NonNull AppCompatTextView secondaryText
            , @NonNull AppCompatTextView tertiaryText
    ) {
        // localFieldCount is the number of observable slots the base class tracks; the subclass
        // passes 1, for the item.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
