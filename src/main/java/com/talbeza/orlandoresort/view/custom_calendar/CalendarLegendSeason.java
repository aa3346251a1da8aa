package com.talbeza.orlandoresort.view.custom_calendar;

/**
 * One season of a price calendar's legend: its name, what it means, and the colour its days
 * are drawn in.
 */
public class CalendarLegendSeason {

    private final String label;
    private final String description;
    private final int color;

    public CalendarLegendSeason(String label, String description, int color) {
        this.label = label;
        this.description = description;
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getColor() {
        return color;
    }
}
