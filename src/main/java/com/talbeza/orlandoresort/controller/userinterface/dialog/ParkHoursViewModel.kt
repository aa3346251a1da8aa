/*
 * Holds the sheet's title and an ItemAdapter wired to the given listener. The dialog empties it
 * with clear and then appends one row per setItems call.
 */
package com.talbeza.orlandoresort.controller.userinterface.dialog

import androidx.databinding.BaseObservable
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter

class ParkHoursViewModel(
    val title: String,
    private val itemsListener: ItemAdapter.Listener?
) : BaseObservable() {

    val adapter = ItemAdapter(itemsListener)

    fun clear() {
        adapter.clearItems()
    }

    /**
     * Despite the plural name, each call appends a single item without clearing the existing ones.
     */
    fun setItems(items: BaseBindingItem) {
        adapter.addItem(items)
    }

}
