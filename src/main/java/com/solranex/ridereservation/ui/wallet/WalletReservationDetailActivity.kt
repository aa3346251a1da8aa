/*
 * Shows the details of one wallet reservation chosen elsewhere. createIntent packs a
 * ReservationDetailInput into the extras, and onCreate reads it back, sets up a back-only toolbar
 * and binds a WalletDetailObservable to the list. onCreate then builds a
 * ReservationDetailsViewModel through a factory given the repository and that input. The model's
 * LiveData drives handleModelState, which closes the screen on null and otherwise binds the
 * details as a past or active reservation. Links tapped in the list open through the session.
 */
package com.solranex.ridereservation.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.ReservationContentBinding
import com.solranex.ridereservation.localizationkeys.LotteryTicketKeys
import com.solranex.ridereservation.localizationkeys.WalletKeys
import com.solranex.ridereservation.ui.base.BaseActivity
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel
import com.solranex.ridereservation.ui.wallet.androidviewmodel.ReservationDetailsViewModel
import com.solranex.ridereservation.ui.wallet.androidviewmodel.ReservationDetailsViewModelFactory
import com.solranex.ridereservation.ui.wallet.baseobservable.WalletDetailObservable
import com.solranex.ridereservation.ui.wallet.callbacks.WalletPoiLinkCallback
import com.solranex.ridereservation.ui.wallet.models.ReservationDetailInput
import com.solranex.ridereservation.ui.wallet.models.ReservationDetails

class WalletReservationDetailActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, input: ReservationDetailInput): Intent {
            val intent = Intent(context, WalletReservationDetailActivity::class.java)
            // The key must match the one getInput reads.
            intent.putExtras(Bundle().apply { putParcelable("KEY_ARG_INPUT", input) })
            return intent
        }
    }

    private val detailCallbacks = object : WalletPoiLinkCallback {
        override fun onPoiLinked(url: String) {
            session.openUrl(this@WalletReservationDetailActivity, url)
        }
    }

    /**
     * Uses the older untyped getParcelable, hence the suppression. It throws when the activity
     * starts without the extra, e.g. from an Intent not built by createIntent.
     */
    @Suppress("DEPRECATION")
    private fun getInput(): ReservationDetailInput {
        return intent.extras?.getParcelable<ReservationDetailInput>("KEY_ARG_INPUT")
            ?: throw IllegalStateException()
    }

    private fun observeModel(model: ReservationDetailsViewModel, baseObservable: WalletDetailObservable, binding: ReservationContentBinding) {

        // Observed with the activity as owner, so updates stop once it is destroyed.
        model.getDetails().observe(this) { state ->
            handleModelState(baseObservable, binding, state)
        }
    }

    private fun handleModelState(baseObservable: WalletDetailObservable, binding: ReservationContentBinding, state: ReservationDetails?) {
        when (state) {
            // A null details value closes the activity.
            null -> {
                finish()
            }
            else -> {
                // Screen brightness is raised only when the reservation carries an image.
                if (state.reservationImage != null)
                    setFullBrightness()
                // Reservations with a lottery entry get the lottery ticket title
                if (state.lotteryEntryId.isNullOrBlank())
                    // A null, empty or whitespace-only lotteryEntryId, e.g. "  ", takes this
                    // branch and keeps the detail title set in onCreate.
                    baseObservable.bindPastReservation(state, contentProvider, repository)
                else {
                    // Replaces the toolbar model that onCreate bound, so the lottery title shows
                    // instead of the detail title.
                    binding.setToolbarModel(ToolbarViewModel(contentProvider.format(LotteryTicketKeys.LOTTERY_TICKET_TITLE_BAR.key), ToolbarViewModel.ToolbarType.BACK_ONLY))
                    baseObservable.bindActiveReservation(state, contentProvider, repository)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView(this, LayoutIds.reservationContent) as ReservationContentBinding
        val input = getInput()
        // The same type goes to the toolbar model and to setupToolbarButtons, so the buttons match
        // the bar.
        val toolbarType = ToolbarViewModel.ToolbarType.BACK_ONLY
        binding.setToolbarModel(ToolbarViewModel(contentProvider.format(WalletKeys.DETAIL_TITLE.key), toolbarType))

        val toolbar = binding.toolbar.toolbarView
        setupToolbarButtons(toolbar, toolbarType)

        val baseObservable = WalletDetailObservable(detailCallbacks)
        binding.setModel(baseObservable)
        // Edge spacing is used for both gaps here, and the item source is passed so the decoration
        // can work from the list's items.
        binding.recyclerView.addItemDecoration(
            ListSpacingDecoration(
                resources.getDimension(Dimens.edgeSpacing).toInt(),
                resources.getDimension(Dimens.edgeSpacing).toInt(),
                baseObservable.itemSource
            )
        )

        // A factory is needed because the model is built with the repository and input. Because
        // ViewModelProvider is keyed to this activity, the same model and its first input are kept
        // across configuration changes.
        val model = ViewModelProvider(this, ReservationDetailsViewModelFactory(repository, input)).get(ReservationDetailsViewModel::class.java)
        observeModel(model, baseObservable, binding)
    }
}
