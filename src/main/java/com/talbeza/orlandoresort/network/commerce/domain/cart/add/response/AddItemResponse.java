/*
 * Maps the errors array of an add-to-cart response and turns its error keys into user-facing
 * messages or yes/no checks. Each lookup scans the list in order, and a null or empty list yields
 * null or false. Most message methods draw their text from the shared config returned by
 * CartInventoryErrors. getMaxQuantityMessage instead passes through the server's own message. The
 * inventory, UPC and not-buyable checks are delegated to AddItemError.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.add.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.uprnetworking.response.SimpleApiResponse;

import java.util.ArrayList;

public class AddItemResponse extends SimpleApiResponse {

    /**
     * Null when the payload has no errors array; getErrors returns it as is, while the lookups
     * below check for null first.
     */
    @SerializedName("errors")
    private ArrayList<AddItemError> errors;

    public ArrayList<AddItemError> getErrors() {
        return errors;
    }

    /**
     * Returns at the first key that has a direct message, so list order decides. For example,
     * errors [_ERR_PROD_NOT_ORDERABLE, _ERR_UEP_QTY_MISMATCH] return getW3, not getEr130. Keys
     * matched by no branch are ignored.
     */
    public String getErrorMessage(boolean isHold) {
        String errorMessage = null;
        if (errors != null && !errors.isEmpty()) {
            // Fetched only when there are errors, and shared by every branch of the loop.
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

            for (AddItemError errorResult : getErrors()) {
                if (errorResult.getKey().equals("_ERR_UEP_NUMPARKS_MISMATCH")) {
                    return tridionConfig.getW1();
                } else if (errorResult.getKey().equals("_ERR_UEP_NUMDAYS_MISMATCH")) {
                    return tridionConfig.getW2();
                } else if (errorResult.getKey().equals("_ERR_UEP_QTY_MISMATCH")) {
                    return tridionConfig.getW3();
                } else if (errorResult.getKey().equals("_ERR_INV_ALLOCATION")) {
                    return tridionConfig.getEr57();
                } else if (errorResult.getKey().equals("_ERR_INVENTORY_MISSING_DATA") ||
                        errorResult.getKey().equals("_ERR_INVENTORY_RESPONSE_INVALID") ||
                        errorResult.getKey().equals("_ERR_INVALID_TICKET_DATE")) {
                    // Three distinct keys all map to this one message.
                    return tridionConfig.getEr50();
                } else if (errorResult.getKey().equals("_ERR_INVENTORY_HOLD_NOT_SUCCESSFULL")) {
                    // Only this key depends on the caller's flag. True gives getEr50, and false
                    // gives getEr57, the same text as an allocation error.
                    return isHold
                            ? tridionConfig.getEr50()
                            : tridionConfig.getEr57();
                } else if (errorResult.getKey().equals("_ERR_PROD_NOT_ORDERABLE")) {
                    // Remembered, but a later error with a direct message still takes precedence
                    errorMessage = tridionConfig.getEr130();
                }
            }
        }

        // Null if no recognised key was found; getEr130 if the not-orderable key was the only
        // match.
        return errorMessage;
    }

    /**
     * The constant-first comparison ignores case and gives false for a null key.
     */
    public String getMaxQuantityMessage() {
        if (errors != null && !errors.isEmpty()) {
            for (AddItemError error : errors) {
                if ("_ERR_ITEM_TYPE_MAX_QTY_EXCEEDED".equalsIgnoreCase(error.getKey())) {
                    return error.getMessage();
                }
            }
        }
        return null;
    }

    public boolean hasInventoryError() {
        if (errors != null && !errors.isEmpty()) {
            for (AddItemError error : errors) {
                if (error.isInventoryError()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Gives the same text as getErrorMessage's not-orderable branch, but finds it even when other
     * errors come first.
     */
    public String getNotOrderableMessage() {
        if (errors != null && !errors.isEmpty()) {
            for (AddItemError error : errors) {
                if ("_ERR_PROD_NOT_ORDERABLE".equalsIgnoreCase(error.getKey())) {
                    return CartInventoryErrors.getTridionConfig().getEr130();
                }
            }
        }
        return null;
    }

    /**
     * No empty check; an empty list just skips the loop and yields false, as the other checks do.
     */
    public boolean isInventoryUnavailableError() {
        if (errors != null) {
            for (AddItemError error : errors) {
                if (error.isInventoryUnavailableError()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Invalid and required UPC errors share getEr62, so callers cannot tell them apart by the
     * returned text.
     */
    public String getUpcInvalidMessage() {
        if (errors != null && !errors.isEmpty()) {
            for (AddItemError error : errors) {
                if (error.isUpcCodeInvalid()) {
                    return CartInventoryErrors.getTridionConfig().getEr62();
                }
            }
        }
        return null;
    }

    public String getUpcRequiredMessage() {
        if (errors != null && !errors.isEmpty()) {
            for (AddItemError error : errors) {
                if (error.isUpcCodeRequired()) {
                    return CartInventoryErrors.getTridionConfig().getEr62();
                }
            }
        }
        return null;
    }

    /**
     * Like isInventoryUnavailableError, a null list gives false and an empty one skips the loop.
     */
    public boolean hasInsufficientInventoryError() {
        if (errors != null) {
            for (AddItemError error : errors) {
                if (error.isInsufficientInventoryError()) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean hasNotBuyableError() {
        if (errors != null && !errors.isEmpty()) {
            for (AddItemError error : errors) {
                if (error.isNotBuyableError()) {
                    return true;
                }
            }
        }
        return false;
    }
}
