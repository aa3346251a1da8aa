/*
 * Starts the screen whose intent MarketingCloudHelper builds from the activity, localized strings
 * and core data layer; ContextCompat then launches it with no options bundle.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.talbeza.orlandoresort.MarketingCloudHelper
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings

class DashboardLauncher : ViewModel() {

    fun launchContent(activity: FragmentActivity?, uprContentProvider: LocalizedStrings, coreDataLayerFacade: CoreDataLayer) {
        // A null activity makes the call a no-op, and a null intent from the helper skips the
        // launch.
        activity?.let { fragmentActivity ->
            val intent: Intent? = MarketingCloudHelper.createWrapperIntent(fragmentActivity, uprContentProvider, coreDataLayerFacade)
            if (intent != null) {
                ContextCompat.startActivity(activity, intent, null)
            }
        }
    }
}
