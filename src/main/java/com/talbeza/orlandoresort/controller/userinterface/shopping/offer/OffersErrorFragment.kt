/*
 * Displays a server-driven error page for the offers flow, selected by the PageType argument that
 * newInstance stores. onCreateView binds ErrorStateItemsModel, looks up the DynamicUiState for
 * that page type and builds its components. It sets the screen title through the activity-scoped
 * OffersViewModel. For unavailable or failed offers with a known offer id, it records page
 * analytics. A refresh action swaps this fragment for a new OffersFragment in the activity
 * container.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.data.ProductOfferErrorDetail
import com.talbeza.orlandoresort.databinding.ShoppingOfferBinding2
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository
import com.talbeza.orlandoresort.utils.dynamicui.model.ButtonAction
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import com.talbeza.orlandoresort.utils.dynamicui.model.PageAnalyticsContent
import com.solranex.globaldesign.baseobservable.NullableIntObservable

/**
 * Fragment showing the error states of the offers flow.
 */
class OffersErrorFragment : DynamicUiFragment() {

    private val errorStateItems = ErrorStateItemsModel()

    /**
     * Only REFRESH_OFFER is handled here; every other action goes to the base fragment.
     */
    override fun performAction(action: String, observable: NullableIntObservable?) {
        when (action) {
            ButtonAction.REFRESH_OFFER.key -> {
                // If the activity is not an OffersActivity, the as? cast yields null and no
                // transaction runs.
                val activity: FragmentActivity? = lifecycleActivity;
                (activity as? OffersActivity)?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.activity_offers_container, OffersFragment(), OffersFragment::class.java.simpleName)
                        ?.commit()
            }
            else -> super.performAction(action, observable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ShoppingOfferBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_product_offers_error_states, container, false)
        binding.setOfferViewModel(errorStateItems)

        val repository = DynamicUiStateRepository

        // A non-null cast, so it throws if the fragment was not created through newInstance with a
        // PageType.
        val pageType = arguments?.getSerializable("PageType") as DynamicUiStateRepository.PageType

        val state = repository.getState(pageType)
        // Without a stored state the root view is returned with an empty list, no title change and
        // no tracking.
        if (state != null) {
            // Scoping the ViewModel to the activity lets the title reach the shared
            // OffersViewModel that the activity also uses.
            lifecycleActivity?.let { activity ->
                val offerViewModel: OffersViewModel = ViewModelProvider(activity).get(OffersViewModel::class.java)
                offerViewModel.setTitle(uprContentProvider.getString(state.navigationTitle ?: ""))
                errorStateItems.submitItems(DynamicUiMapper.buildComponents(state, actionCallback, uprContentProvider, activity))
            }

            // This runs even when the fragment has no activity, so analytics do not depend on the
            // title being set.
            showErrorDetail(state, pageType)
        }

        return binding.root
    }

    companion object {
        fun newInstance(pageType: DynamicUiStateRepository.PageType, errorDetail: ProductOfferErrorDetail?): OffersErrorFragment {
            return OffersErrorFragment().apply {
                // Both keys must match those read in onCreateView and showErrorDetail. errorDetail
                // may be null.
                arguments = bundleOf("PageType" to pageType, "ERROR_DETAIL" to errorDetail)
            }
        }
    }

    private fun showErrorDetail(state: DynamicUiState, pageType: DynamicUiStateRepository.PageType) {
        if (pageType == DynamicUiStateRepository.PageType.UNAVAILABLE_OFFERS || pageType == DynamicUiStateRepository.PageType.OFFER_FAILURE) {
            // Tracking needs all three: a matching page type, a stored error detail and a non-null
            // offerId.
            arguments?.getParcelable<ProductOfferErrorDetail>("ERROR_DETAIL")?.let { errorDetail ->
                errorDetail.offerId?.let { offerId ->
                    trackPageContent(state, PageAnalyticsContent(contentSub1 = offerId))
                }
            }
        }
    }
}
