/*
 * Holds the receive-options subtitle and builds the ItemAdapter once, at construction. The items
 * are spread into it as a fresh array, so later changes to the list are not seen.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models

import androidx.databinding.BaseObservable

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberSelectionListener

import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter

class TableNumberModel2(
    val retrieveOrderSubtitle: String,
    callback: TableNumberSelectionListener,
    items: ArrayList<BaseBindingItem>
): BaseObservable() {
    val dataBoundAdapter: ItemAdapter = ItemAdapter(callback, *items.toArray())
}
