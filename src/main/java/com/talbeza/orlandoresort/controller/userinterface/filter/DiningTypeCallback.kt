/*
 * Holds localized dining type labels that stay empty until refresh runs;
 * FilterLabels.diningTypeLabels builds one, hands it to AppConfig.refresh, then reads labels.
 */
package com.talbeza.orlandoresort.controller.userinterface.filter

import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabel
import com.solranex.uprlocalization.LocalizedStrings

/**
 * Stores the type filters array.
 */
class DiningTypeCallback(private val localizedStrings: LocalizedStrings) : Refreshable {
    var labels: Array<String> = arrayOf()
        private set

    override fun refresh() {
        // Each refresh replaces the whole array, re-reading the three strings in a fixed order:
        // casual, quick service, snacks.
        labels = arrayOf(
                localizedStrings.getString(RestaurantLabel.TYPE_CASUAL.key),
                localizedStrings.getString(RestaurantLabel.TYPE_QUICK_SERVICE.key),
                localizedStrings.getString(RestaurantLabel.TYPE_SNACKS_REFRESHMENTS.key)
        )
    }
}
