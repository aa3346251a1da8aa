/*
 * Maps home screen labels to dotted string keys returned by getKey: park hours, events, the swim
 * lane view-all link, personalization and the footer items.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum HomeLabel {

    // Park Hours
    HOME_PARK_HOURS("com.solranex.home.park_hours"),
    /**
     * Sits under the park hours heading, but its key is in the events namespace.
     */
    HOME_EVENTS("com.solranex.home.events"),

    // Swim Lanes
    HOME_SWIM_LANE_1_WAIT_TIME_BUBBLE_VIEW_ALL("com.solranex.home.swimlane_1.wait_time_bubble.view_all"),

    // Personalization
    HOME_PERSONALIZATION_IP_THINGS_TO_DO("com.solranex.home.personalization.ip.things_to_do_01"),

    // Home Footer
    HOME_FOOTER_ITEM_1("com.solranex.home.list_item.label_1"),
    HOME_FOOTER_ITEM_2("com.solranex.home.list_item.label_2"),
    HOME_FOOTER_ITEM_3("com.solranex.home.list_item.label_3");



    private final String key;

    HomeLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
