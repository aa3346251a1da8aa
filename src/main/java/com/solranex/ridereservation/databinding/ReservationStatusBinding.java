/*
 * Abstract binding base with no bound views of its own; it holds an
 * ItemMaxRiderCountBaseObservable in mState for a subclass to bind.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ItemMaxRiderCountBaseObservable;

public abstract class ReservationStatusBinding extends ViewDataBinding {

    protected ItemMaxRiderCountBaseObservable mState;

    protected ReservationStatusBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        // Passes localFieldCount on so the base class knows how many observable slots to track.
        super(bindingComponent, root, localFieldCount);
    }
}
