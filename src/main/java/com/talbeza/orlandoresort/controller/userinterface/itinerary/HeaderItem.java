/*
 * List entry carrying the plain text shown as a section header row.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

public class HeaderItem extends ListItem {

    private String text;

    public HeaderItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
