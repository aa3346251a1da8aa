/*
 * Pairs a card's id with its layout type; both are set only through the package-private
 * constructor and are read through getters.
 */
package com.talbeza.orlandoresort.controller.userinterface.home;

class HomeCard {
    private long cardId;
    private int layoutType;

    HomeCard(long cardId, int layoutType) {
        this.cardId = cardId;
        this.layoutType = layoutType;
    }

    public long getCardId() {
        return cardId;
    }

    public int getLayoutType() {
        return layoutType;
    }
}
