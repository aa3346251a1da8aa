/*
 * Short listing form of a content item: id, title, subtitle, type, priority order and two further
 * string fields, with getters for all but tcmId and schemaRootName.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

public class ContentSummary {
    @SerializedName("contentId")
    private String contentId;
    /**
     * Primitive int, so an entry without priorityOrder reads 0 and ranks alongside explicit zeros.
     */
    @SerializedName("priorityOrder")
    private int priorityOrder;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("tcmId")
    private String tcmId;
    @SerializedName("schemaRootName")
    private String schemaRootName;

    public ContentSummary() {}

    public String getContentId() {
        return contentId;
    }

    public int getPriorityOrder() {
        return priorityOrder;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
