/*
 * Sends page views and actions through the Adobe SDK. Construction reads the app id from the
 * provider config and registers the extensions; each tracking call then fills an AnalyticsData map
 * with channel, session, page and user keys and hands it with a built name to a MobileCore call.
 * getIdentifiers wraps an asynchronous MobileCore callback in an RxJava Single and picks
 * identifiers out of the returned JSON. Because setup runs in init, every new instance repeats it.
 */
package com.solranex.analytics.adobe

import android.location.Location
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.google.gson.Gson
import com.solranex.analytics.AnalyticsConfiguration
import com.solranex.analytics.AnalyticsData
import com.solranex.analytics.AnalyticsSession
import com.solranex.analytics.AnalyticsTracker
import com.solranex.analytics.adobe.model.IdentifierResponse
import com.solranex.analytics.constants.AnalyticsVariable.CHANNEL
import com.solranex.analytics.constants.AnalyticsVariable.PRODUCT_NAME
import com.solranex.analytics.constants.AnalyticsVariable.USER_ACTION_CLICK
import com.solranex.analytics.constants.AnalyticsVariable.USER_GEO_LOCATION
import com.solranex.analytics.constants.AnalyticsVariable.USER_GUEST_ID
import com.solranex.analytics.constants.AnalyticsVariable.USER_ID
import com.solranex.analytics.constants.AnalyticsVariable.USER_LOGIN_STATUS
import com.solranex.analytics.constants.AnalyticsVariable.USER_PAGE_NAME
import com.solranex.analytics.constants.IdentifierKey
import com.solranex.analytics.location.data.LocationDetails
import com.solranex.analytics.utils.AnalyticsConfigReader
import io.reactivex.Single
import org.json.JSONObject
import timber.log.Timber

