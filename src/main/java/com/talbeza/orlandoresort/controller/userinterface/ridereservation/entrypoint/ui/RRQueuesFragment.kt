/*
 * Shows a two-tab ride reservation screen for one queue type and venue, swapping
 * RRQueueSelectionFragment and RRAboutFragment in one child container. onAttach injects the
 * EntitlementManager, and onCreate reads the queue type and venue id from the arguments.
 * onCreateView then builds an RRQueuesViewModel through its factory, and setUpBinding wires the
 * view model's tab labels, hero image and loading flag into the data-bound layout. The layout
 * calls callbacks when a segment is tapped; each callback marks the tab on the observable and
 * swaps the child fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.androidviewmodels.RRQueuesViewModel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.androidviewmodels.RRQueuesViewModelFactory
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.TabsBaseObservable
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks.ConfirmCancelCallback
import com.talbeza.orlandoresort.dagger.AppComponentHolder
import com.talbeza.orlandoresort.databinding.RideReservationSegmentBinding
import com.solranex.ridereservation.EntitlementManager
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import javax.inject.Inject

class RRQueuesFragment : BaseFragment() {

    private lateinit var rrQueueType: ReservationType

    /**
     * Bundle.getLong yields 0 for a missing key, so this stays null only when the fragment was
     * created without arguments.
     */
    private var venueId: Long? = null

    /**
     * Built in onCreateView only when venueId is set, and rrQueueType is read in the same
     * arguments block, so both exist whenever the view model does.
     */
    private var viewModel: RRQueuesViewModel? = null

    private lateinit var rrQueuesBaseObservable: TabsBaseObservable

    var callbacks: ConfirmCancelCallback = object : ConfirmCancelCallback {
        override fun onConfirm() {
            // The tag lookup succeeds only while that fragment is the one in the container, since
            // replaceFragment removes the other, so tapping the selected tab changes nothing.
            val fragment = childFragmentManager.findFragmentByTag(RRQueueSelectionFragment::class.java.simpleName)
                if (fragment == null) {
                    rrQueuesBaseObservable.queuesTabSelected = true
                    replaceFragment(RRQueueSelectionFragment(), RRQueueSelectionFragment::class.java.simpleName)
                }

        }

        override fun onCancel() {
            val fragment = childFragmentManager.findFragmentByTag(RRAboutFragment::class.java.simpleName)
                if (fragment == null) {
                    rrQueuesBaseObservable.aboutTabSelected = true
                    replaceFragment(RRAboutFragment(), RRAboutFragment::class.java.simpleName)
                }
        }
    }
        private set

    private lateinit var loadingViewModel: LoadingViewModel

    @Inject
    lateinit var rrRepository: EntitlementManager

    companion object {

        fun newInstance(rrQueueType: ReservationType, venueId: Long, initialTab: QueuesTab): RRQueuesFragment {
            val fragment = RRQueuesFragment()
            val args = Bundle()
            args.putLong("KEY_ARG_RR_VENUE_ID", venueId)
            args.putSerializable("KEY_ARG_RR_QUEUE_TYPE", rrQueueType)
            // The initial tab travels as a Serializable and is compared with QueuesTab.ABOUT_TAB
            // in onCreateView.
            args.putSerializable("KEY_ARG_RR_INITIAL_TAB", initialTab)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setUpBinding(binding: RideReservationSegmentBinding) {
        viewModel?.let {
            rrQueuesBaseObservable = TabsBaseObservable(uprContentProvider.getString(it.aboutTabText), uprContentProvider.getString(it.tabText), it.heroImageRes)
            loadingViewModel = LoadingViewModel()
            binding.setCommonViewModel(loadingViewModel)
            binding.setRideReservationObservable(rrQueuesBaseObservable)
            binding.setRideReservationCallbacks(callbacks)
            // Forwards each loading value to the bound LoadingViewModel while the view exists.
            it.booleanLiveData.observe(viewLifecycleOwner) { loadingViewModel.setLoading(it) }
        }
    }

    private fun replaceFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
                .replace(R.id.rr_fragment_container, fragment, tag)
                .commit()
    }

    /**
     * Unlike onConfirm, this always replaces the child and also sets the segment tint; it runs
     * once per view creation.
     */
    private fun showListingTab(binding: RideReservationSegmentBinding) {
        rrQueuesBaseObservable.queuesTabSelected = true
        context?.let {
            binding.segmentedGroup.setTintColor(ContextCompat.getColor(it, R.color.text_white))
        }
        replaceFragment(RRQueueSelectionFragment(), RRQueueSelectionFragment::class.java.simpleName)
    }

    private fun showAboutTab(binding: RideReservationSegmentBinding) {
        rrQueuesBaseObservable.aboutTabSelected = true
        context?.let {
            binding.segmentedGroup.setTintColor(ContextCompat.getColor(it, R.color.text_white))
        }
        replaceFragment(RRAboutFragment(), RRAboutFragment::class.java.simpleName)
    }

    /**
     * Injection runs before onCreate, so rrRepository is ready when onCreateView passes it to the
     * factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.getInstance(context)
                .component
                .injectEntryPointScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rrQueueType = it.getSerializable("KEY_ARG_RR_QUEUE_TYPE") as ReservationType
            venueId = it.getLong("KEY_ARG_RR_VENUE_ID")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        venueId?.let {
            viewModel = ViewModelProvider(this, RRQueuesViewModelFactory(rrQueueType, coreDataLayerFacade, it, rrRepository))
                    .get(RRQueuesViewModel::class.java)
        }
        val binding = DataBindingUtil.inflate<RideReservationSegmentBinding>(inflater, R.layout.fragment_rr_queues, container, false)
        setUpBinding(binding)
        val initialTab = arguments?.getSerializable("KEY_ARG_RR_INITIAL_TAB")
        // Any value other than ABOUT_TAB, including a missing argument, opens the reservation
        // listing tab.
        if (initialTab == QueuesTab.ABOUT_TAB) showAboutTab(binding)
        else showListingTab(binding)
        (activity as? BaseToolbarActivity)?.setToolbarTitle(viewModel?.let { uprContentProvider.getString(it.titleText) })
        return binding.root
    }

    /**
     * RRConfirmationPlaceholderFragment passes RESERVATION_LISTING_TAB to RRQueuesActivity when
     * the user chooses to view tickets.
     */
    enum class QueuesTab {
        ABOUT_TAB,
        RESERVATION_LISTING_TAB
    }
}
