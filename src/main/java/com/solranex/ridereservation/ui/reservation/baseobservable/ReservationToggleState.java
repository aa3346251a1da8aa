/*
 * Observable enabled flag. Every set call notifies BR.enabled, even when the value is unchanged,
 * so bound views are refreshed each time.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable;

import androidx.databinding.BaseObservable;
import com.solranex.ridereservation.BR;

public final class ReservationToggleState extends BaseObservable {

    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }
}
