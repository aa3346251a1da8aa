/*
 * Wraps the chat-messages reply: Gson puts the JSON result object into ConversationResult, whose
 * list comes from the chatConversationMessagesIds key; callers go through getResult() and then
 * getChatConversationMessages(), and either step can return null.
 */
package com.talbeza.orlandoresort.network.gamification.domain.messages;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.List;

public class ChatMessagesResponse extends ApiResponse {

    @SerializedName("result")
    private ConversationResult result;

    public ConversationResult getResult() {
        return result;
    }

    public final class ConversationResult {
        @SerializedName("chatConversationMessagesIds")
        private List<ChatConversation> chatConversationMessages;

        public List<ChatConversation> getChatConversationMessages() {
            return chatConversationMessages;
        }
    }
}
