/*
 * Holds one row of the receive-options list, with title, description, icon and mode, and binds it
 * to mfdo_table_number_list_item.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models

import com.talbeza.hollywoodresort.R

import com.solranex.core.binding.BaseBindingItem

data class MFDOListItemViewModel(
    val title: String,
    val description: String,
    val iconRes: Int,
    val itemType: TableNumberMode
): BaseBindingItem() {
    override fun getLayoutId(): Int = R.layout.mfdo_table_number_list_item
}
