/*
 * Shows the order-confirmation page, built from a dynamic UI state fetched from
 * DynamicUiStateRepository, inside the checkout activity. On view creation it posts the page's
 * navigation title with type 2 to the activity's message view model. It then maps the state into
 * components held by an OfferItemsModel bound to the layout, and tracks page content when a part
 * number is present. A dismiss action and a system back press both set RESULT_OK and finish the
 * host activity.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.ProductOfferConfirmationItem
import com.talbeza.orlandoresort.databinding.ShoppingOfferBinding
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository.PageType
import com.talbeza.orlandoresort.utils.dynamicui.model.ButtonAction
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import com.talbeza.orlandoresort.utils.dynamicui.model.PageAnalyticsContent
import com.solranex.globaldesign.baseobservable.NullableIntObservable

class ProductOfferConfirmationFragment : DynamicUiFragment() {
    /**
     * Bound to the layout as its view model; holds the component list built in onCreateView.
     */
    private val confirmationState = OfferItemsModel()
    /**
     * Looked up once, on first access; if the repository returns null, no title is posted and no
     * components are shown.
     */
    private val orderConfirmation: DynamicUiState? by lazy {
        DynamicUiStateRepository.getState(PageType.ORDER_CONFIRMATION)
    }

    /**
     * Only DISMISS is handled; any other action key is logged and ignored.
     */
    override fun performAction(action: String, observable: NullableIntObservable?) {
        when (action) {
            ButtonAction.DISMISS.key -> {
                getLifecycleActivity()?.setResult(Activity.RESULT_OK)
                getLifecycleActivity()?.finish()
            }
            else -> {
                timber.log.Timber.d("Unhandled action $action")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ShoppingOfferBinding>(
            inflater, R.layout.fragment_product_offer_confirmation,
            container, false
        )
        binding.setViewModel(confirmationState)

        // Everything below needs both a state and an attached activity; if either is missing, the
        // layout is returned with no items.
        orderConfirmation?.let { item ->
            getLifecycleActivity()?.let { activity ->
                ViewModelProvider(requireActivity())[OffersMessageViewModel::class.java]
                    .postMessage(
                        uprContentProvider.getString(item.navigationTitle.orEmpty()),
                        2
                    )
                // The same argument key is read twice, once as a NullableIntObservable here and
                // once as a ProductOfferConfirmationItem below; each safe cast gives null when the
                // stored value is not of that type.
                val componentList = DynamicUiMapper.buildComponents(
                    dynamicUIState = item,
                    callback = actionCallback,
                    uprContentProvider = uprContentProvider,
                    context = activity,
                    activity = activity,
                    observable =
                    arguments?.getParcelable("KEY_ARG_OFFER_CONFIRMATION_ITEM") as? NullableIntObservable
                )

                confirmationState.submitItems(componentList)
                val details =
                    arguments?.getParcelable(
                        "KEY_ARG_OFFER_CONFIRMATION_ITEM"
                    ) as? ProductOfferConfirmationItem
                // Page analytics are sent only when the item has a part number, which is passed as
                // contentSub1.
                details?.partNumber?.let {
                    trackPageContent(
                        state = item,
                        analytics = PageAnalyticsContent(contentSub1 = it)
                    )
                }
            }
        }

        // Bound to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While this view exists, back closes the whole activity with RESULT_OK, just as
            // DISMISS does, instead of navigating back in the graph.
            getLifecycleActivity()?.setResult(Activity.RESULT_OK)
            getLifecycleActivity()?.finish()
        }

        return binding.root
    }
}
