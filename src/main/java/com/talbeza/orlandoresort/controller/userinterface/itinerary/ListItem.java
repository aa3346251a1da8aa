package com.talbeza.orlandoresort.controller.userinterface.itinerary;

/**
 * Base type for the entries of the itinerary list.
 */
public abstract class ListItem {
}
