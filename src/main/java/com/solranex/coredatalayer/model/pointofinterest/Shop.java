package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shop from the Shops list of the points-of-interest feed.
 */
public class Shop extends PointOfInterest {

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
}
