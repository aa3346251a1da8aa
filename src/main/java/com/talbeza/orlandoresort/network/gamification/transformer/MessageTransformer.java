/*
 * Turns a chat-messages response into one flat list of GamificationMessage objects, keeping only
 * conversations whose content id is a key in the given content-card map. transformMessages walks
 * the response's conversations in order. For each match, it passes that card's button text and
 * featured flag to buildMessages, which makes one GamificationMessage per chat message. Missing
 * response parts give null rather than an empty list, so callers must check for both.
 */
package com.talbeza.orlandoresort.network.gamification.transformer;

import com.talbeza.orlandoresort.model.gamification.ContentCard;
import com.talbeza.orlandoresort.model.gamification.messages.GamificationMessage;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatCharacter;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatConversation;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatMessage;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatMessagesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MessageTransformer {

    /**
     * Builds one message per chat message that has a character profile list, using only its first
     * profile. Messages without profiles are logged and skipped, and the loop carries on. The
     * card's button text becomes the actionUrl and its featured flag becomes dismissible for every
     * message of the conversation. It returns null only when the conversation or its message list
     * is null.
     */
    private List<GamificationMessage> buildMessages(ChatConversation chatConversation, String text, boolean featured) {
        if (chatConversation == null || chatConversation.getChatConversationMessageIds() == null) {
            Timber.d("No messages for a given content id found, aborting");
            return null;
        }

        final List<GamificationMessage> messages = new ArrayList<>();
        for (ChatMessage messageContent : chatConversation.getChatConversationMessageIds()) {
            if (messageContent.getCharacterProfiles() != null) {
                ChatCharacter characterProfile = messageContent.getCharacterProfiles().get(0);
                final String iconName = characterProfile.getCharacterName();
                final String iconUrl = characterProfile.getCharacterPhotoUrl();
                final String title = messageContent.getMessageText();
                // Integer division drops the remainder, so 2500 ms gives 2 seconds and anything
                // under 1000 ms gives 0.
                final int durationSeconds = messageContent.getMessageDelayInMilliseconds() / 1000;

                GamificationMessage message = new GamificationMessage.Builder()
                    .title(title)
                    .iconUrl(iconUrl)
                    .messageKey(iconName)
                    .durationSeconds(durationSeconds)
                    .actionUrl(text)
                    .dismissible(featured)
                    .build();

                messages.add(message);
            } else {
                Timber.d("MessageContent does not have required CharacterProfile, aborting");
            }
        }
        return messages;
    }

    /**
     * Returns null when the response, its result or its conversation list is null, and otherwise a
     * list that may be empty. contentCards is read on every conversation, so it must not be null.
     */
    public List<GamificationMessage> transformMessages(ChatMessagesResponse messagesResponse, Map<String, ContentCard>
        contentCards) {

        if (messagesResponse == null) {
            Timber.d("No MessageResponse found, aborting");
            return null;
        }

        if (messagesResponse.getResult() == null || messagesResponse.getResult().getChatConversationMessages() == null) {
            Timber.d("No messages found, aborting");
            return null;
        }

        List<GamificationMessage> messages = new ArrayList<>();
        for (ChatConversation conversation : messagesResponse.getResult().getChatConversationMessages()) {
            // Conversations with no matching content card produce no messages at all.
            if (contentCards.keySet().contains(conversation.getContentId())) {
                List<GamificationMessage> newMessages = buildMessages(conversation,
                    contentCards.get(conversation.getContentId()).getButtonText(),
                    contentCards
                        .get(conversation.getContentId()).isFeatured());
                // A null here means the conversation had no message list, so it adds nothing.
                if (newMessages != null) {
                    messages.addAll(newMessages);
                }
            }
        }
        return messages;
    }
}
