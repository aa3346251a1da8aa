/*
 * Gson model for one menu entry inside a content section: image URL and alt text, link text and
 * subtitle, menu type, type, ordering index, lock and beacon flags, and a linked component.
 * Getters expose the image fields, link text, linked component, menu type and type, and the rest
 * is parsed without being read here.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

public final class MenuItem2 {
    @SerializedName("imageAltText")
    private String imageAltText;
    @SerializedName("menuType")
    private String menuType;
    /**
     * Primitive booleans such as this one read false when their keys are missing.
     */
    @SerializedName("lockable")
    private boolean lockable;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("linkText")
    private String linkText;
    @SerializedName("type")
    private String type;
    @SerializedName("tcmId")
    private String tcmId;
    @SerializedName("schemaRootName")
    private String schemaRootName;
    @SerializedName("contentId")
    private String contentId;
    @SerializedName("linkSubTitleText")
    private String linkSubTitleText;
    /**
     * Boxed, so null when the entry has no displayOrderIndex; any sort on it must handle that.
     */
    @SerializedName("displayOrderIndex")
    private Integer displayOrderIndex;
    @SerializedName("ixpLinkedComponent")
    private ContentLink ixpLinkedComponent;
    @SerializedName("beaconDependent")
    private boolean beaconDependent;

    public MenuItem2() { }

    public String getImageAltText() {
        return imageAltText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkText() {
        return linkText;
    }

    public ContentLink getIxpLinkedComponent() {
        return ixpLinkedComponent;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getType() {
        return type;
    }
}