internal class AdobeAnalyticsTracker(
    private val session: AnalyticsSession,
    private val configuration: AnalyticsConfiguration
) : AnalyticsTracker {

    companion object {}

    init {
        // A null result from readConfig leaves json null, so the next statement throws
        // IllegalStateException; malformed JSON throws from the JSONObject constructor. Neither is
        // caught, since the try starts later.
        val json = AnalyticsConfigReader.readConfig(configuration)?.let {
            JSONObject(it)
        }
        MobileCore.m(configuration.application)
        // A config without the adobe_app_id key makes getString throw JSONException rather than
        // reach the elvis.
        val appId: String = json?.getString("adobe_app_id")
            ?: throw IllegalStateException("Adobe App ID is missing in config file")
        // Registration exceptions are only logged, so construction still succeeds even if setup
        // stopped partway.
        try {
            // Register the Adobe extensions before starting the core with the app id
            Identity.b()
            Analytics.d()
            Lifecycle.b()
            MobileServices.b()
            Assurance.b()
            MobileCore.o { MobileCore.c(appId) }
        } catch (e: Exception) {
            Timber.d("Exception while registering Adobe extensions, message: ${e.message}")
        }
    }

    /**
     * Appends each non-empty area, category, subCategory and section to the channel with the
     * configured separator, skipping null and empty alike. With channel "App", separator ":", area
     * "Hub" and section "Map", the name is "App:Hub:Map"; it is both sent and returned.
     */
    private fun sendPageView(
        attraction: String?, area: String?, category: String?, subCategory: String?,
        park: String?, section: String?, productId: String?, productName: String?,
        userPageName: String?, extras: Map<String, String?>?,
        useFullPath: Boolean
    ): String {
        val channel: String = configuration.channel
        var pageName: String = channel
        if (!area.isNullOrEmpty()) pageName += configuration.pageNameSeparator + area
        if (!category.isNullOrEmpty()) pageName += configuration.pageNameSeparator + category
        if (!subCategory.isNullOrEmpty()) pageName += configuration.pageNameSeparator + subCategory
        if (!section.isNullOrEmpty()) pageName += configuration.pageNameSeparator + section
        val data = AnalyticsData().apply {
            putValue(CHANNEL.stringVal, channel)
            // With useFullPath the built name fills USER_PAGE_NAME; otherwise userPageName is
            // used, and the key stays unset when that is null or empty.
            if (useFullPath) {
                putValue(USER_PAGE_NAME.stringVal, pageName)
            } else {
                if (!userPageName.isNullOrEmpty())
                    putValue(USER_PAGE_NAME.stringVal, userPageName)
            }
            // Fixed values come before the conditional ones, so property 11 starts as "Parks" and
            // is replaced by park when one is given.
            setEnvironmentVariable(8, channel)
            setEnvironmentVariable(1, "B2C")
            setProperty(36, pageName)
            setProperty(37, pageName)
            setProperty(10, channel)
            setProperty(1, "B2C")
            setProperty(8, "Parks/Resorts")
            setProperty(9, configuration.prop9Value)
            setProperty(11, "Parks")
            setProperty(16, "General")
            setProperty(100, "Android Verified")
            if (!attraction.isNullOrEmpty()) setProperty(2, attraction)
            if (!area.isNullOrEmpty()) setProperty(3, area)
            if (!category.isNullOrEmpty()) setProperty(4, category)
            if (!subCategory.isNullOrEmpty()) setProperty(5, subCategory)
            if (!park.isNullOrEmpty()) {
                setProperty(11, park)
                setEnvironmentVariable(17, park)
            }
            if (!productId.isNullOrEmpty()) setEnvironmentVariable(74, productId)
            putValue(USER_GEO_LOCATION.stringVal, session.parkLocation.value)
            if (!productName.isNullOrEmpty()) {
                putValue(PRODUCT_NAME.stringVal, productName)
                setProperty(22, productName)
                setEnvironmentVariable(12, productName)
            }
            // A non-null user id is copied to four keys; without one, none of them is written.
            session.userId?.let {
                putValue(USER_ID.stringVal, it)
                setEnvironmentVariable(21, it)
                setProperty(49, it)
                putValue(USER_GUEST_ID.stringVal, it)
            }
            putValue(USER_LOGIN_STATUS.stringVal, session.loginStatus.value)
            // Caller extras are added last, so any key they share with the values above overrides
            // the built-in value.
            if (!extras.isNullOrEmpty()) addExtras(extras)
        }
        MobileCore.q(pageName, data.getExtras())
        return pageName
    }

    private fun sendAction(attraction: String?, actionClick: String?, events: IntArray?,
                           pageName: String?, extras: Map<String, String?>?) {
        // Starts as the channel plus " -", then appends a space and each non-empty attraction and
        // actionClick. Channel "App", attraction "Ride" and actionClick "Tap" give "App - Ride
        // Tap"; with both missing it stays "App -".
        var actionName = "${configuration.channel} -"
        if (!attraction.isNullOrEmpty()) actionName += " $attraction"
        if (!actionClick.isNullOrEmpty()) actionName += " $actionClick"
        val data = AnalyticsData().apply {
            if (events != null) setEvents(events)
            if (!pageName.isNullOrEmpty()) putValue(USER_PAGE_NAME.stringVal, pageName)
            putValue(USER_LOGIN_STATUS.stringVal, session.loginStatus.value)
            // Unlike the name, the map checks only for null, so an empty actionClick or attraction
            // is still stored.
            if (actionClick != null) putValue(USER_ACTION_CLICK.stringVal, actionClick)
            putValue(USER_GEO_LOCATION.stringVal, session.parkLocation.value)
            if (attraction != null) putValue("attraction", attraction)
            // Of the fixed page view values, only property 100 is sent with actions.
            setProperty(100, "Android Verified")

            session.userId?.let {
                putValue(USER_ID.stringVal, it)
                setEnvironmentVariable(21, it)
                setProperty(49, it)
                putValue(USER_GUEST_ID.stringVal, it)
            }
            // As with page views, caller extras win on key clashes.
            if (!extras.isNullOrEmpty()) addExtras(extras)
        }
        MobileCore.p(actionName, data.getExtras())
    }

    /**
     * sendPageView takes userPageName before extras and useFullPath, so the arguments are
     * reordered here.
     */
    override fun trackPageView(
        attraction: String?, area: String?, category: String?, subCategory: String?,
        park: String?, section: String?, productId: String?, productName: String?,
        extras: Map<String, String?>?, useFullPath: Boolean, userPageName: String?
    ): String {
        return sendPageView(
            attraction, area, category, subCategory, park, section, productId, productName,
            userPageName, extras, useFullPath
        )
    }

    override fun trackAction(
        attraction: String?, actionClick: String?, events: IntArray?,
        pageName: String?, extras: Map<String, String?>?
    ) {
        sendAction(attraction, actionClick, events, pageName, extras)
    }

    override fun getIdentifiers(vararg idTypes: IdentifierKey): Single<Map<IdentifierKey, String?>> {
        // The Single finishes inside the SDK callback: fail emits an IllegalStateException, and
        // call parses the returned JSON string.
        return Single.create { emitter ->
            MobileCore.h(object : AdobeCallbackWithError<String> {
                override fun fail(e: AdobeError?) {
                    emitter.onError(IllegalStateException(e?.b()))
                }

                override fun call(ecid: String?) {
                    ecid?.let { jsonData ->
                        try {
                            // A null Gson result becomes an error here. first() on an empty
                            // wrappers list throws NoSuchElementException, which the catch also
                            // routes to onError.
                            val response =
                                Gson().fromJson(jsonData, IdentifierResponse::class.java)
                                    ?: throw IllegalStateException("Bad Data from Adobe")
                            val identifiers = response.wrappers.first().identifiers
                            val selectedIdentifiers = mutableMapOf<IdentifierKey, String?>()
                            // Only MARKETING_CLOUD_ID is filled, from the first identifier whose
                            // namespace is "4". Other requested keys are left out of the map
                            // rather than mapped to null, and a missing namespace fails the whole
                            // Single.
                            for (idType in idTypes) {
                                when (idType) {
                                    IdentifierKey.MARKETING_CLOUD_ID -> {
                                        val marketingId =
                                            identifiers.firstOrNull { it.namespace == "4" }?.value
                                                ?: throw IllegalStateException("$idType does not exist")
                                        selectedIdentifiers[IdentifierKey.MARKETING_CLOUD_ID] =
                                            marketingId
                                    }
                                    else -> {}
                                }
                            }
                            emitter.onSuccess(selectedIdentifiers)
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    } ?: emitter.onError(IllegalStateException("Adobe Identifiers JSON String is null."))
                }
            })
        }
    }

    override fun trackLocation(location: Location, locationDetails: LocationDetails?) {
        super.trackLocation(location, locationDetails)
    }

    override fun setVisitorId(visitorId: String?) {
        MobileCore.n(visitorId)
    }

    override fun collectLifecycleData() {
        MobileCore.m(configuration.application)
        MobileCore.j(null)
    }

    override fun pauseCollectingLifecycleData() {
        MobileCore.i()
    }
}
