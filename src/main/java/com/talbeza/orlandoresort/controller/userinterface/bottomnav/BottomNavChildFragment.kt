package com.talbeza.orlandoresort.controller.userinterface.bottomnav

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import timber.log.Timber

/**
 * For fragment implementations that are connected/navigated through the main "bottom navigation"
 */
abstract class BottomNavChildFragment : NetworkFragment() {

    lateinit var bottomNavActivityViewModel: BottomNavViewModel

    /**
     * Handles destinations posted through the shared view model. URI navigation errors, such as no
     * matching deep link in the current graph, are logged rather than thrown.
     */
    private fun handleDestinationModel(destinationModel: DeepLinkDestination) {
        when (destinationModel) {
            is DeepLinkDestination.IntentDestination -> startActivity(destinationModel.intent)
            is DeepLinkDestination.UriDestination -> {
                try {
                    navigateToDeeplink(destinationModel.deeplinkUri)
                } catch (all: Exception) {
                    Timber.d(all.localizedMessage)
                }
            }
            is DeepLinkDestination.ResolvedIntentDestination -> openIntent(destinationModel.intent)
            else -> Timber.d("do nothing for $destinationModel")
        }
    }

    /**
     * The view model is taken from the activity, so every tab fragment observes the same
     * destination stream. An event whose consume() yields null is skipped, so one destination is
     * handled by only one fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // NOTE: this assumes that the BottomNavigationView is always wrapped in the BottomNavActivity
        (lifecycleActivity as? BottomNavActivity)?.run {
            bottomNavActivityViewModel = ViewModelProvider(this).get(BottomNavViewModel::class.java)
            bottomNavActivityViewModel.destinationLiveData.observe(viewLifecycleOwner) { event ->
                event.consume()?.run { handleDestinationModel(this) }
            }
        }
    }

    open fun navigateToDeeplink(deeplinkUri: Uri) { findNavController().navigate(deeplinkUri) }
    open fun openIntent(intent: Intent){
        /**
         * Override this in your tab fragment and Handle case for incoming intents Or else they will be ignored ...
         */
    }

}
