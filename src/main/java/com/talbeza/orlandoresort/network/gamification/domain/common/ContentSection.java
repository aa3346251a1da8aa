/*
 * A section of component content with a column count, an ordering index and the menu entries shown
 * in it; despite its key, contentIds holds full MenuItem2 objects, not id strings.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentSection {
    @SerializedName("columnCount")
    private Integer columnCount;
    @SerializedName("displayOrderIndex")
    private Integer displayOrderIndex;
    @SerializedName("contentIds")
    private List<MenuItem2> contentIds;

    public ContentSection() { }

    public Integer getColumnCount() {
        return columnCount;
    }

    public List<MenuItem2> getContentIds() {
        return contentIds;
    }
}
