/*
 * Builds the toggle rows of the communication preferences screen and keeps a copy of each toggle's
 * on/off state. populateItems reads the localized labels, passes a list to an ItemsReadyCallback
 * through AppConfig.refresh, and submits that list to the DiffAdapter; the callback's refresh
 * fills it with the park notifications row and the two email rows. Every row goes through
 * updateToggleState before it is built, so the getters report the states the rows were built with.
 */
package com.talbeza.orlandoresort.controller.userinterface.account

import androidx.databinding.BaseObservable
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.controller.userinterface.common.labels.CommPrefLabels
import com.talbeza.orlandoresort.model.state.settings.SettingsManager
import com.talbeza.orlandoresort.utils.dynamicui.model.AnalyticsType
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalyticsType
import com.talbeza.orlandoresort.view.listitem.ItemListWithToggleBaseObservable
import com.solranex.core.binding.DiffAdapter
import com.solranex.uprlocalization.LocalizedStrings

/**
 * Because this is a data class, equality and hashing depend only on callback, not on the toggle
 * states held in the body.
 */
data class UpdateCommunicationPrefsFragmentBaseObservable(
    private val callback: DiffAdapter.DiffListener
) : BaseObservable() {
    val listAdapter = DiffAdapter(callback)

    /**
     * Each key is both the row id given to an item and the value updateToggleState matches on, so
     * the keys must stay distinct.
     */
    enum class ToggleId(val key: Int) {
        PARK_NOTIFICATIONS(0),
        EMAIL_UO(1),
        EMAIL_USH(2),
        LOCATION_BASED_RECOMMENDATIONS(3)
    }

    /**
     * Set from the settings in init, and again whenever the park notifications row is built.
     */
    private var parkNotificationsEnabled = false
    /**
     * Stays false until populateItems builds the email rows with the states it is given.
     */
    private var emailUoEnabled = false
    private var emailUshEnabled = false
    /**
     * Read from the settings at construction; no row is built for it here, so only an outside call
     * to updateToggleState with key 3 changes it.
     */
    private var locationBasedRecommendationsEnabled =
        SettingsManager.getSettings().isLocationBasedRecommendationsEnabled

    init {
        parkNotificationsEnabled = SettingsManager.getSettings().isParkNotificationsEnabled
    }

    fun isParkNotificationsEnabled(): Boolean {
        return parkNotificationsEnabled
    }

    fun isEmailUoEnabled(): Boolean {
        return emailUoEnabled
    }

    fun isEmailUshEnabled(): Boolean {
        return emailUshEnabled
    }

    fun populateItems(
        uprContentProvider: LocalizedStrings,
        uoEnabled: Boolean,
        ushEnabled: Boolean
    ) {

        val uoOptInLabel = uprContentProvider.getString(CommPrefLabels.UO_EMAIL_OPT_IN.key)
        val ushOptInLabel = uprContentProvider.getString(CommPrefLabels.USH_EMAIL_OPT_IN.key)
        val promotionsNotificationsParagraph =
            uprContentProvider.getString(CommPrefLabels.COMM_PREF_NOTIFICATIONS.key)

        // The list given to the callback is the one submitted below; rows appear in it only when
        // the callback's refresh runs.
        val items = mutableListOf<ItemListWithToggleBaseObservable>()
            .also {
                AppConfig.refresh(
                    ItemsReadyCallback(
                        it,
                        this,
                        uprContentProvider,
                        uoOptInLabel,
                        ushOptInLabel,
                        uoEnabled,
                        ushEnabled,
                        promotionsNotificationsParagraph
                    )
                )
            }

        listAdapter.submitList(items)
    }

    /**
     * All rows share the same page name, event list and identifier; only the event name varies,
     * for example "Park Notifications Click".
     */
    private fun buildClickAnalytics(eventName: String): ClickAnalytics {
        return ClickAnalytics(
            eventName = AnalyticsType(
                source = ClickAnalyticsType.STATIC_CLICK_ANALYTICS.key,
                defaultValue = eventName
            ),
            events = listOf("event124", "eVar84"),
            identifiers = listOf(124),
            userPagename = AnalyticsType(
                source = ClickAnalyticsType.STATIC_CLICK_ANALYTICS.key,
                defaultValue = "Communication Preferences"
            )
        )
    }

    private fun createToggleItem(
        id: Int,
        title: String,
        isEnabled: Boolean,
        clickAnalytics: Any?
    ): ItemListWithToggleBaseObservable {
        // Recording the state before building the row keeps the getters in step with what the
        // switch shows.
        updateToggleState(isEnabled, id)
        return ItemListWithToggleBaseObservable(
            id = id,
            label = title,
            isSwitchChecked = isEnabled,
            additionalConfig = clickAnalytics
        )
    }

    /**
     * Unlike createToggleItem, this gives every email row the same offers-and-promotions click
     * analytics, whichever brand the row is for.
     */
    private fun createEmailToggle(
        id: Int,
        title: String,
        isEnabled: Boolean
    ): ItemListWithToggleBaseObservable {
        updateToggleState(isEnabled, id)
        return ItemListWithToggleBaseObservable(
            id = id,
            label = title,
            isSwitchChecked = isEnabled,
            additionalConfig = buildClickAnalytics("Email me offers and promotions Click")
        )
    }

    private fun createToggleList(
        uoEmailOptInLabel: String,
        ushEmailOptInLabel: String,
        isEmailUoEnabled: Boolean,
        isEmailUshEnabled: Boolean
    ): List<ItemListWithToggleBaseObservable> {
        // This order sets the order on screen: the USH row comes before the UO row.
        return listOf(
            createEmailToggle(ToggleId.EMAIL_USH.key, ushEmailOptInLabel, isEmailUshEnabled),
            createEmailToggle(ToggleId.EMAIL_UO.key, uoEmailOptInLabel, isEmailUoEnabled)
        )
    }

    private class ItemsReadyCallback(
        val items: MutableList<ItemListWithToggleBaseObservable>,
        val thisObservable: UpdateCommunicationPrefsFragmentBaseObservable,
        val provider: LocalizedStrings,
        val uoEmailOptInLabel: String,
        val ushEmailOptInLabel: String,
        val isEmailUoEnabled: Boolean,
        val isEmailUshEnabled: Boolean,
        val promotionsNotificationsParagraph: String
    ) : Refreshable {
        /**
         * Adds the rows in screen order: park notifications first, then the email rows. The park
         * row takes its state from the settings at this moment, not from the stored field.
         */
        override fun refresh() {
            items.add(
                thisObservable.createToggleItem(
                    id = ToggleId.PARK_NOTIFICATIONS.key,
                    title = provider.getString("com.solranex.navigation.settings.toggle.park_notifications"),
                    isEnabled = SettingsManager.getSettings().isParkNotificationsEnabled,
                    clickAnalytics = thisObservable.buildClickAnalytics("Park Notifications Click")
                )
            )

            // Add email toggles
            items.addAll(
                thisObservable.createToggleList(
                    uoEmailOptInLabel,
                    ushEmailOptInLabel,
                    isEmailUoEnabled,
                    isEmailUshEnabled
                )
            )
        }
    }

    /**
     * An id that matches no ToggleId key changes nothing, since the when has no else branch.
     */
    fun updateToggleState(isEnabled: Boolean, id: Int) {
        when (id) {
            ToggleId.PARK_NOTIFICATIONS.key -> parkNotificationsEnabled = isEnabled
            ToggleId.EMAIL_UO.key -> emailUoEnabled = isEnabled
            ToggleId.EMAIL_USH.key -> emailUshEnabled = isEnabled
            ToggleId.LOCATION_BASED_RECOMMENDATIONS.key ->
                locationBasedRecommendationsEnabled = isEnabled
        }
    }
}
