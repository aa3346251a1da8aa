/*
 * Names each text slot for hours and directions by a constant bound to a fixed dotted key, which
 * getKey returns unchanged; nearly all keys sit under "com.solranex.hours_and_directions".
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Hours and directions labels.
 */
public enum HoursAndDirectionsLabels {
    MAIN_HEADER("com.solranex.hours_and_directions.resort_hours.header"),
    MAIN_DESCRIPTION("com.solranex.hours_and_directions.resort_hours.body"),
    CALENDAR_HEADER("com.solranex.hours_and_directions.header.calendar"),
    CALENDAR_OPTION_1("com.solranex.hours_and_directions.calendar.option1"),
    CALENDAR_OPTION_2("com.solranex.hours_and_directions.calendar.option2"),
    PARKS_HEADER("com.solranex.hours_and_directions.our_parks.header"),
    /**
     * PARKS_BUTTON_OPTION_1, 2 and 4 and PARKS_HOURS_OPTION_3 take the keys option1 to option4 in
     * that order under the "our_parks" segment.
     */
    PARKS_BUTTON_OPTION_1("com.solranex.hours_and_directions.our_parks.option1"),
    PARKS_BUTTON_OPTION_2("com.solranex.hours_and_directions.our_parks.option2"),
    PARKS_HOURS_OPTION_3("com.solranex.hours_and_directions.our_parks.option3"),
    PARKS_BUTTON_OPTION_4("com.solranex.hours_and_directions.our_parks.option4"),
    PARK_NAME("com.solranex.hours_and_directions.address_name.header"),
    PARK_ADDRESS("com.solranex.hours_and_directions.address.body"),
    /**
     * DIRECTIONS is the one key outside the "hours_and_directions" segment; it sits under
     * "com.solranex.detail_address_directions".
     */
    DIRECTIONS("com.solranex.detail_address_directions.header"),
    LAT_LONG("com.solranex.hours_and_directions.lat_lon"),
    ADDRESS_COPIED_MESSAGE("com.solranex.hours_and_directions.address.toast_message");

    private final String key;

    private HoursAndDirectionsLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
