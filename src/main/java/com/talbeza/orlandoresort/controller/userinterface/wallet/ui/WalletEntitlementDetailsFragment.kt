/*
 * Shows one wallet entitlement as a ticket pager with a matching strip, and opens product details
 * for a chosen ticket. A caller builds the Bundle with createArguments, and onCreateView reads the
 * same keys back. It then builds a WalletPagerViewModel, wires the previous and next buttons, and
 * requests content for the entitlement's ids. The outcome of that request sets a flag that
 * onTicketRemoved forwards when it navigates. onResume sets a toolbar title that depends on
 * whether the screen came from the used and expired flow.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletButtonCallback
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTicketCallback
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletPagerViewModel
import com.talbeza.orlandoresort.databinding.WalletPagerBinding
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem
import com.solranex.uprnetworking.response.ApiResponse
import org.parceler.Parcels

class WalletEntitlementDetailsFragment : BottomNavChildFragment(), WalletTicketCallback{
    companion object {
        enum class TicketViewMode(val key: String) {
            ACTIVE("View My Tickets"), EXPIRED("View My Used Expired Tickets")
        }

        private const val KEY_ARG_ENTITLEMENT_DETAILS = "KEY_ARG_ENTITLEMENT_DETAILS"
        private const val KEY_ARG_TRAVEL_PARTY_MEMBER_TICKETS = "KEY_ARG_TRAVEL_PARTY_MEMBER_TICKETS"
        private const val KEY_ARG_ENTITLEMENTS_NAME = "KEY_ARG_ENTITLEMENTS_NAME"
        private const val KEY_ARG_LOGO_IDS = "KEY_ARG_LOGO_IDS"
        private const val KEY_ARG_FIRST_PLUS_VISIBILITY = "KEY_ARG_FIRST_PLUS_VISIBILITY"
        private const val KEY_ARG_SECOND_PLUS_VISIBILITY = "KEY_ARG_SECOND_PLUS_VISIBILITY"
        private const val KEY_ARG_FIRST_OR_VISIBILITY = "KEY_ARG_FIRST_OR_VISIBILITY"
        private const val KEY_ARG_SECOND_OR_VISIBILITY = "KEY_ARG_SECOND_OR_VISIBILITY"
        private const val KEY_ARG_IS_FROM_EXPIRED_FLOW = "KEY_ARG_IS_FROM_EXPIRED_FLOW"
        private const val KEY_ARG_PAGE_NAME = "KEY_ARG_PAGE_NAME"

        // builds the fragment arguments
        fun createArguments(viewWalletEntitlementItem: EntitlementViewModel, isFromExpiredFlow : Boolean, pageName : String): Bundle {
            // Every key written here is read back in onCreateView. Details and members are wrapped
            // with Parceler, so the reader must unwrap them with Parcels.unwrap.
            val bundle = Bundle()
            bundle.putParcelable(KEY_ARG_ENTITLEMENT_DETAILS, Parcels.wrap(viewWalletEntitlementItem.details))
            // travel party member tickets
            bundle.putParcelable(KEY_ARG_TRAVEL_PARTY_MEMBER_TICKETS, Parcels.wrap(viewWalletEntitlementItem.members))

            // title
            bundle.putString(KEY_ARG_ENTITLEMENTS_NAME, viewWalletEntitlementItem.subtitle)

            // logo ids
            bundle.putIntArray(KEY_ARG_LOGO_IDS, viewWalletEntitlementItem.ticketCounts)

            // plus and OR separator visibilities
            bundle.putInt(KEY_ARG_FIRST_PLUS_VISIBILITY, viewWalletEntitlementItem.secondIndividualVisibility)
            // Each separator takes the visibility of the item after it, so the first plus follows
            // the second individual item and the second plus follows the third.
            bundle.putInt(KEY_ARG_SECOND_PLUS_VISIBILITY, viewWalletEntitlementItem.thirdIndividualVisibility)
            bundle.putInt(KEY_ARG_FIRST_OR_VISIBILITY, viewWalletEntitlementItem.secondGroupVisibility)
            bundle.putInt(KEY_ARG_SECOND_OR_VISIBILITY, viewWalletEntitlementItem.thirdGroupVisibility)

            //check user selected active or expired flow
            bundle.putBoolean(KEY_ARG_IS_FROM_EXPIRED_FLOW, isFromExpiredFlow)
            // The page name is used later for CRM account tracking and for page tracking.
            bundle.putString(KEY_ARG_PAGE_NAME, pageName)

            return bundle
        }
    }

    private lateinit var navController: NavController
    private lateinit var binding: WalletPagerBinding
    private lateinit var tridionConfig: TridionConfig
    /**
     * Set only from arguments in onCreateView, and read afterwards by requestTridionSpecs and
     * onTicketRemoved.
     */
    private lateinit var entitlementDetails: EntitlementDetailsModel

    /**
     * Starts false and is overwritten by each network response, so it reflects only the latest
     * one.
     */
    private var isHttpSuccess: Boolean = false
    private var isFromExpiredFlow : Boolean = false
    private var pageName : String? = null

    private lateinit var viewModel: WalletPagerViewModel

    /* INITIALIZATION START */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        navController = NavHostFragment.findNavController(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_entitlement_details, container, false)
        // Fetched before onResume runs, where updateToolbarTitle reads its title strings.
        tridionConfig = CartInventoryErrors.getTridionConfig()

        var travelPartyMembers: List<TravelPartyMemberTicketsItem> = ArrayList()
        var entitlementsName: String? = null
        var logoIds: IntArray? = null
        // Separators stay GONE when there are no arguments or a key is absent.
        var firstPlusVisibility = View.GONE
        var secondPlusVisibility = View.GONE
        var firstOrVisibility = View.GONE
        var secondOrVisibility = View.GONE

        arguments?.let { it ->
            entitlementDetails = Parcels.unwrap(it.getParcelable(KEY_ARG_ENTITLEMENT_DETAILS))
            travelPartyMembers =
                Parcels.unwrap(it.getParcelable(KEY_ARG_TRAVEL_PARTY_MEMBER_TICKETS))
            entitlementsName = it.getString(KEY_ARG_ENTITLEMENTS_NAME)

            // logo ids
            logoIds = it.getIntArray(KEY_ARG_LOGO_IDS)

            firstPlusVisibility =
                    it.getInt(KEY_ARG_FIRST_PLUS_VISIBILITY, View.GONE)

            // second plus visibility
            secondPlusVisibility =
                    it.getInt(KEY_ARG_SECOND_PLUS_VISIBILITY, View.GONE)

            // first OR visibility
            firstOrVisibility =
                    it.getInt(KEY_ARG_FIRST_OR_VISIBILITY, View.GONE)

            // second OR visibility
            secondOrVisibility =
                    it.getInt(KEY_ARG_SECOND_OR_VISIBILITY, View.GONE)

            //Flag to determine whether the user clicked on active or expired tickets
            isFromExpiredFlow = it.getBoolean(KEY_ARG_IS_FROM_EXPIRED_FLOW)
            pageName = it.getString(KEY_ARG_PAGE_NAME)

        }

        val isEntitlementEmpty = false
        // For example, two members give true, while one member or none give false.
        val isMultiTravelPartyMember = travelPartyMembers.count() > 1
        viewModel = WalletPagerViewModel(
            tridionConfig,
            childFragmentManager,
            isEntitlementEmpty,
            isMultiTravelPartyMember,
            travelPartyMembers,
            entitlementsName,
            logoIds,
            firstPlusVisibility,
            secondPlusVisibility,
            firstOrVisibility,
            secondOrVisibility,
            binding.recyclerView,
            binding.viewPager,
                isFromExpiredFlow
        )
        WalletUtils2.trackCrmAccount(pageName, analyticsTracker)

        binding.viewModel = viewModel
        // onStart moves forward and onFinish moves back, and each stays within the adapter's
        // range. With 3 pages and the current item at 2, next is 3, which is not below 3, so
        // nothing changes.
        binding.callbacks = object : WalletButtonCallback {
            override fun onStart() {
                val nextPage = binding.viewPager.currentItem + 1
                if (nextPage < viewModel.pagerAdapter.count)
                    viewModel.selectPage(nextPage, binding.viewPager, binding.recyclerView)
            }

            override fun onFinish() {
                val previousPage = binding.viewPager.currentItem - 1
                if (previousPage >= 0)
                    viewModel.selectPage(previousPage, binding.viewPager, binding.recyclerView)
            }
        }

        // The strip and the pager both start at position 0, so they show the same ticket on first
        // display.
        viewModel.setupRecyclerView(0, binding.recyclerView)
        viewModel.setupViewPager(0, binding.viewPager)
        // Runs after the arguments are read, because the ids come from entitlementDetails.
        requestTridionSpecs()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is assigned only in onCreateView, so this check avoids an access error when
        // the fragment is destroyed without ever creating its view.
        if (::viewModel.isInitialized) {
            viewModel.pagerAdapter?.clearEntitlements()
        }
    }
    /* INITIALIZATION END */

    /* HTTP REQUESTS START */
    private fun requestTridionSpecs() {
        // Asks for the content of each unique id in the entitlement at priority 1, and the reply
        // arrives in handleNetworkResponse.
        val request = TridionIdsRequest.TridionIdsRequestBuilder(this)
            .setPriority(1)
            .setIds(entitlementDetails.uniqueTcmIds)
            .build()
        sendRequest(request)
    }

    override fun handleNetworkResponse(response: ApiResponse?) {
        super.handleNetworkResponse(response)
        // A null response counts as a failure, the same as a non-success status code.
        isHttpSuccess = response != null && response.isHttpStatusCodeSuccess
    }
    /* HTTP REQUESTS END */

    /* INTERACTIONS START */
    override fun onTicketRemoved(ticket: TravelPartyMemberTicketsItem?) {
        // navController is assigned only in onCreateView, so a callback before that does nothing.
        if (::navController.isInitialized) {
            // The third argument is false after a successful response and true otherwise,
            // including when no response has arrived yet, since isHttpSuccess starts false.
            if (isHttpSuccess) {
                navController.navigate(R.id.fragment_wallet_product_details,
                    WalletProductDetailsFragment.createArguments(entitlementDetails, ticket, false)
                )
            } else {
                navController.navigate(R.id.fragment_wallet_product_details,
                    WalletProductDetailsFragment.createArguments(entitlementDetails, ticket, true)
                )
            }
        }
    }
    /* INTERACTIONS END */

    /* EVENT HANDLING START */
    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, so it matches this fragment's flow each time the
        // fragment returns to the front.
        updateToolbarTitle(isFromExpiredFlow)
    }
    /* EVENT HANDLING END */

    /* OTHER FUNCTIONS START */
    private fun updateToolbarTitle(isFromExpiredFlow: Boolean) {
        // The active flow sets only the title, while the expired flow also sets a voice-over
        // description. The safe casts skip both when the activity is not a BaseToolbarActivity.
        if (!isFromExpiredFlow) {
            (activity as? BaseToolbarActivity)?.setToolbarTitle(
                tridionConfig.walletEntitlementDetailsQrTitle)
        } else {
            (activity as? BaseToolbarActivity)?.setToolbarTitle(
                tridionConfig.walletUsedExpiredEntitlementsQrTitle)
            (activity as? BaseToolbarActivity)?.setToolbarContentDescription(
                tridionConfig.walletUsedExpiredEntitlementsQrTitleVoiceOver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page tracking runs only when the host is a BottomNavActivity, and a missing page name is
        // tracked as an empty string.
        if (activity is BottomNavActivity) {
            bottomNavActivityViewModel.trackPage(pageName ?: "")
        }
    }
}
