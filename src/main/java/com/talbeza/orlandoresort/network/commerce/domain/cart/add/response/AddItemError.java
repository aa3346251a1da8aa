package com.talbeza.orlandoresort.network.commerce.domain.cart.add.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * One error of an add-to-cart reply, identified by its key.
 */
public class AddItemError extends GsonObject {

    @SerializedName("errorKey")
    String key;

    @SerializedName("errorMessage")
    String message;

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    private boolean keyIs(String errorKey) {
        return errorKey.equalsIgnoreCase(key);
    }

    public boolean isInventoryUnavailableError() {
        return keyIs("_ERR_INVENTORY_NOT_AVAILABLE");
    }

    public boolean isInsufficientInventoryError() {
        return keyIs("_ERR_INSUFFICIENT_INVENTORY");
    }

    /**
     * Either kind of missing inventory.
     */
    public boolean isInventoryError() {
        return isInventoryUnavailableError() || isInsufficientInventoryError();
    }

    public boolean isUpcCodeInvalid() {
        return keyIs("_ERR_UPC_CODE_INVALID");
    }

    public boolean isUpcCodeRequired() {
        return keyIs("_ERR_UPC_CODE_REQUIRED");
    }

    public boolean isNotBuyableError() {
        return keyIs("_ERR_PROD_NOT_BUYABLE");
    }
}
