/*
 * One scripted chat message: its text, the delay in milliseconds attached to it, and the character
 * profiles that Gson reads from the characterProfileId key.
 */
package com.talbeza.orlandoresort.network.gamification.domain.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChatMessage {

    @SerializedName("characterProfileId")
    private List<ChatCharacter> characterProfiles;

    @SerializedName("messageDelayInMilliseconds")
    private int messageDelayInMilliseconds;

    @SerializedName("messageText")
    private String messageText;

    /**
     * Gson can build instances through this no-argument constructor; fields keep their defaults,
     * so the delay is 0 when its key is missing.
     */
    public ChatMessage() {

    }

    public List<ChatCharacter> getCharacterProfiles() {
        return characterProfiles;
    }

    public int getMessageDelayInMilliseconds() {
        return messageDelayInMilliseconds;
    }

    public String getMessageText() {
        return messageText;
    }
}
