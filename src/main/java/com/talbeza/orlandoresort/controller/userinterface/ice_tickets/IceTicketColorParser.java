package com.talbeza.orlandoresort.controller.userinterface.ice_tickets;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Reads the colours that the ticket content gives as text, with or without the leading '#'.
 */
public final class IceTicketColorParser {

    private IceTicketColorParser() {
    }

    /**
     * Returns the colour that value names, or defaultColor when value is empty or no colour.
     */
    public static int parseColor(String value, int defaultColor) {
        if (TextUtils.isEmpty(value)) {
            return defaultColor;
        }
        String color = value.trim();
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
