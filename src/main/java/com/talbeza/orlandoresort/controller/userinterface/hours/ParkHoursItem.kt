/*
 * Row item bound to R.layout.item_park_hours that carries one park's id, name, status text and
 * colours; statusColor defaults to R.color.blue.
 */
package com.talbeza.orlandoresort.controller.userinterface.hours

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter

class ParkHoursItem(
    val parkId: Long,
    val parkName: String,
    val parkStatus: String,
    val color: Int,
    val statusColor: Int = R.color.blue
) : BaseBindingItem() {
    override fun getLayoutId(): Int = R.layout.item_park_hours

    /**
     * Lets the host be told which parkId was picked.
     */
    interface Listener : ItemAdapter.Listener {
        fun onParkSelected(parkId: Long)
    }
}
