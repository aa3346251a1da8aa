/*
 * Shows product offers built from the express-pass dynamic UI configuration and starts checkout
 * from them. onCreateView binds the fragment's binding model, gets the activity-scoped view model,
 * observes its offers and checkout streams, and starts the first fetch. Offer results either
 * toggle the loading flag, map the offers into binding items, or swap this fragment for an error
 * fragment. Checkout results either toggle loading, launch the checkout activity for a result, or
 * show an error dialog. A successful checkout closes the host activity, and any resume after a
 * stop reloads the data.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment
import com.talbeza.orlandoresort.databinding.OfferBinding
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ExpressCheckoutError
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.dynamicui.ClickEventFactory
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.QuickCart
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductOffersContent
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import com.talbeza.orlandoresort.utils.dynamicui.model.PageAnalyticsContent
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.core.utils.OneTimeValue
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable

/**
 * The available offers fragment
 */
class OffersFragment : DynamicUiFragment() {

    /**
     * internal variable which keeps track on whether the fragment was stopped in the mean time
     */
    private var wasStopped = false

    /**
     * Assigned in onCreateView from the activity scope, so the host activity and its other
     * fragments share the same instance; any use before onCreateView throws.
     */
    private lateinit var viewModel: OffersViewModel

    /**
     * Belongs to the fragment instance rather than its view, so the adapter and loading flag are
     * kept when the view is inflated again.
     */
    private val bindingModelDelegate by lazy { OffersBindingModel() }

    /**
     * Read once, on first access; when it is null, no title is set, no items are submitted and no
     * page view is tracked.
     */
    private val expressPassConfig: DynamicUiState? by lazy {
        DynamicUiStateRepository.getState(DynamicUiStateRepository.PageType.EXPRESS_PASS)
    }

    /**
     * A tab click on a branded view pager is only reported to analytics, using the tab text or an
     * empty string; every other item is passed on to actionCallback.
     */
    private val dynamicUiCallback: CalendarCallback = object : CalendarCallback {
        override fun onDateSelected(item: IdentifiableBindingItem) {
            when (item) {
                is UprViewPagerWithTabsBaseObservable ->
                    DynamicUiAnalytics.trackClick(
                        item.additionalConfig as? ClickAnalytics,
                        analyticsTracker,
                        ClickEventFactory().brandedTabClick(item.tab?.text?.toString().orEmpty())
                    )
                else -> actionCallback.onDateSelected(item)
            }
        }
    }

    private fun submitOfferItems(offerModel: ProductOffersContent) {
        // Without an attached activity the items are skipped, but page tracking below still runs.
        expressPassConfig?.let { config ->
            getLifecycleActivity()?.let { lca ->
                bindingModelDelegate.submitItems(
                    DynamicUiMapper.buildComponents(
                        config, dynamicUiCallback, uprContentProvider, lca, lca, offerModel
                    )
                )
            }

            // The view model's offer code is sent as the first content sub-field of the page
            // analytics.
            trackPageContent(config, PageAnalyticsContent(contentSub1 = viewModel.offerCode))
        }
    }

    private fun observeViewModel() {
        // Observers are cleared first so that a repeated call with the same view owner does not
        // register a second handler for each update.
        viewModel.getProductCards().removeObservers(viewLifecycleOwner)
        viewModel.getProductCards().observe(viewLifecycleOwner) { handleOffersState(it) }
        viewModel.getCheckoutData().removeObservers(viewLifecycleOwner)
        viewModel.getCheckoutData().observe(viewLifecycleOwner) { handleCheckoutState(it) }
    }

    private fun handleOffersState(value: OneTimeValue<ContextualExpressResult<ProductOffersContent>>) {
        // Only a non-null value returned by consume() is handled; otherwise nothing changes,
        // including the loading flag.
        value.consume()?.let {
            when (it) {
                is ContextualExpressResult.FlaggedResult -> bindingModelDelegate.isLoading = true
                is ContextualExpressResult.PlainResult -> {
                    (it.value as ProductOffersContent?)?.let { offers ->
                        submitOfferItems(offers)
                    }
                    // Cleared even when the result holds no offers, so the spinner stops and the
                    // list is left as it was.
                    bindingModelDelegate.isLoading = false
                }
                is ContextualExpressResult.DetailedResult -> {
                    bindingModelDelegate.isLoading = false
                    // OFFER_UNAVAILABLE leads to the unavailable-offers page and any other error
                    // to the generic failure page; the swap happens only when the host is an
                    // OffersActivity.
                    val type = when (it.expressInfo) {
                        ExpressCheckoutError.OFFER_UNAVAILABLE -> DynamicUiStateRepository.PageType.UNAVAILABLE_OFFERS
                        else -> DynamicUiStateRepository.PageType.OFFER_FAILURE
                    }
                    (getLifecycleActivity() as? OffersActivity)?.supportFragmentManager
                        ?.beginTransaction()
                        ?.replace(
                            R.id.activity_offers_container,
                            OffersErrorFragment.newInstance(type, it.errorDetail)
                        )?.commit()
                }
            }
        }
    }

    private fun handleCheckoutState(value: OneTimeValue<ContextualExpressResult<QuickCart>>) {
        value.consume()?.let {
            when (it) {
                is ContextualExpressResult.FlaggedResult -> bindingModelDelegate.isLoading = true
                is ContextualExpressResult.PlainResult -> {
                    // Loading is cleared before checkout is launched; the activity is started only
                    // when a cart is present.
                    bindingModelDelegate.isLoading = false
                    (it.value as QuickCart?)?.let { cart ->
                        startActivityForResult(
                            ProductCheckoutActivity.newIntent(requireContext(), cart),
                            REQUEST_CODE_CHECKOUT
                        )
                    }
                }
                is ContextualExpressResult.DetailedResult -> {
                    bindingModelDelegate.isLoading = false
                    // A failed checkout keeps the user on the offers list and shows a cancelable
                    // dialog.
                    showErrorDialog()
                }
            }
        }
    }

    private fun showErrorDialog() {
        // The dialog text comes from the er71 entry of the cart inventory error configuration.
        CartInventoryErrors.getTridionConfig().let {
            AlertDialogFragment.Builder(requireContext())
                .setText(it.er71)
                .setIconRes(1)
                .setCancelable(true).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for the checkout request closes the host; cancelling checkout returns
        // to the offers.
        if (requestCode == REQUEST_CODE_CHECKOUT && resultCode == Activity.RESULT_OK) {
            getLifecycleActivity()?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<OfferBinding>(
            inflater, R.layout.fragment_product_offers, container, false
        )
        viewModel = ViewModelProvider(requireActivity()).get(OffersViewModel::class.java)
        expressPassConfig?.let {
            // The title is set only when the express-pass configuration exists.
            viewModel.setTitle(uprContentProvider.getString(it.navigationTitle ?: ""))
        }
        binding.setOfferViewModel(bindingModelDelegate)

        // Observers are attached before fetchOffers, so every view creation both subscribes and
        // triggers a new fetch.
        observeViewModel()

        viewModel.fetchOffers(requireContext())

        return binding.root
    }

    override fun onResume() {
        // The first resume skips reloading because onCreateView has already fetched. wasStopped is
        // never reset, so every resume after the first stop reloads.
        if (wasStopped) {
            viewModel.reload()
        }

        super.onResume()
    }

    override fun onStop() {
        wasStopped = true

        super.onStop()
    }

    /**
     * The request code lets onActivityResult recognise the result coming back from checkout.
     */
    companion object {
        /**
         * Request code for the checkout activity
         */
        private const val REQUEST_CODE_CHECKOUT = 1001
    }
}
