package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * An enum for the Ride POI labels.
 */
public enum PoiRideLabel {
    //POI Labels
    RIDER_HEIGHT("com.solranex.poi.ride.rider_height"), // Rider Height

    /**
     * Only TYPE_ constants use the ride_type key prefix. Rider height, child swap and the
     * requirement flags sit outside it.
     */
    TYPE_THRILL("com.solranex.poi.ride.ride_type.thrill"), // Thrill
    TYPE_3D_4D("com.solranex.poi.ride.ride_type.3d_4d"), // 3D/4D
    TYPE_WATER("com.solranex.poi.ride.ride_type.water"), // Water
    TYPE_KIDS("com.solranex.poi.ride.ride_type.kids"), // Kids
    TYPE_MAZE("com.solranex.poi.ride.ride_type.maze"), // Maze

    /**
     * Combined water types are mixed here with ride requirement flags, which use plain ride keys.
     */
    TYPE_WATER_THRILL("com.solranex.poi.ride.ride_type.water_thrill"), // Water thrill
    TYPE_HAUNTED_HOUSE("com.solranex.poi.ride.ride_type.haunted_house"), // Haunted house
    TYPE_WATER_RELAX("com.solranex.poi.ride.ride_type.water_relax"), // Water relax
    TYPE_WATER_FAMILY("com.solranex.poi.ride.ride_type.water_family"), // Water family
    CHILD_SWAP("com.solranex.poi.ride.child_swap"), // Child Swap
    LIFE_JACKET_REQUIRED("com.solranex.poi.ride.life_jacket_required"), // Life Jacket Required
    PARENTAL_SUPERVISION_REQUIRED("com.solranex.poi.ride.parental_supervision_required"), // Parental Supervision Required
    SINGLE_RIDER_LINE("com.solranex.poi.ride.single_rider_line"), // Single Rider Line
    TYPE_WATER_KIDS("com.solranex.poi.ride.ride_type.water_kids"), // Waterkids
    TYPE_FAMILY("com.solranex.poi.ride.ride_type.family"),
    TYPE_RELAX("com.solranex.poi.ride.ride_type.relax"),

    /**
     * These variants end in .ride, giving a second key per type beside the plain ones, for example
     * thrill and thrill.ride.
     */
    TYPE_THRILL_RIDE("com.solranex.poi.ride.ride_type.thrill.ride"),
    TYPE_WATER_THRILL_RIDE("com.solranex.poi.ride.ride_type.water_thrill.ride"),
    TYPE_3D_4D_RIDE("com.solranex.poi.ride.ride_type.3d_4d.ride"),
    TYPE_KID_FRIENDLY_RIDE("com.solranex.poi.ride.ride_type.kid_friendly.ride"),
    TYPE_WATER_RIDE("com.solranex.poi.ride.ride_type.water.ride"),
    TYPE_WATER_RELAX_RIDE("com.solranex.poi.ride.ride_type.water_relax.ride"),
    TYPE_WATER_FAMILY_RIDE("com.solranex.poi.ride.ride_type.water_family.ride"),
    TYPE_WATER_KIDS_RIDE("com.solranex.poi.ride.ride_type.water_kids.ride"),
    ;

    /**
     * Content lookup key, fixed for each constant.
     */
    private final String key;

    PoiRideLabel(final String key) {
        this.key = key;
    }

    /**
     * @return the key for this label.
     */
    public final String getKey() {
        return this.key;
    }
}
