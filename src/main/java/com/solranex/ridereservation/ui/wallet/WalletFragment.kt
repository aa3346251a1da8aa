/*
 * Shows the wallet's reservation cards in a data-bound list and reacts to taps and list actions.
 * onCreateView builds a WalletCardListViewModel around the callbacks object. onViewCreated takes a
 * ReservationListViewModel from the parent fragment or the activity, and its WalletState updates
 * pass through handleStateChange to become cards or an empty wallet. Each resume, each card
 * removal and each tap on a network-error item starts a fresh fetch through loadReservations. That
 * fetch disposes the previous request first and keeps emptyStateShown true until it ends. The
 * list's content comes from the observed state, not from the fetch's result.
 */
package com.solranex.ridereservation.ui.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.WalletListBinding
import com.solranex.ridereservation.ui.base.BaseFragment
import com.solranex.ridereservation.ui.ReservationFlowHelper
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration
import com.solranex.ridereservation.ui.wallet.androidviewmodel.ReservationListViewModel
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletCardBaseObservable
import com.solranex.ridereservation.ui.wallet.baseobservable.WalletCardListViewModel
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletNetworkError
import com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks
import com.solranex.ridereservation.ui.wallet.enums.WalletState
import com.solranex.ridereservation.ui.wallet.interfaces.WalletItem
import com.solranex.ridereservation.ui.wallet.models.ReservationDetailInput
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * Lists wallet reservation cards. The host, either the activity or the parent fragment, receives
 * navigation requests through WalletListener.
 */
class WalletFragment : BaseFragment() {

    /**
     * Built in onCreateView and bound to the layout. It holds the card list and the
     * emptyStateShown flag, so as a lateinit it must not be touched before the view exists.
     */
    private lateinit var baseObservable: WalletCardListViewModel
    /**
     * Set in onViewCreated from the host's ViewModelStore, so it outlives this fragment and is
     * shared with any fragment that asks the same host.
     */
    private lateinit var walletViewModel: ReservationListViewModel
    /**
     * The fetch in progress, kept so a new load or onDestroy can dispose it.
     */
    private var reservationSubscription: Disposable? = null
    /**
     * Resolved in onAttach. It stays null when neither the context nor the parent fragment
     * implements WalletListener, and since every use goes through ?. those calls are then dropped.
     */
    private var listener: WalletListener? = null
    /**
     * Handed to the list model so item views can report user actions back to this fragment.
     */
    private val callbacks = object : WalletCallbacks {
        override fun onAddCard() {
            listener?.onBackRequested()
        }

        // Removing a card triggers a full reload rather than editing the list in place.
        override fun onRemoveCard() {
            loadReservations()
        }

        override fun onRefresh() {
            listener?.onReloadRequested()
        }

        // A network-error row acts as a retry. A reservation card opens the detail screen with its
        // fields copied into a ReservationDetailInput. Any other WalletItem is only logged.
        override fun onItemSelected(itemCard: WalletItem) {
            when (itemCard) {
                is ItemWalletNetworkError -> {loadReservations()}
                is ItemWalletCardBaseObservable -> {
                    ReservationFlowHelper.openWalletReservationDetail(
                        requireContext(),
                        ReservationDetailInput(
                            confirmationNumber = itemCard.confirmationNumber,
                            poiName = itemCard.rrReservationName,
                            walletCardState = itemCard.walletCardState,
                            lotteryUrl = itemCard.lotteryUrl
                        )
                    )
                }
                else -> timber.log.Timber.d("Ignore")
            }
        }

        override fun onBackPressed() {
            listener?.onDetailsRequested()
        }
    }

    companion object {
        fun newInstance(): WalletFragment {
            return WalletFragment()
        }
    }

    interface WalletListener {
        fun onReloadRequested()
        fun onDetailsRequested()
        fun onBackRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When both the activity and the parent fragment implement WalletListener, the activity is
        // chosen.
        listener = when (context) {
            is WalletListener -> context
            else -> (parentFragment as? WalletListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate(inflater, LayoutIds.walletList, container, false) as WalletListBinding
        baseObservable = WalletCardListViewModel(callbacks)
        binding.setModel(baseObservable)
        binding.recyclerView.addItemDecoration(
            ListSpacingDecoration(
                resources.getDimension(Dimens.edgeSpacing).toInt(),
                resources.getDimension(Dimens.spacing).toInt()
            )
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any fetch still running, so its handlers no longer run against this fragment.
        reservationSubscription?.dispose()
    }

    private fun loadReservations() {
        // Drop a running request before starting a new one
        reservationSubscription?.dispose()
        // Set before subscribing so the empty state shows while the request runs. Both the success
        // and error handlers set it back to false.
        baseObservable.emptyStateShown = true
        // The request runs on the IO scheduler and delivers on the main thread, because its
        // handlers change bound view state.
        reservationSubscription = walletViewModel
            .fetchReservations(repository)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                onLoadSuccess(success)
            }, { error ->
                onLoadError(error)
            })
    }

    private fun onLoadSuccess(response: Response<*>) {
        baseObservable.emptyStateShown = false
    }

    private fun onLoadError(e: Throwable) {
        baseObservable.emptyStateShown = false
    }

    /**
     * Reloads every time the fragment returns to the foreground. onResume follows onViewCreated,
     * so walletViewModel is already set here.
     */
    override fun onResume() {
        super.onResume()
        loadReservations()
    }

    private fun observeState() {
        // Observed with viewLifecycleOwner so the observer goes away with the view, and a
        // recreated view subscribes anew.
        walletViewModel.observeReservations(repository)
                .observe(viewLifecycleOwner) { state ->
                    handleStateChange(state)
                }
    }

    /**
     * Loading and Empty both show the empty wallet. The two filled states pass the same cards and
     * differ only in the Boolean, which is true for a failed network call: FilledNetworkFailed
     * calls updateWalletCards(cards, true, ...). A null state changes nothing.
     */
    private fun handleStateChange(state: WalletState?) {
        when (state) {
            is WalletState.Loading, is WalletState.Empty -> {
                baseObservable.showEmptyWallet(contentProvider)
            }
            is WalletState.FilledNetworkSuccess -> {
                baseObservable.updateWalletCards(state.walletCards, false, contentProvider, repository)
            }
            is WalletState.FilledNetworkFailed -> {
                baseObservable.updateWalletCards(state.walletCards, true, contentProvider, repository)
            }
            null -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // walletViewModel is shared with the parent fragment, or with the activity when the wallet
        // is hosted directly by it.
        (parentFragment ?: activity)?.let {
            walletViewModel = ViewModelProvider(it).get(ReservationListViewModel::class.java)
            // Given to the model before observeState starts the subscription.
            walletViewModel.setContentProvider(contentProvider)
            observeState()
        }
    }
}
