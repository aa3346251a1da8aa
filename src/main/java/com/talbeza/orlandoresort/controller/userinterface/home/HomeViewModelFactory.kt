package com.talbeza.orlandoresort.controller.userinterface.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiCardResConfig
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings

/**
 * Creates view models through their constructor taking the content provider,
 * the POI card resource config and the core data layer facade.
 */

class HomeViewModelFactory(
    private val uprContentProvider: LocalizedStrings,
    private val poiCardResConfig: PoiCardResConfig,
    private val  facade: CoreDataLayer) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Works only for classes with a public constructor taking exactly (LocalizedStrings,
        // PoiCardResConfig, CoreDataLayer). Any other class throws NoSuchMethodException.
        return modelClass.getConstructor(LocalizedStrings::class.java, PoiCardResConfig::class.java, CoreDataLayer::class.java).newInstance(uprContentProvider, poiCardResConfig, facade)
    }

}
