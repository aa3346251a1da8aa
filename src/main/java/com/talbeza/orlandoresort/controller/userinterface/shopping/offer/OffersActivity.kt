/*
 * Shows either an offer-error screen or the product-card screen in a dialog-style activity, picked
 * by the screen type in the launch intent. newIntent packs the screen type, park name and offer
 * code as extras. onCreate reads them back, swaps the matching fragment into the container, and
 * builds an OffersViewModel from the park name and offer code through OfferViewModelFactory. The
 * view model's title LiveData sets the action bar title. The close menu item sends a click
 * analytics event before default menu handling.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity
import com.talbeza.orlandoresort.controller.userinterface.data.ProductOfferErrorDetail
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository.PageType
import com.talbeza.orlandoresort.utils.dynamicui.model.AnalyticsType
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalyticsType

class OffersActivity : DialogActivity() {
    /**
     * Decides which fragment onCreate places in the container; it travels as a Serializable extra,
     * since Kotlin enums are Serializable.
     */
    enum class OffersScreenType {
        UNAVAILABLE_OFFERS,
        PRODUCT_CARD
    }

    companion object {
        /**
         * These keys are private, so launch intents have to be built with newIntent for onCreate
         * to find the extras.
         */
        private const val KEY_ARGS_SCREEN_NAME = "KEY_ARGS_SCREEN_NAME"
        private const val KEY_ARGS_PARK_NAME = "KEY_ARGS_PARK_NAME"
        private const val KEY_ARGS_OFFER_CODE = "KEY_ARGS_OFFER_CODE"

        @JvmStatic
        fun newIntent(
            context: Context,
            screenName: OffersScreenType,
            parkName: String?,
            offerCode: String?
        ): Intent =
            Intent(context, OffersActivity::class.java).apply {
                putExtra(KEY_ARGS_SCREEN_NAME, screenName)
                putExtra(KEY_ARGS_PARK_NAME, parkName)
                putExtra(KEY_ARGS_OFFER_CODE, offerCode)
                // Adds the base DialogActivity arguments with empty strings and type 2, the same
                // type handleTitle passes to setupActionBar.
                putArgsIntoIntent(this, "", "", 2)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)

        // With no extras no fragment is added, but the view model below is still created, with a
        // null park name and offer code.
        intent.extras?.let { data ->
            when (val screenNameKey = data.get(KEY_ARGS_SCREEN_NAME)) {
                OffersScreenType.UNAVAILABLE_OFFERS -> {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.activity_offers_container,
                            OffersErrorFragment.newInstance(
                                PageType.UNAVAILABLE_OFFERS,
                                ProductOfferErrorDetail(data.getString(KEY_ARGS_OFFER_CODE))
                            )
                        )
                        .commit()
                }
                OffersScreenType.PRODUCT_CARD -> {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.activity_offers_container,
                            OffersFragment(),
                            OffersFragment::class.java.simpleName
                        )
                        .commit()
                }
                else -> timber.log.Timber.d("Unknown screen name")
            }
        }


        // Scoped to this activity, so the factory only builds a new instance when none exists yet,
        // for example not again after a configuration change.
        val viewModel = ViewModelProvider(
            this, OfferViewModelFactory(
                intent.extras?.getString(KEY_ARGS_PARK_NAME),
                intent.extras?.getString(KEY_ARGS_OFFER_CODE)
            )
        ).get(OffersViewModel::class.java)

        // Every value posted through OffersViewModel.setTitle becomes the action bar title.
        viewModel.title.observe(this, this::handleTitle)
    }

    /**
     * Builds a static click event with fixed default names for the event and the page, plus a
     * fixed event list and identifier.
     */
    private fun trackCloseClick() {
        val analyticsType = ClickAnalyticsType.STATIC_CLICK_ANALYTICS
        val clickAnalyticType = ClickAnalytics(
            eventName = AnalyticsType(
                source = analyticsType.key,
                defaultValue = "Product Offer Close Click"
            ),
            events = listOf("event124", "eVar84"),
            identifiers = listOf(124),
            userPagename = AnalyticsType(
                source = analyticsType.key,
                defaultValue = "Product Offer"
            )
        )

        DynamicUiAnalytics.trackClick(clickAnalyticType, analyticsTracker)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is tracked; every item, close included, then goes to the superclass
        // handler, so the event is sent before that handling.
        if (item.itemId == R.id.action_close) {
            trackCloseClick()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun handleTitle(title: String) {
        setupActionBar(title, 2)
    }
}
