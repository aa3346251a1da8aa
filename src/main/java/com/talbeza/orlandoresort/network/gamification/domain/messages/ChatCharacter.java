/*
 * Holds a chat character's name and photo URL string as Gson reads them from JSON; both getters
 * return null when their keys are missing.
 */
package com.talbeza.orlandoresort.network.gamification.domain.messages;

import com.google.gson.annotations.SerializedName;

public final class ChatCharacter {
    @SerializedName("characterPhotoUrl")
    private String characterPhotoUrl;
    @SerializedName("characterName")
    private String characterName;

    public String getCharacterPhotoUrl() {
        return characterPhotoUrl;
    }

    public String getCharacterName() {
        return characterName;
    }
}
