package com.talbeza.orlandoresort.controller.userinterface.bottomnav

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.NavigationTabLabels
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.solranex.analytics.AnalyticsTracker
import com.solranex.core.utils.OneTimeValue

class BottomNavViewModel : ViewModel() {

    ///////////////////////////////////////////////////////////////////////////
    // ***** START page tracking
    ///////////////////////////////////////////////////////////////////////////

    private val pageMutableLiveData = MutableLiveData<String>()
    /**
     * Holds the last page passed to trackPage and is used as the page name for tab click
     * analytics.
     */
    val pageLiveData: LiveData<String> get() = pageMutableLiveData

    fun trackPage(page: String) {
        pageMutableLiveData.value = page
    }

    ///////////////////////////////////////////////////////////////////////////
    // ***** END page tracking
    ///////////////////////////////////////////////////////////////////////////

    private val titleMutableLiveData = MutableLiveData<String?>()
    /**
     * The title a tab's screen asks the toolbar to show; the activity shows each one set.
     */
    val titleLiveData: LiveData<String?> get() = titleMutableLiveData

    fun setTitle(title: String?) {
        titleMutableLiveData.value = title
    }

    ///////////////////////////////////////////////////////////////////////////
    // ***** START destination observation
    ///////////////////////////////////////////////////////////////////////////

    private val destinationMutableLiveData = MutableLiveData<OneTimeValue<DeepLinkDestination>>()
    val destinationLiveData: LiveData<OneTimeValue<DeepLinkDestination>> get() = destinationMutableLiveData

    /**
     * Keeps the latest destination even after its one-time event has been consumed.
     */
    var selectedDestination : DeepLinkDestination? = null

    /**
     * Sets the LiveData value directly, so it must be called on the main thread. The OneTimeValue
     * wrapper keeps an observer that re-attaches from handling the same destination again.
     */
    fun openDestination(destinationModel: DeepLinkDestination) {
        selectedDestination = destinationModel
        destinationMutableLiveData.value = OneTimeValue(destinationModel)
    }

    ///////////////////////////////////////////////////////////////////////////
    // ***** END destination observation
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // ***** START tab menu tracking
    ///////////////////////////////////////////////////////////////////////////

    val menuItems: List<BottomMenuItem> get() = listOf(
            BottomMenuItem(BottomNavTab.HOME.tabResId, NavigationTabLabels.NAVIGATION_TAB_1.key, R.drawable.ic_home),
            BottomMenuItem(BottomNavTab.MAP.tabResId, NavigationTabLabels.NAVIGATION_TAB_2.key, R.drawable.ic_map),
            BottomNavTab.BUY.tabResId.run { BottomMenuItem(this, NavigationTabLabels.NAVIGATION_TAB_3.key, R.drawable.ic_buy) },
            BottomMenuItem(BottomNavTab.DASHBOARD.tabResId,NavigationTabLabels.NAVIGATION_TAB_4.key, R.drawable.ic_dashboard)
    )

    /**
     * The action name is the item label plus " Tab Click", e.g. "Map Tab Click". The same string
     * is sent under both analytics keys.
     */
    fun trackTabClick(analyticsTracker: AnalyticsTracker, item: MenuItem) {
        val title = item.title.toString() + " Tab Click"

        val analyticsParams = mutableMapOf<String, String?>()
        analyticsParams["event124"] = title
        analyticsParams["eVar84"] = title

        // The page is null until trackPage has been called.
        analyticsTracker.trackAction(null, title, intArrayOf(124), pageLiveData.value, analyticsParams)
    }

    ///////////////////////////////////////////////////////////////////////////
    // ***** END tab menu tracking
    ///////////////////////////////////////////////////////////////////////////

}
