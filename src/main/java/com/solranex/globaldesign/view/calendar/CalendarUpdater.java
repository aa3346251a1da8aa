/*
 * Declares a listener for item adapter events that can also be asked to refresh.
 */
package com.solranex.globaldesign.view.calendar;

import com.solranex.core.binding.ItemAdapter;

public interface CalendarUpdater extends ItemAdapter.Listener {

    void refresh();
}
