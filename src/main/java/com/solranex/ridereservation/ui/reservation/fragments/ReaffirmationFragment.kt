/*
 * Shows a reaffirmation banner whose description and accept-button text depend on the reservation
 * type given at creation. newInstance stores the type in the arguments, and onCreateView reads it
 * back. buildBanner then picks the localized texts, and buildDescription colors the marked part of
 * the description. The accept action goes through disclaimerCallbacks, which moves the flow on
 * only when the host is a DisclaimerActivity.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.LotteryBannerBaseBinding
import com.solranex.ridereservation.localizationkeys.LotteryReservationFlowKeys
import com.solranex.ridereservation.localizationkeys.ReaffirmationKeys
import com.solranex.ridereservation.ui.base.BaseFragment
import com.solranex.ridereservation.ui.disclaimer.DisclaimerActivity
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryBannerInfo
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationRetryCallback
import com.solranex.ridereservation.ui.reservation.enums.ReservationType

class ReaffirmationFragment : BaseFragment() {

    companion object {

        /**
         * A null type is stored as is and later gets the land texts, the same as LAND_CONTROL.
         */
        fun newInstance(queueType: ReservationType?): ReaffirmationFragment {
            val fragment = ReaffirmationFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_ARG_QUEUE_TYPE", queueType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The layout binds this as its callbacks. If the host is any other activity, or activity is
     * null because the fragment is detached, the retry does nothing.
     */
    private val disclaimerCallbacks = object : ReservationRetryCallback {
        override fun onRetry() {
            activity?.let { activity ->
                if(activity is DisclaimerActivity) {
                    activity.navigateNext()
                }
            }
        }
    }

    // The text between the first two "&#" markers is colored; all markers are removed.
    private fun buildDescription(key: String): SpannableString {
        var description = contentProvider.format(key)

        // Example: "ab&#cd&#ef" gives 2 and 6, because the second search starts just past the
        // first marker. After removal the text is "abcdef", and the span runs from 2 to 4, which
        // is "cd". The end moves back by 2 because the first marker's two characters are gone
        // before the second marker.
        val firstIndexFontColor = description.indexOf("&#",0 ,true )
        val secondIndexFontColor = description.indexOf("&#",firstIndexFontColor+2 ,true )

        description = description.replace("&#".toRegex(), "")
        val ss = SpannableString(description)

        // With no marker or with only one, the second index is -1, so the text comes back
        // uncolored, though a single marker is still stripped.
        if (firstIndexFontColor>=0 && secondIndexFontColor>0) {
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), AppConstants.LOTTERY_BANNER_COLOR)), firstIndexFontColor, secondIndexFontColor-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    private fun buildBanner(queueType: ReservationType?): LotteryBannerInfo {
        val description: SpannableString
        val ctaDescription: String

        // Both values are vals, and each branch must assign both, so the when covers every case;
        // null shares the land texts.
        when (queueType) {
            ReservationType.RIDE_RESERVATION -> {
                description = buildDescription(ReaffirmationKeys.ATTRACTION_REAFFIRMATION_DESCRIPTION.key)
                ctaDescription = contentProvider.format(ReaffirmationKeys.ATTRACTION_REAFFIRMATION_ACCEPT_CTA.key)
            }
            ReservationType.YOYAKUNORI -> {
                description = buildDescription(ReaffirmationKeys.YOYAKUNORI_REAFFIRMATION_DESCRIPTION.key)
                ctaDescription = contentProvider.format(ReaffirmationKeys.YOYAKUNORI_REAFFIRMATION_ACCEPT_CTA.key)
            }
            ReservationType.LAND_CONTROL, null -> {
                description = buildDescription(ReaffirmationKeys.LAND_REAFFIRMATION_DESCRIPTION.key)
                ctaDescription = contentProvider.format(ReaffirmationKeys.LAND_REAFFIRMATION_ACCEPT_CTA.key)
            }
        }

        // The title text and the color are the same for every type; only the description and the
        // button text vary.
        return LotteryBannerInfo(
            contentProvider.format(LotteryReservationFlowKeys.LOTTERY_RESERVATION_FLOW_BANNER.key),
            AppConstants.LOTTERY_BANNER_COLOR,
            description,
            ctaDescription)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<LotteryBannerBaseBinding>(inflater, LayoutIds.LOTTERY_BANNER, container, false)
        val queueType = arguments?.getSerializable("KEY_ARG_QUEUE_TYPE") as? ReservationType
        binding.setLottery(buildBanner(queueType))
        binding.setCallbacks(disclaimerCallbacks)
        return binding.root
    }

}
