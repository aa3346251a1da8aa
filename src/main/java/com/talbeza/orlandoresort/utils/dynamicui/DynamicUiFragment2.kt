/*
 * Shows one pager page of dynamic components and handles the product purchase and offer-detail
 * actions those components raise. Factory.create packs the page type and content list into
 * arguments, and onCreate reads them back. onCreateView maps them through DynamicUiMapper into a
 * DynamicUiBindingHolder adapter. Product button taps reach itemClickListener, which tracks them
 * and calls performAction. Buying sends a signed-out user to login first and then finishes through
 * the activity-shared OffersViewModel.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.account.AccountLoginActivity
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OffersViewModel
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity
import com.talbeza.orlandoresort.databinding.BaseDynamicListBinding
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.dynamicui.ClickEventFactory
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import com.talbeza.orlandoresort.utils.dynamicui.model.ButtonAction
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.NullableIntObservable
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback

class DynamicUiFragment2 : DynamicUiFragment() {

    /**
     * Card from the latest performAction call; addProductsToCart reads it, including after the
     * login round-trip.
     */
    private var productCard: ProductCardContent? = null
    private lateinit var viewModel: OffersViewModel
    private var dynamicUiConfig: DynamicUiState? = null
    private var contentItems: List<NullableIntObservable>? = null
    private lateinit var binding: BaseDynamicListBinding

    /**
     * Intercepts taps on button items whose content is a product card. It tracks the click, opens
     * any link, then runs any action, so one tap may do both. All other items go to the inherited
     * actionCallback.
     */
    private val itemClickListener = object: CalendarCallback {
        override fun onDateSelected(item: IdentifiableBindingItem) {
            if (item is ButtonBaseObservable && item.dynamicUiContent is ProductCardContent) {
                DynamicUiAnalytics.trackClick(
                    item.additionalConfig as? ClickAnalytics,
                    analyticsTracker,
                    ClickEventFactory().getClickEvent(item.action, item.dynamicUiContent as ProductCardContent)
                )
                item.link?.let {
                    openLink(it)
                }
                item.action?.let {
                    performAction(it, item.dynamicUiContent)
                }
                return
            }
            actionCallback.onDateSelected(item)
        }
    }

    /**
     * A ProductCardContent item is stored first, so a later login result knows which card to buy.
     * Buying needs a signed-in account: otherwise login opens with request code 1010 and
     * onActivityResult resumes the purchase. Without a context nothing happens.
     */
    override fun performAction(action: String, item: NullableIntObservable?) {
        if (item is ProductCardContent) {
            productCard = item
        }

        if (action == ButtonAction.BUY_PRODUCT.key) {
            context?.let { ctx ->
                when {
                    !AccountState.isLoggedIn() -> {
                        val accountLoginIntent = Intent(ctx, AccountLoginActivity::class.java)
                        startActivityForResult(accountLoginIntent, 1010)
                    }
                    else -> addProductsToCart()
                }
            }
        } else if (action == ButtonAction.VIEW_OFFER_DETAILS.key) {
            (item as? ProductCardContent)?.let {
                // Details open only for non-empty HTML, in a viewer with an empty title.
                if (it.viewDetailsHtmlString.isNotEmpty()) {
                    startActivity(
                        HtmlRawViewerActivity.Builder(context)
                            .withTitle("")
                            .withHtmlContent(it.viewDetailsHtmlString, false)
                            .build())
                }
            }
        } else {
            super.performAction(action, item)
        }
    }

    /**
     * Adds the card's request data once per unit of quantity, so value 3 yields the same instance
     * three times. A quantity of zero or less, or a missing value, submits an empty list; missing
     * request data submits nothing.
     */
    private fun addProductsToCart() {
        val hdrList: MutableList<QuickCartRequestData> = ArrayList()
        productCard?.quickCartRequestData?.let {
            productCard?.value?.let { qty ->

                val quantity = qty.toInt()
                if (quantity > 0) {
                    (0 until quantity).forEach {_ ->
                        hdrList.add(it)
                    }
                }
            }
            viewModel.submitProducts(hdrList, productCard as ProductCardContent)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the login started in performAction continues the purchase,
        // using the card stored then.
        if (requestCode == 1010 && Activity.RESULT_OK == resultCode) {
            addProductsToCart()
        }
    }

    /**
     * Reads the keys written by Factory.create; an absent page type leaves dynamicUiConfig null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("VIEW_PAGER_FRAGMENT_PAGE_TYPE") as? DynamicUiStateRepository.PageType)?.let {
            dynamicUiConfig = DynamicUiStateRepository.getState(it)
        }
        contentItems = arguments?.getParcelableArrayList("VIEW_PAGER_FRAGMENT_DYNAMIC_UI_CONTENT")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.upr_view_pager_fragment_host, container, false)

        val bindingSet = DynamicUiBindingHolder()
        // Scoped to the activity, so the model is shared with the activity and its other
        // fragments.
        viewModel = ViewModelProvider(requireActivity()).get(OffersViewModel::class.java)

        // Without a config the adapter stays empty; otherwise each content item is mapped to
        // components, appended in order.
        dynamicUiConfig?.let {
            val items: MutableList<IdentifiableBindingItem> = mutableListOf()

            contentItems?.forEach { data ->
                items.addAll(
                    DynamicUiMapper.buildComponents(
                        it,
                        itemClickListener,
                        uprContentProvider,
                        requireContext(),
                        lifecycleActivity,
                        data))
            }

            bindingSet.adapter.submitList(items)
        }

        binding.setDynamicItem(bindingSet)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.root.requestLayout()
    }

    companion object Factory {
        fun create(pageType: DynamicUiStateRepository.PageType, contentMap: List<NullableIntObservable?>?) =
            DynamicUiFragment2().apply {
                arguments = Bundle().apply {
                    putSerializable("VIEW_PAGER_FRAGMENT_PAGE_TYPE", pageType)
                    // Copied into an ArrayList because the Bundle call requires one; a null list
                    // stays null.
                    putParcelableArrayList("VIEW_PAGER_FRAGMENT_DYNAMIC_UI_CONTENT", contentMap?.let { ArrayList(it) })
                }
            }
    }
}
