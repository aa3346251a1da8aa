/*
 * Gson model for one command inside a beacon trigger. It holds the content it targets, its command
 * and type strings, activation text given both as an object and as a separate content id, and a
 * linked component reference. Getters return the fields as deserialized, and null when absent.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

/**
 * model that contains information about a specific trigger.
 */
public final class TriggerCommand {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("activationText")
    private ContentSummary activationText;

    @SerializedName("activationTextContentId")
    private String activationTextContentId;

    @SerializedName("command")
    private String command;

    @SerializedName("type")
    private String type;

    @SerializedName("ixpLinkedComponent")
    private ContentLink ixpLinkedComponent;

    public ContentSummary getActivationText() {
        return activationText;
    }

    public String getCommand() {
        return command;
    }

    public String getContentId() {
        return contentId;
    }

    public ContentLink getIxpLinkedComponent() {
        return ixpLinkedComponent;
    }
}
