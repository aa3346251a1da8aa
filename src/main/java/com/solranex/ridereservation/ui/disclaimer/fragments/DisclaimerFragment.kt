/*
 * Builds a disclaimer screen whose texts depend on which flow opened it and, for the lottery flow,
 * on the reservation type. onCreateView inflates the data-binding layout, binds the dismiss
 * callback and a fresh LotteryViewModel, and then calls populateUi. populateUi fills the view
 * model's adapter with a header item and a description item and sets a separate call-to-action
 * item. Both the flow and the reservation type come from the arguments Bundle written by
 * newInstance. Dismissing the screen is forwarded to the host DisclaimerActivity's back handling.
 */
package com.solranex.ridereservation.ui.disclaimer.fragments

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.LotteryBaseBinding
import com.solranex.ridereservation.localizationkeys.DisclaimerScreenKeys
import com.solranex.ridereservation.localizationkeys.LotteryDisclaimerKeys
import com.solranex.ridereservation.localizationkeys.LotteryReservationFlowKeys
import com.solranex.ridereservation.ui.base.BaseFragment
import com.solranex.ridereservation.ui.disclaimer.DisclaimerActivity
import com.solranex.ridereservation.ui.disclaimer.DisclaimerDialogs
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryTextItem
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryViewModel
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationDismissCallback
import com.solranex.ridereservation.ui.reservation.enums.ReservationType

class DisclaimerFragment : BaseFragment(), DisclaimerDialogs {

    private lateinit var binding: LotteryBaseBinding
    private lateinit var baseObservable : LotteryViewModel
    /**
     * Nullable because the host may not be a DisclaimerActivity; in that case the safe cast below
     * leaves it null.
     */
    private var reservationViewModel : ReservationViewModel? = null

    lateinit var disclaimerThroughFlow : DisclaimerActivity.DisclaimerFlow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<LotteryBaseBinding>(
            inflater, LayoutIds.fragmentDisclaimer,
            container,
            false
        )
        // lifecycleListener is a property initializer, so it already exists when onCreateView
        // runs, even though it is declared further down.
        binding.setCallbacks(lifecycleListener)
        // The view model is created and bound before populateUi runs, because populateUi writes
        // into its adapter and lotteryItem.
        baseObservable = LotteryViewModel()
        binding.setLottery(baseObservable)

        reservationViewModel =
            (requireActivity() as? DisclaimerActivity)?.reservationViewModel_

        // This is a hard cast to a non-null type, so the fragment must be created through
        // newInstance; a missing argument makes this cast throw.
        disclaimerThroughFlow = arguments?.getSerializable(KEY_ARG_DISCLAIMER_FLOW) as DisclaimerActivity.DisclaimerFlow

        // A null view model gives false here, because null == true is false. A missing reservation
        // type becomes null through the safe cast, and getDisclaimerUIData then falls back to its
        // default texts.
        populateUi( disclaimerThroughFlow,
            reservationViewModel?.autoRefresh == true,
            arguments?.getSerializable(KEY_ARG_QUEUE_TYPE) as? ReservationType)

