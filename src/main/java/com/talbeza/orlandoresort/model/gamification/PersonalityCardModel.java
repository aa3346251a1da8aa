package com.talbeza.orlandoresort.model.gamification;

/**
 * A personality quiz result to share: its title, description and image.
 */
public final class PersonalityCardModel {

    private final String title;

    private final String description;

    private final String imageUrl;

    public PersonalityCardModel(String title, String description, String imageUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
