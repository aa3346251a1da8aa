/*
 * Builds view models by reflection, handing the same four stored values to every instance it
 * creates; the requested class must have a public constructor taking exactly a Long, a
 * VirtualLineTicketInfo, a CoreDataLayer and an AnalyticsTracker in that order.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbeza.orlandoresort.controller.userinterface.virtualline.VirtualLineTicketInfo
import com.solranex.analytics.AnalyticsTracker
import com.solranex.coredatalayer.CoreDataLayer

class VirtualLineViewModelFactory(
    private val contextId: Long,
    private val ticketConfig: VirtualLineTicketInfo,
    private val coreDataLayerFacade: CoreDataLayer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Long::class.java is the primitive long type, so the first constructor parameter must be
        // a non-null Long; a Long? parameter compiles to the boxed type and getConstructor then
        // throws NoSuchMethodException.
        return modelClass.getConstructor(
            Long::class.java,
            VirtualLineTicketInfo::class.java,
            CoreDataLayer::class.java,
            AnalyticsTracker::class.java
        ).newInstance(
            contextId,
            ticketConfig,
            coreDataLayerFacade,
            analyticsTracker
        )
    }
}
