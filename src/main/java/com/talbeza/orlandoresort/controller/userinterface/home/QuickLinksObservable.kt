/*
 * Holds the bindable state of the home screen's quick links area and swim lane list. The three
 * visibility and text properties notify data binding by numeric property id when set. There are
 * two list holders. quickLinkItem gets the fixed help and privacy entries from loadQuickLinks.
 * quickLinkAdapter gets externally supplied links from submitQuickLinks, and a rejected list hides
 * the whole container. Swim lanes are appended one at a time to swimLaneAdapter.
 */
package com.talbeza.orlandoresort.controller.userinterface.home

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talbeza.orlandoresort.controller.userinterface.common.labels.HomeLabel
import com.talbeza.orlandoresort.utils.dynamicui.model.AnalyticsType
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalyticsType
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable
import com.solranex.globaldesign.baseobservable.QuickLinkObservable
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable
import com.solranex.uprlocalization.LocalizedStrings
import timber.log.Timber

class QuickLinksObservable(
    quickLinkCallback: DiffAdapter.DiffListener,
    val edgePadding : Int,
    val nonEdgePadding : Int
) : BaseObservable() {

    /**
     * Starts hidden and is cleared again by hideQuickLinks.
     */
    @get:Bindable
    var linksVisible = false
        set(visible) {
            field = visible
            notifyPropertyChanged(918)
        }

    @get:Bindable
    var headerText: String? = null
        set(headerText) {
            field = headerText
            notifyPropertyChanged(917)
        }

    /**
     * Starts visible and is only turned off by hideQuickLinks.
     */
    @get:Bindable
    var containerVisible = true
        set(visible) {
            field = visible
            notifyPropertyChanged(919)
        }

    /**
     * Each setSwimLanes call appends, so repeated calls accumulate lanes rather than replacing
     * them.
     */
    val swimLaneAdapter: ItemAdapter = ItemAdapter(null)

    /**
     * Created on first use. Calling hideQuickLinks also creates it if it does not exist yet.
     */
    val quickLinkAdapter: QuickLinkObservable by lazy {  QuickLinkObservable (quickLinkCallback) }
    val quickLinkItem : DiffAdapter = DiffAdapter (quickLinkCallback)


    /**
     * The click name is the label plus " Click", so the label "Help" gives "Help Click". The page
     * is always "Home", with fixed event and variable lists.
     */
    private fun createAnalyticsEvent(title : String?) : ClickAnalytics
    {
        return ClickAnalytics(
            AnalyticsType(ClickAnalyticsType.STATIC_CLICK_ANALYTICS.key, title + " Click"),
            listOf ("event124", "eVar84"),
            listOf (124),
            AnalyticsType(ClickAnalyticsType.STATIC_CLICK_ANALYTICS.key, "Home")   )
    }

    /**
     * Labels come from the localized strings, so each link's analytics name follows the current
     * language.
     */
    private fun createQuickLinks(contentProvider: LocalizedStrings): List<UPRGDSListItemBaseObservable> {

        val helpLabel = contentProvider.getString(HomeLabel.HOME_FOOTER_ITEM_1.key)
        val privacyLabel = contentProvider.getString(HomeLabel.HOME_FOOTER_ITEM_2.key)

        val helpAnalytics = createAnalyticsEvent (helpLabel)
        val legalAnalytics = createAnalyticsEvent (privacyLabel)

        // Help always comes first with id 1, then privacy and legal with id 2.
        return listOf(
            UPRGDSListItemBaseObservable(
                id = 1,
                link =  "https://www.resort.example/applinks/help",
                label = helpLabel,
                additionalConfig = helpAnalytics
            ),

            UPRGDSListItemBaseObservable(
                id = 2,
                link = "https://www.resort.example/applinks/privacy-and-legal",
                label = privacyLabel,
                additionalConfig = legalAnalytics
            )

        )
    }

    fun loadQuickLinks (uprContentProvider: LocalizedStrings)
    {
        quickLinkItem.submitList(createQuickLinks(uprContentProvider))
    }

    /**
     * Any IllegalArgumentException from setLinks is logged and turns into hiding the area instead
     * of failing the caller.
     */
    fun submitQuickLinks(list: List<ItemQuickLinkBaseObservable>) {
        try {
            quickLinkAdapter.setLinks(list)
        } catch (iae: IllegalArgumentException) {
            Timber.d("Error submitting the list for quick links. Hiding quick links..")
            hideQuickLinks()
        }
    }

    fun setSwimLanes(swimlanes : BaseBindingItem)
    {
        swimLaneAdapter.addItem(swimlanes)
    }

    /**
     * Clears the links already bound and hides both the container and the links.
     */
    fun hideQuickLinks() {
        quickLinkAdapter.binder.clear()
        containerVisible = false
        linksVisible = false
    }
}
