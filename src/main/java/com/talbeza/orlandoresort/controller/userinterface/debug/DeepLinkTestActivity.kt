/*
 * Debug screen that lists sample app-link URLs for the current resort and opens the one that is
 * tapped. onCreate picks a list inside an AppConfig.refresh callback and hands it to the view
 * model, whose adapter reports taps back through itemClickListener. A tap shows the item's label
 * as a toast. openLink then resolves the URL through DeepLinkRouter on an IO thread, and
 * openDestination starts the resolved intent on the main thread. Subscriptions are collected in
 * disposables, which onDestroy disposes so no result arrives after the activity is gone.
 */
package com.talbeza.orlandoresort.controller.userinterface.debug

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.databinding.DebugBinding
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.talbeza.orlandoresort.deeplink.DeepLinkRouter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DeepLinkTestActivity : BaseToolbarActivity() {

    /**
     * Items of any other type are ignored, and an item with a null link only shows its toast.
     */
    private val itemClickListener = CalendarCallback { item ->
        if (item is UPRGDSListItemBaseObservable) {
            Toast.makeText(this, item.label, Toast.LENGTH_LONG).show()
            val link = item.link
            if (link != null) {
                openLink(link)
            }
        }
    }

    /**
     * Built on first access, which happens in onCreate through the refresh callback or
     * setViewModel.
     */
    private val viewModel: DeepLinkTestViewModel by lazy {
        DeepLinkTestViewModel(itemClickListener)
    }

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private fun openLink(link: String) {
        // Resolution runs inside Single.create so its work happens on the subscribeOn thread. Any
        // exception, including one from Uri.parse, goes to onError instead of being thrown.
        val linkEmissionObservable =
                Single.create { emitter: SingleEmitter<DeepLinkDestination> ->
                    try {
                        val destinationModel = DeepLinkRouter.resolveDeepLink(
                                coreDataLayerFacade,
                                uprContentProvider,
                                this,
                                Uri.parse(link),
                                deepLinkType = DeepLinkRouter.DeepLinkSource.EXTERNAL)
                        emitter.onSuccess(destinationModel)
                    } catch (ex: Exception) {
                        emitter.onError(ex)
                    }
                }
        // Resolves on the IO scheduler and delivers on the main thread, where startActivity is
        // called. Errors are only logged, so a bad link leaves the screen unchanged after the
        // toast.
        disposables.add(
                linkEmissionObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { destinationModel: DeepLinkDestination ->
                                    openDestination(destinationModel)
                                },
                                { error: Throwable -> Timber.e(error) }))

    }

    private fun openDestination(destinationModel: DeepLinkDestination) {
        // Only IntentDestination leads anywhere; every other destination type is logged and
        // dropped.
        when(destinationModel) {
            is DeepLinkDestination.IntentDestination -> {
                val intent = destinationModel.intent
                startActivity(intent)
            }
            else -> Timber.d("do nothing for ActivityStack/NoDestination")
        }
    }

    /**
     * Ids restart at 1 in each list, and only one list is submitted at a time.
     */
    private val hollywoodLinks: List<IdentifiableBindingItem> =
        listOf(
                UPRGDSListItemBaseObservable(
                        1,
                        "https://www.universalstudioshollywood.com/applinks/privacy-and-legal",
                        label = "USH - Privacy & Legal"))

    private val orlandoLinks: List<IdentifiableBindingItem> =
        listOf(
                UPRGDSListItemBaseObservable(
                        1,
                        "https://www.universalorlando.com/applinks/contact-guest-services",
                        label = "UO - Contact Guest Services"),
                UPRGDSListItemBaseObservable(
                        2,
                        "https://www.universalorlando.com/applinks/frequently-asked-questions",
                        label = "UO - Frequently Asked Questions"),
                UPRGDSListItemBaseObservable(
                        3,
                        "https://www.universalorlando.com/applinks/privacy-and-legal",
                        label = "UO - Privacy & Legal"))

    private val usjLinks: List<IdentifiableBindingItem> =
        listOf(
                UPRGDSListItemBaseObservable(
                        1,
                        "https://www.usj.co.jp/applinks/ride-reservation/select-action",
                        label = "USJ - Ride Reservation Modal Popup"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("Deeplink test")
        val binding = DataBindingUtil.setContentView<DebugBinding>(this, R.layout.activity_deep_link_test)
        // The list is chosen inside the Refreshable callback, so the resort checks read AppConfig
        // as refresh leaves it. Hollywood is checked before Osaka, and any other value falls back
        // to the Orlando links.
        AppConfig.refresh(
                object : Refreshable {
                    override fun refresh() {
                        viewModel.setItems(when {
                            AppConfig.isHollywood() -> hollywoodLinks
                            AppConfig.isOsaka() -> usjLinks
                            else -> orlandoLinks
                        })
                    }
                })
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a resolution still in flight, so openDestination is not called on a
        // destroyed activity.
        disposables.dispose()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DeepLinkTestActivity::class.java)
        }
    }
}
