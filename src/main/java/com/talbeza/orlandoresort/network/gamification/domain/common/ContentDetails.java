/*
 * Parsed content of a component: title, description, details and message text, hero image URL with
 * alt text, lock, beacon and banner flags, an ordering index and a list of sections. Each section
 * holds MenuItem2 entries, so a menu is read as ContentDetails, then ContentSection, then
 * MenuItem2. Only the id, description, hero image fields and sections have getters.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ContentDetails {
    @SerializedName("description")
    private String description;
    @SerializedName("beaconDependent")
    private boolean beaconDependent;
    @SerializedName("detailsText")
    private String detailsText;
    @SerializedName("contentId")
    private String contentId;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("heroImageAltText")
    private String heroImageAltText;
    @SerializedName("heroImageUrl")
    private String heroImageUrl;
    @SerializedName("lockable")
    private boolean lockable;
    @SerializedName("tcmId")
    private String tcmId;
    @SerializedName("titleText")
    private String titleText;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("schemaRootName")
    private String schemaRootName;
    @SerializedName("banner")
    private boolean banner;
    /**
     * Boxed Integer, null when absent, unlike the boolean flags, which read false.
     */
    @SerializedName("displayOrderIndex")
    private Integer displayOrderIndex;
    /**
     * Null if the JSON has no sections key; getSections returns it unchanged.
     */
    @SerializedName("sections")
    private List<ContentSection> sections;


    public ContentDetails() { }

    public String getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    public String getHeroImageAltText() {
        return heroImageAltText;
    }

    public String getHeroImageUrl() {
        return heroImageUrl;
    }

    public List<ContentSection> getSections() {
        return sections;
    }
}
