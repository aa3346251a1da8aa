package core.view.customtab.shared

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Encapsulates the logic that pre-connects the app to the web so that the first page a user visits
 * can load much quicker.
 *
 * IMPORTANT: Call unbindCustomTabService() when you will not use this service anymore so that we
 * unbind from the Custom Tabs service and avoid bad behaviour.
 */
class CustomTabsConnection(val context: Context) {
  /**
   * This stays null until the service connects, which happens asynchronously after binding.
   */
  var session: CustomTabsSession? = null
    private set
  private var serviceConnection: CustomTabsServiceConnection? = null

  fun bindCustomTabsService(navigationEventCallback: NavigationEventCallback) {
    val callback = NavigationCallbackAdapter(navigationEventCallback)

    serviceConnection = object : CustomTabsServiceConnection() {
      override fun onServiceDisconnected(componentName: ComponentName) {}

      override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
        session = customTabsClient.newSession(callback)
        // warmup takes flags, and 0 is the value passed here.
        customTabsClient.warmup(0)
      }
    }

    // The default browser when it serves Custom Tabs, else another installed one that does. If there
    // is none, nothing is bound and session stays null.
    val pkg = CustomTabPackages.getPackageNameToUse(context) ?: return

    serviceConnection?.let { safeServiceConnection ->
      CustomTabsClient.bindCustomTabsService(context, pkg, safeServiceConnection)
    }
  }

  fun unbindCustomTabService() {
    serviceConnection?.let { safeServiceConnection ->
      context.unbindService(safeServiceConnection)
      // Clearing the field makes a second call do nothing.
      serviceConnection = null
    }
  }

  internal class NavigationCallbackAdapter(
    private val navigationEventCallback: NavigationEventCallback,
  ) : CustomTabsCallback() {
    /**
     * Extras are dropped, and only the event code is forwarded.
     */
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
      navigationEventCallback.onNavigationEvent(navigationEvent)
    }

    /**
     * Only the callback name is forwarded, and args are dropped.
     */
    override fun extraCallback(callbackName: String, args: Bundle?) {
      navigationEventCallback.onExtraCallback(callbackName)
    }
  }

  interface NavigationEventCallback {
    // Based on CustomTabsCallback.NavigationEvents
    fun onNavigationEvent(navigationEvent: Int)
    fun onExtraCallback(callbackName: String)
  }

  companion object
}
