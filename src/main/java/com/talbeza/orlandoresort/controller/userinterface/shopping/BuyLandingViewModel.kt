/*
 * Holds the adapter the buy landing layout binds to; each setItems call submits a whole new list
 * to it.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem

class BuyLandingViewModel() : BaseObservable()
{
    val items = DiffAdapter(null)

    fun setItems(itemList: List<IdentifiableBindingItem>) {
        items.submitList(itemList)
    }
}
