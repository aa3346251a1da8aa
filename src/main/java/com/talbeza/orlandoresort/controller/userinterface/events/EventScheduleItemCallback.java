package com.talbeza.orlandoresort.controller.userinterface.events;

import com.solranex.core.binding.ItemAdapter;

/**
 * Schedule items report their clicks to the host through this listener.
 */
public interface EventScheduleItemCallback extends ItemAdapter.Listener {

    /**
     * Notify item click listener that an item as been clicked
     *
     */
    void onItemClick(EventScheduleItem scheduleItem);
}
