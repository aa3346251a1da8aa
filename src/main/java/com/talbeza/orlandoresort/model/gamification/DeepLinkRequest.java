package com.talbeza.orlandoresort.model.gamification;

/**
 * A request to open a gamification component: its content id and its type.
 */
public final class DeepLinkRequest {

    private final String contentId;

    private final String linkType;

    public DeepLinkRequest(String contentId, String linkType) {
        this.contentId = contentId;
        this.linkType = linkType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getLinkType() {
        return linkType;
    }
}
