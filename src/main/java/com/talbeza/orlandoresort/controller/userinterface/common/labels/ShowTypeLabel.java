/*
 * Maps each show type constant to its dotted string key. The plain types and the later show
 * variants are separate keys, so TYPE_ACTION and TYPE_ACTION_SHOW resolve to different labels.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum ShowTypeLabel {
    // Action
    TYPE_ACTION("com.solranex.poi.show.show_type.action"),
    // Comedy
    TYPE_COMEDY("com.solranex.poi.show.show_type.comedy"),
    // Music
    TYPE_MUSIC("com.solranex.poi.show.show_type.music"),
    // Parade
    TYPE_PARADE("com.solranex.poi.show.show_type.parade"),
    // Character
    TYPE_CHARACTER("com.solranex.poi.show.show_type.character"),
    TYPE_SCAREZONE("com.solranex.poi.show.show_type.scarezone"),
    /**
     * Each show constant adds a segment to its base key, giving action.show beside action.
     * TYPE_MUSICAL_SHOW uses musical, not music.
     */
    TYPE_ACTION_SHOW("com.solranex.poi.show.show_type.action.show"),
    TYPE_COMEDY_SHOW("com.solranex.poi.show.show_type.comedy.show"),
    TYPE_MUSICAL_SHOW("com.solranex.poi.show.show_type.musical.show"),
    TYPE_CHARACTER_ZONE_SHOW("com.solranex.poi.show.show_type.character_zone.show"),
    TYPE_PARADE_SHOW("com.solranex.poi.show.show_type.parade.show"),
    TYPE_HAUNTED_HOUSE_SHOW("com.solranex.poi.show.show_type.haunted_house.show"),
    TYPE_MAZE_SHOW("com.solranex.poi.show.show_type.maze.show"),
    TYPE_SHOW_SCAREZONE_SHOW("com.solranex.poi.show.show_type.scarezone.show"),
    /**
     * The lone semicolon lets a new constant be appended after the trailing comma.
     */
    ;

    private final String key;

    ShowTypeLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
