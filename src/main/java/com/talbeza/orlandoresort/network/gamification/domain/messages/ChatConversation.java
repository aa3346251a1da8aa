/*
 * Pairs a content id with the list that Gson reads from the chatConversationMessageIds key, where
 * each element is parsed as a full ChatMessage object; the list is null when the key is missing.
 */
package com.talbeza.orlandoresort.network.gamification.domain.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChatConversation {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("chatConversationMessageIds")
    private List<ChatMessage> chatConversationMessageIds;

    public String getContentId() {
        return contentId;
    }

    public List<ChatMessage> getChatConversationMessageIds() {
        return chatConversationMessageIds;
    }
}
