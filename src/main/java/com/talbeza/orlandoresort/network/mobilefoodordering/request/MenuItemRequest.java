/*
 * Gson request body for one ordered menu item. It copies quantity, uuid and modifier lists from a
 * MenuItem2 into the JSON keys menu_item_uuid, quantity and modifiers. The repository builds one
 * per cart entry when it assembles an order.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

public final class MenuItemRequest extends GsonObject {
    @SerializedName("menu_item_uuid")
    private String menuItemUuid;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("modifiers")
    private List<? extends List<Object>> modifiers;

    /**
     * A null menuItem leaves all three fields null, so the serialized item carries no values.
     */
    public MenuItemRequest(final MenuItem2 menuItem) {
        if (null != menuItem) {
            setQuantity(menuItem.getQuantity());
            setMenuItemUuid(menuItem.getMenuItemUuid());
            setModifiers(menuItem.getListOfModifiers());
        }

    }

    public final void setMenuItemUuid(String menuItemUuid) {
        this.menuItemUuid = menuItemUuid;
    }

    public final void setModifiers(List<? extends List<Object>> modifiers) {
        this.modifiers = modifiers;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
