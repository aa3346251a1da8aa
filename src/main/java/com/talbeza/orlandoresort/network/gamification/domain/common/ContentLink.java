package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

/**
 * Reference to a content item by its id and type.
 */
public class ContentLink {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("type")
    private String type;

    /**
     * Filled by Gson only; there are no setters, so values come straight from the JSON.
     */
    public String getContentId() {
        return contentId;
    }

    public String getType() {
        return type;
    }
}
