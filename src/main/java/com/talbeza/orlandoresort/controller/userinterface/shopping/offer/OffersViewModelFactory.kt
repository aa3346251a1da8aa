/*
 * Builds a requested ViewModel by reflection, passing the stored page index and page name.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OffersViewModelFactory(private val pageIndex: Int, private val pageName: String?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must declare a constructor taking a primitive int and a String, or
        // getConstructor throws.
        return modelClass.getConstructor(Int::class.java, String::class.java).newInstance(pageIndex, pageName)
    }
}
