/*
 * Holds the list adapter for the privacy and legal screen; setListItems replaces its contents by
 * submitting a new list to DiffAdapter.
 */
package com.talbeza.orlandoresort.controller.userinterface.legal

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem

class PrivacyLegalViewModel : BaseObservable(){
    val listState = DiffAdapter(null)

    fun setListItems(listItems: List<IdentifiableBindingItem>){
        listState.submitList(listItems)
    }
}
