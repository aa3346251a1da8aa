/*
 * Starts a screen that turns the URI of its launching intent into one or more screens to open,
 * then closes itself. onCreate injects the data layer, analytics and localized strings, then
 * resolveDeepLink builds the destination on an io thread inside a Single and delivers it on the
 * main thread. isTaskRoot decides whether the link goes through DeepLinkRouter or into a launcher
 * intent. Either way the activity finishes after opening the destination or after an error. The
 * pending work is held in one CompositeDisposable that onDestroy disposes.
 */
package com.talbeza.orlandoresort.controller.userinterface.deeplink

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity
import com.talbeza.orlandoresort.dagger.AppComponentHolder
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.talbeza.orlandoresort.deeplink.DeepLinkRouter
import com.solranex.analytics.AnalyticsTracker
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.globaldesign.activity.DesignActivity
import com.solranex.uprlocalization.LocalizedStrings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Resolves the deep link of the launching intent off the main thread, opens the matching screens and finishes.
 */
class DeepLinkActivity : DesignActivity() {

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var facade: CoreDataLayer

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var uprContentProvider: LocalizedStrings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before resolveDeepLink, because buildDestination reads the lateinit
        // fields; reading them earlier throws, and the try there turns that into an error that
        // finishes the activity.
        AppComponentHolder.getInstance(this).component.injectDeepLinkActivity(this)
        resolveDeepLink()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private fun resolveDeepLink()
    {
        // The work runs on an io thread and its result comes back on the main thread, where the
        // activities are started and finish is called; on any error the failure is logged and the
        // activity closes without opening anything.
        disposables.add(
            Single.create<DeepLinkDestination> { buildDestination(this, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onDestinationReady(this, it)

                    },
                    {
                        Timber.e(it)
                        finish()
                    }
                )
        )
    }

    private fun openDestination(destination: DeepLinkDestination)
    {
        // A bottom-nav destination is unwrapped and its inner model is opened through this same
        // method; kinds not listed here are only logged, and the activity still finishes
        // afterwards.
        when(destination) {

            is DeepLinkDestination.IntentListDestination ->
                ContextCompat.startActivities(this, destination.intents.toTypedArray())

            is DeepLinkDestination.IntentDestination -> startActivity(destination.intent)

            is DeepLinkDestination.BottomNavDestination -> {
                openDestination(destination.deeplinkDestinationModel)
            }

            else -> Timber.d("Unhandled DestinationModel : $destination")
        }
    }

    companion object {

        private fun buildDestination(activity: DeepLinkActivity, response: SingleEmitter<DeepLinkDestination>) {
            try {
                // When other activities already sit below this one in the task, the link is
                // resolved as an external deep link; when this is the task root, the raw data goes
                // into the LauncherActivity intent instead.
                if (!activity.isTaskRoot) {

                    response.onSuccess(
                        DeepLinkRouter.resolveDeepLink(
                            activity.facade,
                            activity.uprContentProvider,
                            activity,
                            activity.intent?.data,
                            deepLinkType = DeepLinkRouter.DeepLinkSource.EXTERNAL))

                } else {
                    response.onSuccess(
                        DeepLinkDestination.IntentDestination(
                            LauncherActivity.newIntent(activity,
                                activity.intent?.data)
                        )
                    )
                }

            } catch (e: Exception) {
                // Any exception from resolving becomes an error on the Single instead of escaping
                // the io thread.
                response.onError(e)
            }
        }

        private fun onDestinationReady(activity:DeepLinkActivity, destination: DeepLinkDestination) {
            activity.openDestination(destination)
            activity.finish()
        }

    }

}
