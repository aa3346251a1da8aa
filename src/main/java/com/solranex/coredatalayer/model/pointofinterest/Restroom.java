package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

/**
 * A restroom from the Restrooms list of the points-of-interest feed.
 */
public class Restroom extends PointOfInterest {

    @SerializedName("IsFamilyFriendly")
    private Boolean isFamilyFriendly;

    public Boolean getIsFamilyFriendly() {
        return isFamilyFriendly;
    }
}