        return binding.root
    }

    /**
     * Acts only when the host is a DisclaimerActivity; under any other host a dismiss does
     * nothing.
     */
    private val lifecycleListener = object : ReservationDismissCallback {
        override fun onDismiss() {
            val hostAct = activity
            if (hostAct is DisclaimerActivity) {
                hostAct.handleBackPress()
            }
        }
    }

  private fun populateUi( disclaimerFlow: DisclaimerActivity.DisclaimerFlow,
                          isChecked : Boolean,
                          reservationType : ReservationType? ){
      var headerNotice: String
      var descriptionNotice: String
      var ctaLabel: String

      // Clearing first means the items added below replace earlier content instead of being
      // appended after it.
      baseObservable.adapter.clearItems()

      val bgRes: Int
      val textColor: Int

        // bgRes and textColor are vals, so every branch must assign each of them exactly once.
        // Every flow other than RESERVATION_LOTTERY uses the generic notice keys and colours.
        when (disclaimerFlow) {

            DisclaimerActivity.DisclaimerFlow.RESERVATION_LOTTERY -> {
                        bgRes = AppConstants.lotteryHeaderBackground
                        textColor = Dimens.lotteryHeaderTextColor

                        val disclaimerUIData = getDisclaimerUIData(reservationType)
                        headerNotice = disclaimerUIData.headerContent
                        descriptionNotice = disclaimerUIData.disclaimerContent
                        ctaLabel = disclaimerUIData.ctaTitle
               }

            else -> {
              headerNotice = contentProvider.formatHtml(DisclaimerScreenKeys.NOTICE.key).toString()
              bgRes = AppConstants.noticeHeaderBackground
              textColor = Dimens.noticeHeaderTextColor
              descriptionNotice = contentProvider.formatHtml(DisclaimerScreenKeys.NOTICE_DESCRIPTION.key).toString()
              ctaLabel = contentProvider.format(DisclaimerScreenKeys.ACCEPT_TERMS.key)
            }

        }

        // updateBanner gets the adapter after it has been cleared and before the header and
        // description items are added.
        updateBanner(
            isChecked,
            baseObservable.adapter,
            contentProvider.format(LotteryReservationFlowKeys.LOTTERY_RESERVATION_FLOW_BANNER.key)
        )

        baseObservable.adapter.addItem(LotteryTextItem(headerNotice, bgRes, textColor))
        // Only the text colour is passed by name; the other LotteryTextItem parameters keep their
        // defaults.
        baseObservable.adapter.addItem(LotteryTextItem(descriptionNotice, textColorRes = Dimens.descriptionTextColor))

        val lotteryItem = AccessibilityCtaItem(
            ctaLabel
        )
        // The call-to-action is held on the view model as its own item rather than added to the
        // adapter list.
        baseObservable.lotteryItem = lotteryItem
  }

    // Unknown or missing reservation types fall back to the land disclaimer texts.
    private fun getDisclaimerUIData(reservationType: ReservationType?): DisclaimerUIData {
        val headerContent: String
        val disclaimerContent: String
        // The CTA is kept as a Spanned until the return, where toString() turns it into plain text
        // like the other two fields.
        val ctaTitle: Spanned
        when (reservationType) {
            ReservationType.LAND_CONTROL -> {
                headerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.LAND_DISCLAIMER_HEADER_NOTICE.key).toString()
                disclaimerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.LAND_DISCLAIMER_DESCRIPTION.key).toString()
                ctaTitle = contentProvider.formatHtml(LotteryDisclaimerKeys.LAND_DISCLAIMER_CTA.key)
            }
            ReservationType.RIDE_RESERVATION -> {
                headerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.ATTRACTION_DISCLAIMER_HEADER_NOTICE.key).toString()
                disclaimerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.ATTRACTION_DISCLAIMER_DESCRIPTION.key).toString()
                ctaTitle = contentProvider.formatHtml(LotteryDisclaimerKeys.ATTRACTION_DISCLAIMER_CTA.key)
            }
            ReservationType.YOYAKUNORI -> {
                headerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.YOYAKUNORI_DISCLAIMER_HEADER_NOTICE.key).toString()
                disclaimerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.YOYAKUNORI_DISCLAIMER_DESCRIPTION.key).toString()
                ctaTitle = contentProvider.formatHtml(LotteryDisclaimerKeys.YOYAKUNORI_DISCLAIMER_CTA.key)
            }
            else -> {
                // The else branch covers a null reservation type and any type not matched above.
                // For example, a fragment created with reservationType = null shows the
                // LAND_DISCLAIMER texts.
                headerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.LAND_DISCLAIMER_HEADER_NOTICE.key).toString()
                disclaimerContent = contentProvider.formatHtml(LotteryDisclaimerKeys.LAND_DISCLAIMER_DESCRIPTION.key).toString()
                ctaTitle = contentProvider.formatHtml(LotteryDisclaimerKeys.LAND_DISCLAIMER_CTA.key)
            }
        }
        return DisclaimerUIData(headerContent, disclaimerContent, ctaTitle.toString())
    }

    /**
     * Holds the three already-flattened strings for one reservation type, so populateUi can pick
     * them up together.
     */
    data class DisclaimerUIData(
        val headerContent: String,
        val disclaimerContent: String,
        val ctaTitle: String
    )

    companion object{
        /**
         * These keys link newInstance, which writes the Bundle, to onCreateView, which reads it
         * back.
         */
        private const val KEY_ARG_DISCLAIMER_FLOW = "KEY_ARG_DISCLAIMER_FLOW"
        private const val KEY_ARG_QUEUE_TYPE = "KEY_ARG_QUEUE_TYPE"

        fun newInstance(
            disclaimerFlow: DisclaimerActivity.DisclaimerFlow,
            reservationType : ReservationType? ): DisclaimerFragment {
            return DisclaimerFragment().apply {
              val args = Bundle()
              args.putSerializable(KEY_ARG_DISCLAIMER_FLOW, disclaimerFlow)
                // reservationType may be null; it is stored as null and read back as null by the
                // safe cast in onCreateView.
                args.putSerializable(KEY_ARG_QUEUE_TYPE, reservationType)
              arguments = args
            }
        }
    }

}
