/*
 * Describes one ordered menu item by quantity and item UUID, with modifiers as a list of untyped
 * lists under the modifiers key; every field defaults to null.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class MenuItem2(
    @SerializedName("quantity") val quantity:Int? = null,
    @SerializedName("menu_item_uuid") val menuItemUuid:String? = null,
    @SerializedName("modifiers")  val listOfModifiers:List<List<Any>>? = null,
):GsonObject() {
    override fun toString(): String =
        "MenuItem(quantity=$quantity, menuItemUuid=$menuItemUuid, listOfModifiers=$listOfModifiers)"
}
