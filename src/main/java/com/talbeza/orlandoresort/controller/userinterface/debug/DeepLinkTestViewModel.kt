/*
 * Holds a DiffAdapter wired to the activity's click listener, and setItems replaces the adapter's
 * content with the given list through submitList.
 */
package com.talbeza.orlandoresort.controller.userinterface.debug

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback

class DeepLinkTestViewModel(itemClickListener: CalendarCallback) : BaseObservable() {
    val itemList = DiffAdapter(itemClickListener)

    fun setItems(listItems: List<IdentifiableBindingItem>) {
        itemList.submitList(listItems)
    }
}
