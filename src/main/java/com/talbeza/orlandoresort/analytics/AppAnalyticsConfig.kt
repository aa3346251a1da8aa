package com.talbeza.orlandoresort.analytics

import android.app.Application
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.solranex.analytics.AnalyticsConfiguration
import com.solranex.analytics.constants.AnalyticsProvider
import com.solranex.analytics.constants.EventDestination
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings

/**
 * The app's analytics settings: Adobe tracks, pages are named after the app, and the locale is
 * the one the labels are shown in (the data layer's when no label locale is set). No event hub
 * is configured, so no location events are sent.
 */
class AppAnalyticsConfig(
    private val localizedStrings: LocalizedStrings,
    private val coreData: CoreDataLayer
) : AnalyticsConfiguration {

    override val application: Application
        get() = UniversalOrlandoApplication.getInstance()

    override val provider: AnalyticsProvider = AnalyticsProvider.ADOBE

    override val eventDestination: EventDestination = EventDestination.NONE

    override val channel: String
        get() = application.applicationInfo.loadLabel(application.packageManager).toString()

    override val pageNameSeparator: String = ":"

    /**
     * The app's version.
     */
    override val prop9Value: String
        get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

    override val eventNameSeparator: String = "_"

    override val locale: String
        get() = localizedStrings.currentLocale.ifEmpty { coreData.configuration.localeTag }

    override val intervalSeconds: Long? = null

    override val batchSize: Int? = null

    override val properties: Map<String, String> = emptyMap()
}
