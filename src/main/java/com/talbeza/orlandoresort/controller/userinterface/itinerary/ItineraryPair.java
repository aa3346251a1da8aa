/*
 * Holds two nullable strings as a list item and compares them by value: two pairs are equal only
 * when they are the same class and both strings match, with null matching null.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

public class ItineraryPair extends ListItem {
    private String first;
    private String second;

    public ItineraryPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItineraryPair that = (ItineraryPair) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;

    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 × hash(first) + hash(second), with 0 for null, so pairs
        // that are equal get equal hashes.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
