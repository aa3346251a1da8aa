package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * Orlando keys live under com.solranex.navigation, Hollywood ones under com.solranex.park.
 * UO_ISLAND_OF_ADVENTURE's key spells "islands_of_adventure".
 */
public enum NavigationLabel {

    // Orlando theme parks
    UO_ISLAND_OF_ADVENTURE("com.solranex.navigation.theme_parks.islands_of_adventure"),
    UO_UNIVERSAL_STUDIOS("com.solranex.navigation.theme_parks.universal_studios"),
    /**
     * Unlike the parks above, the CityWalk key has no theme_parks segment.
     */
    UO_UNIVERSAL_CITYWALK("com.solranex.navigation.universal_citywalk"),
    UO_PARKS_VOLCANO_BAY("com.solranex.navigation.theme_parks.volcano_bay"),

    // Hollywood theme parks
    USH_UNIVERSAL_STUDIOS("com.solranex.park.universal_studios"),
    USH_UNIVERSAL_CITYWALK("com.solranex.park.universal_citywalk");


    private final String key;

    NavigationLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
