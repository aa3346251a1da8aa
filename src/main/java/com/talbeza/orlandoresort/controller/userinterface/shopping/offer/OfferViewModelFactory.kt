/*
 * Builds view models reflectively through a public constructor taking two Strings, and passes it
 * the nullable park name and offer code held by this factory.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OfferViewModelFactory(private val parkName: String?, private val offerCode: String?) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(
            String::class.java,
            String::class.java
        ).newInstance(parkName, offerCode)
}
