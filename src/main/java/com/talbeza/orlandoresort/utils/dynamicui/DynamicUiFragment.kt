/*
 * Base fragment for pages built from dynamic UI content. Clicks on bound items arrive through
 * actionCallback, which records click analytics and then opens the item's link and runs its named
 * action. Each link is resolved to a DeepLinkDestination on an IO thread and handled on the main
 * thread. There it becomes an activity start, a navigation-graph jump, a handleIntent call or a
 * bottom-nav route. Pending resolutions share one CompositeDisposable that onDestroy disposes, and
 * page analytics are sent for each configured entry whose prerequisite passes.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.talbeza.orlandoresort.deeplink.DeepLinkRouter
import com.talbeza.orlandoresort.deeplink.DeepLinkRouter.DeepLinkSource
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable
import com.talbeza.orlandoresort.utils.dynamicui.model.ButtonAction
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import com.talbeza.orlandoresort.utils.dynamicui.model.PageAnalyticsContent
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable
import com.solranex.globaldesign.baseobservable.NullableIntObservable
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Base for pages based on dynamic UI
 */
abstract class DynamicUiFragment : BottomNavChildFragment() {

    /**
     * Created lazily on first use. After onDestroy disposes it, any subscription added later is
     * disposed at once.
     */
    private val disposables by lazy { CompositeDisposable() }

    // Action can be null depending on the BaseObservable
    protected val actionCallback = object : CalendarCallback {
        override fun onDateSelected(item: IdentifiableBindingItem) {
            // Only four item types are handled, and any other item is ignored. For the first
            // three, analytics are tracked first, then the link opens, then the action runs, so an
            // item with both a link and an action does both.
            when (item) {
                is ButtonBaseObservable -> {
                    // A missing config, or one that is not ClickAnalytics, becomes null and is
                    // still passed to trackClick.
                    val trackingConfig = item.additionalConfig as? ClickAnalytics
                    DynamicUiAnalytics.trackClick(
                            trackingConfig,
                            analyticsTracker,
                    )
                    item.link?.let { openLink(it) }
                    // Only button items pass their dynamicUiContent. The other types rely on
                    // performAction's null default.
                    item.action?.let { performAction(it, item.dynamicUiContent) }
                }
                is ItemQuickLinkBaseObservable -> {
                    val trackingConfig = item.additionalConfig as? ClickAnalytics
                    DynamicUiAnalytics.trackClick(
                            trackingConfig,
                            analyticsTracker,
                    )
                    item.link?.let { openLink(it) }
                    item.action?.let { performAction(it) }
                }
                is UPRGDSListItemBaseObservable -> {
                    val trackingConfig = item.additionalConfig as? ClickAnalytics

                    DynamicUiAnalytics.trackClick(
                            trackingConfig,
                            analyticsTracker,
                    )
                    item.link?.let { openLink(it) }
                    item.action?.let { performAction(it) }
                }
                is ItemFullWidthCardBaseObservable -> {
                    // Full-width cards skip click analytics and actions, and their link is always
                    // opened.
                    openLink(item.link)
                }
            }
        }
    }

    /**
     * No-op by default. It receives the intent of a ResolvedIntentDestination, so subclasses
     * override it to act on that intent.
     */
    open fun handleIntent(intent: Intent) {}

    /**
     * Hands the destination to the hosting BottomNavActivity when there is one. Otherwise it
     * starts a new BottomNavActivity for the tab and model, or does nothing when the fragment has
     * no context.
     */
    private fun navigateToDeepLink(bottomNavDestination: DeepLinkDestination.BottomNavDestination) {
        val activity = lifecycleActivity as? BottomNavActivity
        if (activity != null) {
            activity.handleDestination(bottomNavDestination)
        } else {
            context?.run {
                startActivity(
                        BottomNavActivity.createDestinationIntent(
                                this,
                                bottomNavDestination.bottomNavTab,
                                bottomNavDestination.deeplinkDestinationModel
                        )
                )
            }
        }
    }

    /**
     * Called on the main thread from openLink's success path. A UriDestination needs a
     * NavController whose graph matches the URI, or navigate throws. Any other destination kind is
     * only logged.
     */
    private fun handleDestinationModel(destinationModel: DeepLinkDestination) {
        when (destinationModel) {
            is DeepLinkDestination.IntentDestination -> startActivity(destinationModel.intent)
            is DeepLinkDestination.UriDestination -> findNavController().navigate(destinationModel.deeplinkUri)
            is DeepLinkDestination.ResolvedIntentDestination-> handleIntent(destinationModel.intent)
            is DeepLinkDestination.BottomNavDestination -> navigateToDeepLink(destinationModel)
            else -> Timber.d("do nothing for ActivityStack/NoDestination")
        }
    }

    protected fun openLink(link: String) {
        // The source is INTERNAL only when the host is BottomNavActivity, and it is fixed before
        // the asynchronous work starts.
        val deepLinkType =
                if (lifecycleActivity is BottomNavActivity) {
                    DeepLinkSource.INTERNAL
                } else {
                    DeepLinkSource.EXTERNAL
                }

        // Without a context, the link is not resolved at all.
        context?.run {
            disposables.add(
                    Single.create { emitter: SingleEmitter<DeepLinkDestination> ->
                        try {
                            // Resolution runs on Schedulers.io() because of subscribeOn. Any
                            // exception is routed to onError, which only logs it, so a failed link
                            // leaves the page unchanged.
                            val destination = DeepLinkRouter.resolveDeepLink(
                                    coreDataLayerFacade = coreDataLayerFacade,
                                    uprContentProvider = uprContentProvider,
                                    context = this,
                                    uri = Uri.parse(link),
                                    deepLinkType = deepLinkType
                            )
                            emitter.onSuccess(destination)
                        } catch (ex: Exception) {
                            emitter.onError(ex)
                        }
                    }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        // Runs after observeOn, so destination handling happens on
                                        // the main thread.
                                        handleDestinationModel(it)
                                    },
                                    {
                                        Timber.e(it)
                                    },
                            )
            )
        }
    }

    /**
     * Only ButtonAction.DISMISS is handled here, and it finishes the host activity. Other keys are
     * logged, and content is unused unless a subclass overrides this method.
     */
    open fun performAction(action: String, content: NullableIntObservable? = null) {
        when (action) {
            ButtonAction.DISMISS.key -> {
                lifecycleActivity?.finish()
            }
            else -> {
                Timber.d("Unhandled action %s", action)
            }
        }
    }

    protected fun trackPageContent(state: DynamicUiState?, analytics: PageAnalyticsContent? = null) {
        context?.run {
            // A null state, a null analytics list or a missing context sends nothing. The same
            // optional analytics content goes with every entry that passes its prerequisite check.
            state?.pageAnalytics?.forEach { page ->
                if (DynamicUiAnalytics.isEnabledFor(page.prerequisite, this)) {
                    DynamicUiAnalytics.trackPage(
                            page,
                            analyticsTracker,
                            analytics,
                    )
                }
            }
        }
    }

    /**
     * Disposes the pending deep link subscriptions. If a subclass overrides this method
     * it should call super.onDestroy()
     */
    override fun onDestroy() {
        // A resolution still in flight is dropped, so handleDestinationModel is not called after
        // this point.
        disposables.dispose()
        super.onDestroy()
    }
}
