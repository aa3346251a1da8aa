/*
 * Forwards page views to the Rtoaster SDK as tracked events, setting the SDK up once at
 * construction with credentials read from the analytics config. Events are sent only after the SDK
 * has been opted in with a UUID derived from the session user id. Each trackPageView first syncs
 * opt-in with the session, then either queues the event in pendingEvents or sends the queue in
 * order followed by the current event. trackAction only logs.
 */
package com.solranex.analytics.rtoaster

import com.solranex.analytics.AnalyticsConfiguration
import com.solranex.analytics.AnalyticsData
import com.solranex.analytics.AnalyticsSession
import com.solranex.analytics.AnalyticsTracker
import com.solranex.analytics.constants.AnalyticsVariable
import com.solranex.analytics.utils.AnalyticsConfigReader
import jp.co.brainpad.rtoaster.api.Rtoaster
import org.json.JSONObject
import timber.log.Timber

class RtoasterTracker(
    private val session: AnalyticsSession,
    private val configuration: AnalyticsConfiguration
) : AnalyticsTracker {

    /**
     * Queued (page name, geolocation) pairs awaiting opt-in, kept in arrival order and added to
     * and drained only through trackPageView.
     */
    private val pendingEvents: MutableList<Pair<String?, String?>> = mutableListOf()

    /**
     * Last session user id seen, compared on each page view to detect a user change that needs a
     * new opt-in.
     */
    private var currentUserId: String? = null
    /**
     * Set to true once optIn has been called and never reset to false.
     */
    private var optedIn = false

    init {
        val jsonString = AnalyticsConfigReader.readConfig(configuration)
        val config = jsonString?.let { JSONObject(it) }
        val context = configuration.application
        // Config values are stored Base64-encoded; a null config leaves all three credentials
        // null, while a missing key makes getString throw.
        val accountId = config?.getString(ACCOUNT_ID)?.let { ValueDecoder.deobfuscate(it) }
        val userName = config?.getString(USER_NAME)?.let { ValueDecoder.deobfuscate(it) }
        val password = config?.getString(PASSWORD)?.let { ValueDecoder.deobfuscate(it) }
        val pushEnvironmentType = Rtoaster.PushEnvironmentType.Disabled
        val authorizationStatus = Rtoaster.AuthorizationStatus.Authorized

        // "setup" method will setup Rtoaster SDK.
        Rtoaster.setup(context, accountId, userName, password, pushEnvironmentType, authorizationStatus)
        currentUserId = session.userId
        // If parseUuid throws for this id, optedIn stays false, and events queue until the session
        // reports a different user id.
        if (currentUserId != null) {
            try{
                 var uuid = ValueDecoder.parseUuid(currentUserId!!)
                Rtoaster.optIn(uuid?.toString())
                optedIn = true

            } catch (e: Exception){
                Timber.d("Exception while generating UUID for $currentUserId")
            }
        }
    }

    private fun updateOptInFromSession() {
        val sessionUserId = session.userId
        // Runs only for a new non-null user id; the same id again does nothing, even if the
        // constructor's opt-in failed.
        if (sessionUserId != null && sessionUserId != currentUserId) {
            currentUserId = sessionUserId
            var optInId: String? = null
            try {
                val uuid = ValueDecoder.parseUuid(currentUserId!!)
                optInId = uuid?.toString()
            } catch (e: Exception) {
                Timber.d("Exception while generating UUID for $currentUserId")
            }
            // Unlike init, a parse failure here still opts in, passing a null id, and still sets
            // optedIn.
            Rtoaster.optIn(optInId)
            optedIn = true
        }
    }

    private fun flushPendingEvents() {
        if (pendingEvents.isNotEmpty()) {

            // Entries are collected and removed after the loop, since removing from pendingEvents
            // while iterating it would throw ConcurrentModificationException.
            val toBeFlushed: MutableList<Pair<String?, String?>> = mutableListOf();
            for (pendingEvent in pendingEvents) {
                trackEvent(pendingEvent.first, pendingEvent.second)
                toBeFlushed.add(pendingEvent)
            }
            pendingEvents.removeAll(toBeFlushed)
        }
    }

    private fun trackEvent(
        pageName: String?, geoLocation: String?
    ) {
        // The app's versionName is what is sent as the app id.
        val appId = configuration.application.packageManager.getPackageInfo(
            configuration.application.packageName, 0
        ).versionName

        // The name is separator+geolocation[+separator+page] with all whitespace removed; e.g.
        // separator "_", geolocation "Tokyo", page "Home Top" gives "_Tokyo_HomeTop". A null
        // geolocation appends the text "null".
        var eventName = configuration.eventNameSeparator + geoLocation
        if (!pageName.isNullOrBlank()) eventName += configuration.eventNameSeparator + pageName
        eventName = eventName.replace("\\s".toRegex(), "")

        val data = AnalyticsData()

        data.putValue(AnalyticsVariable.USER_GEO_LOCATION.stringVal, session.parkLocation.value)
        data.putValue(AnalyticsVariable.APP_ID.stringVal, appId)
        data.putValue(AnalyticsVariable.LOCALE.stringVal, configuration.locale)

        // Only String-valued extras reach the SDK; filterStringValues drops values of other types.
        Rtoaster.track(eventName, ValueDecoder.filterStringValues(data.getExtras()))
    }

    override fun trackPageView(
        pageName: String?, errorMessage: String?, message: String?,
        status: String?, pageScreen: String?, filters: String?,
        shouldTrackSession: String?, extra: String?, data: Map<String, String?>?, notificat: Boolean,
        geolocation: String?
    ): String? {
        updateOptInFromSession()
        if (!optedIn) {
            // The status argument, not pageName, becomes the page part of the event name.
            pendingEvents.add(Pair(status, geolocation))
        } else {
            flushPendingEvents()
            trackEvent(status, geolocation)
        }
        // Always returns null.
        return null
    }

    override fun trackAction(
        actionName: String?, actionType: String?, data: IntArray?,
        rearWebState: String?, properties: Map<String, String?>?
    ) {
        Timber.d("Add implementation for the SDK before calling trackClickEvent()")
    }

    companion object {
        private const val ACCOUNT_ID = "account_id"
        private const val USER_NAME = "user_name"
        private const val PASSWORD = "password"
    }

}
