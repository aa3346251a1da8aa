/*
 * Declares page view and action tracking, which every provider must implement. It also gives
 * default bodies for identifiers, location, visitor id and lifecycle calls that a provider may
 * override; all defaults except getIdentifiers only write a debug log.
 */
package com.solranex.analytics

import android.location.Location
import com.solranex.analytics.constants.IdentifierKey
import com.solranex.analytics.location.data.LocationDetails
import io.reactivex.Single
import timber.log.Timber

interface AnalyticsTracker {
    fun trackPageView(
        attraction: String?, area: String?, category: String?, subCategory: String?, park: String?,
        section: String?, productId: String?, productName: String?, extras: Map<String, String?>?,
        useFullPath: Boolean, userPageName: String?
    ): String?

    fun trackAction(
        attraction: String?,
        actionClick: String?,
        events: IntArray?,
        pageName: String?,
        extras: Map<String, String?>?
    )

    fun getIdentifiers(vararg idTypes: IdentifierKey): Single<Map<IdentifierKey, String?>> {
        // Maps each requested key to null, and a key passed twice appears once; for example,
        // (MARKETING_CLOUD_ID) emits {MARKETING_CLOUD_ID=null}.
        return Single.just(idTypes.associateBy({ it }, { null }))
    }

    fun trackLocation(location: Location, locationDetails: LocationDetails?) {
        Timber.d("Add implementation for the SDK before calling trackLocation()")
    }

    fun setVisitorId(visitorId: String?) {
        Timber.d("Implementation is not required for other SDKs except Adobe")
    }

    fun collectLifecycleData() {
        Timber.d("Add implementation for the SDK before calling collectLifecycleData()")
    }

    fun pauseCollectingLifecycleData() {
        Timber.d("Add implementation for the SDK before calling pauseCollectingLifecycleData()")
    }
}
