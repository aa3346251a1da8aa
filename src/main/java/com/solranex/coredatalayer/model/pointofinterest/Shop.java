package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shop from the Shops list of the points-of-interest feed.
 */
public class Shop extends PointOfInterest {

    /**
     * Bits of a shop's subTypeFlags.
     */
    public enum ShopAttribute {
        SELLS_EXPRESS_PASS(1L << 33),
        HAS_PACKAGE_PICKUP(1L << 34);

        private final long value;

        ShopAttribute(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    @SerializedName("SellsExpressPass")
    private Boolean sellsExpressPass;

    @SerializedName("HasPackagePickup")
    private Boolean hasPackagePickup;

    @SerializedName("ShopTypes")
    private List<String> shopTypes;

    public Boolean getSellsExpressPass() {
        return sellsExpressPass;
    }

    public Boolean getHasPackagePickup() {
        return hasPackagePickup;
    }

    public List<String> getShopTypes() {
        return shopTypes;
    }

    @Override
    public long getSubTypeFlags() {
        long flags = super.getSubTypeFlags();
        if (Boolean.TRUE.equals(sellsExpressPass)) {
            flags |= ShopAttribute.SELLS_EXPRESS_PASS.value;
        }
        if (Boolean.TRUE.equals(hasPackagePickup)) {
            flags |= ShopAttribute.HAS_PACKAGE_PICKUP.value;
        }
        return flags;
    }
}
