/*
 * Holds the title and the fixed list of map categories shown by the category sheet. loadCategories
 * passes AppConfig.refresh a MapCategoryLoadCallback that fills a shared mutable list with
 * localized items, then submits that same list to the DiffAdapter bound to the view. Each item's
 * additionalConfig carries the explore id that the sheet's click listener navigates to.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.map

import androidx.databinding.BaseObservable
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiCategoryLabels
import com.solranex.core.binding.DiffAdapter
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable
import com.solranex.uprlocalization.LocalizedStrings

class MapCategoryObservable(
    val title: String,
    private val callback: DiffAdapter.DiffListener?
) : BaseObservable() {

    /**
     * Built with the caller's listener, so taps on the submitted items reach that listener.
     */
    val listBinding: DiffAdapter =
        DiffAdapter(callback)

    // additionalConfig holds the explore id opened when the category is picked
    private fun buildCategoryItems(uprContentProvider: LocalizedStrings): List<UPRGDSListItemBaseObservable> {
        // Item ids run 0 to 12 in display order, while the explore ids are not sequential (for
        // example Rides is 42 and Dining is 6). Labels are resolved through the given
        // LocalizedStrings each time this runs.
        return listOf(
            UPRGDSListItemBaseObservable(
                id = 0,
                label = uprContentProvider.getString(PoiCategoryLabels.RIDES.key),
                additionalConfig = 42
            ),
            UPRGDSListItemBaseObservable(
                id = 1,
                label = uprContentProvider.getString(PoiCategoryLabels.SHOWS.key),
                additionalConfig = 48
            ),
            UPRGDSListItemBaseObservable(
                id = 2,
                label = uprContentProvider.getString(PoiCategoryLabels.SHOPPING.key),
                additionalConfig = 7
            ),
            UPRGDSListItemBaseObservable(
                id = 3,
                label = uprContentProvider.getString(PoiCategoryLabels.DINING.key),
                additionalConfig = 6
            ),
            UPRGDSListItemBaseObservable(
                id = 4,
                label = uprContentProvider.getString(PoiCategoryLabels.RESTROOMS.key),
                additionalConfig = 8
            ),
            UPRGDSListItemBaseObservable(
                id = 5,
                label = uprContentProvider.getString(PoiCategoryLabels.LOCKERS.key),
                additionalConfig = 9
            ),
            UPRGDSListItemBaseObservable(
                id = 6,
                label = uprContentProvider.getString(PoiCategoryLabels.RENTALS.key),
                additionalConfig = 40
            ),
            UPRGDSListItemBaseObservable(
                id = 7,
                label = uprContentProvider.getString(PoiCategoryLabels.FIRST_AID.key),
                additionalConfig = 14
            ),
            UPRGDSListItemBaseObservable(
                id = 8,
                label = uprContentProvider.getString(PoiCategoryLabels.ATMS.key),
                additionalConfig = 11
            ),
            UPRGDSListItemBaseObservable(
                id = 9,
                label = uprContentProvider.getString(PoiCategoryLabels.LOST_FOUND.key),
                additionalConfig = 13
            ),
            UPRGDSListItemBaseObservable(
                id = 10,
                label = uprContentProvider.getString(PoiCategoryLabels.ANIMAL_REST_AREAS.key),
                additionalConfig = 15
            ),
            UPRGDSListItemBaseObservable(
                id = 11,
                label = uprContentProvider.getString(PoiCategoryLabels.SMOKING_PERMITTED_AREAS.key),
                additionalConfig = 16
            ),
            UPRGDSListItemBaseObservable(
                id = 12,
                label = uprContentProvider.getString(PoiCategoryLabels.GUEST_SERVICES.key),
                additionalConfig = 10
            )
        )
    }

    fun loadCategories(uprContentProvider: LocalizedStrings) {
        val list = mutableListOf<UPRGDSListItemBaseObservable>()
        // The same list object is shared with the callback and submitted as soon as refresh
        // returns. It holds items only if refresh has called back by then.
        AppConfig.refresh(MapCategoryLoadCallback(list, this, uprContentProvider))
        listBinding.submitList(list)
    }

    /**
     * Refreshable that appends a full set of built items to the shared list. Each call to refresh
     * appends another set, so repeated calls duplicate entries.
     */
    class MapCategoryLoadCallback(
        private val list: MutableList<UPRGDSListItemBaseObservable>,
        private val observable: MapCategoryObservable,
        private val uprContentProvider: LocalizedStrings
    ) : Refreshable {
        override fun refresh() {
            list.addAll(
                observable.buildCategoryItems(
                    uprContentProvider
                )
            )
        }
    }
}
