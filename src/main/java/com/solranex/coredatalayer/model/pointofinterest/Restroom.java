package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

/**
 * A restroom from the Restrooms list of the points-of-interest feed.
 */
public class Restroom extends PointOfInterest {

    /**
     * A restroom is family friendly or standard; one bit of subTypeFlags each.
     */
    public enum Type {
        STANDARD(1L << 31),
        FAMILY(1L << 32);

        private final long flag;

        Type(long flag) {
            this.flag = flag;
        }

        public long getFlag() {
            return flag;
        }
    }

    @SerializedName("IsFamilyFriendly")
    private Boolean isFamilyFriendly;

    public Boolean getIsFamilyFriendly() {
        return isFamilyFriendly;
    }

    @Override
    public long getSubTypeFlags() {
        return super.getSubTypeFlags()
                | (Boolean.TRUE.equals(isFamilyFriendly) ? Type.FAMILY.flag : Type.STANDARD.flag);
    }
}
