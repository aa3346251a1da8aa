/*
 * Wraps one recommended itinerary as a list entry, which the itinerary adapter renders as a
 * clickable card.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary;

public class CardItem extends ListItem {
    private RecommendedItinerary itinerary;

    public CardItem(RecommendedItinerary itinerary) {
        this.itinerary = itinerary;
    }

    public RecommendedItinerary getItinerary() {
        return itinerary;
    }
}
